/*
 * Binds a CJActivity's toolbar title, right text, back button, cj and zz images, time text and
 * root layout, and forwards clicks on the back button and the cj image to onViewClicked(View). The
 * two clicked views are also held here so unbind can detach their listeners after it clears the
 * seven activity fields.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class CJActivity_ViewBinding implements Unbinder {
  private CJActivity target;

  private View btnTbBackView;
  private View cjView;

  public CJActivity_ViewBinding(CJActivity target) {
    // The decor view serves as the search root, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CJActivity_ViewBinding(final CJActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cj is an ImageView, yet it receives clicks, and p0 lets onViewClicked tell it apart from the
    // back button.
    view = Utils.findRequiredView(source, R.id.cj, "field 'cj' and method 'onViewClicked'");
    target.cj = Utils.castView(view, R.id.cj, "field 'cj'", ImageView.class);
    cjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // zz, time and root are bound without handlers, so unbind only nulls them.
    target.zz = Utils.findRequiredViewAsType(source, R.id.zz, "field 'zz'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CJActivity target = this.target;
    // this.target is cleared right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvRightText = null;
    target.btnTbBack = null;
    target.cj = null;
    target.zz = null;
    target.time = null;
    target.root = null;

    // Detaching the listeners releases the anonymous instances that captured target.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    cjView.setOnClickListener(null);
    cjView = null;
  }
}
