/*
 * Connects RealNameActivity's annotated fields to views in its layout and routes clicks on four of
 * them to onViewClicked. The constructor looks up each id in the source view and checks its type.
 * For each clickable view it keeps a reference so unbind can later detach the listener. unbind
 * nulls every field and listener and works only once per instance.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already cleared.
   */
  private RealNameActivity target;

  /**
   * These four fields are kept only so unbind can remove the click listeners from the clickable
   * views.
   */
  private View btnTbBackView;
  private View idcardUpView;
  private View idcardDownView;
  private View isokView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content. setContentView must already have run.
   */
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // Rapid repeated clicks are filtered before doClick forwards the view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.idcard_up, "field 'idcardUp' and method 'onViewClicked'");
    target.idcardUp = Utils.castView(view, R.id.idcard_up, "field 'idcardUp'", ImageView.class);
    idcardUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_down, "field 'idcardDown' and method 'onViewClicked'");
    target.idcardDown = Utils.castView(view, R.id.idcard_down, "field 'idcardDown'", ImageView.class);
    idcardDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcardLl = Utils.findRequiredViewAsType(source, R.id.idcard_ll, "field 'idcardLl'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idnum = Utils.findRequiredViewAsType(source, R.id.idnum, "field 'idnum'", TextView.class);
    target.usetime = Utils.findRequiredViewAsType(source, R.id.usetime, "field 'usetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isok, "field 'isok' and method 'onViewClicked'");
    target.isok = Utils.castView(view, R.id.isok, "field 'isok'", Button.class);
    isokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // A second call throws instead of failing on the fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.idcardUp = null;
    target.idcardDown = null;
    target.idcardLl = null;
    target.name = null;
    target.idnum = null;
    target.usetime = null;
    target.isok = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the activity.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    idcardUpView.setOnClickListener(null);
    idcardUpView = null;
    idcardDownView.setOnClickListener(null);
    idcardDownView = null;
    isokView.setOnClickListener(null);
    isokView = null;
  }
}
