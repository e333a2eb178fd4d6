/*
 * Connects PayWaterStateActivity's @BindView fields and its onViewClicked handler to the views of
 * its layout. The constructor looks up each id under the source view and casts it to the field's
 * type. For the four clickable ids, it also installs a listener that forwards to onViewClicked.
 * Those clickable views are kept in fields here so that unbind can detach their listeners, after
 * which every bound field on the activity is set back to null.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PayWaterStateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PayWaterStateActivity target;

  /**
   * Held only so unbind can remove the listener from this view; the other three click-view fields
   * serve the same purpose.
   */
  private View btnTbBackClickView;

  private View returnClickView;

  private View gotobleClickView;

  private View gobackClickView;

  public PayWaterStateActivity_ViewBinding(PayWaterStateActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PayWaterStateActivity_ViewBinding(final PayWaterStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // handled the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retern, "field 'retern' and method 'onViewClicked'");
    target.retern = Utils.castView(view, R.id.retern, "field 'retern'", Button.class);
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.errLl = Utils.findRequiredViewAsType(source, R.id.err_ll, "field 'errLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gotoble, "field 'gotoble' and method 'onViewClicked'");
    target.gotoble = Utils.castView(view, R.id.gotoble, "field 'gotoble'", Button.class);
    gotobleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.okLl = Utils.findRequiredViewAsType(source, R.id.ok_ll, "field 'okLl'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.goback, "field 'goback' and method 'onViewClicked'");
    target.goback = Utils.castView(view, R.id.goback, "field 'goback'", Button.class);
    gobackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWaterStateActivity target = this.target;
    // A second call to unbind is rejected with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.retern = null;
    target.iv = null;
    target.errLl = null;
    target.gotoble = null;
    target.okLl = null;
    target.goback = null;

    // The anonymous listeners capture the activity, so removing them drops those references along
    // with the view fields.
    btnTbBackClickView.setOnClickListener(null);
    btnTbBackClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    gotobleClickView.setOnClickListener(null);
    gotobleClickView = null;
    gobackClickView.setOnClickListener(null);
    gobackClickView = null;
  }
}
