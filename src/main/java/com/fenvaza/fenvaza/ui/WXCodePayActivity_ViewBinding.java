/*
 * Looks up the pay screen's toolbar, iv and pay button, stores them in the activity's fields and
 * sends clicks on both the back button and the pay button to one onViewClicked(View). That method
 * receives the clicked view so it can tell the two apart. The kept View references exist only so
 * unbind can detach both listeners; unbind throws if called twice.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class WXCodePayActivity_ViewBinding implements Unbinder {
  private WXCodePayActivity target;

  private View btnTbBackView;
  private View payNowView;

  public WXCodePayActivity_ViewBinding(WXCodePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXCodePayActivity_ViewBinding(final WXCodePayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", Button.class);
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXCodePayActivity target = this.target;
    // Clearing this.target first makes a second unbind fail fast instead of nulling fields on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.iv = null;
    target.payNow = null;

    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
  }
}
