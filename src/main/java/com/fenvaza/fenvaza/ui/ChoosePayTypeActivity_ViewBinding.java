/*
 * Links the activity's annotated fields and its click handler to views in a layout, and removes
 * those links again. The constructor looks up each required view by id and casts it into the
 * matching field. For six clickable views it attaches a DebouncingOnClickListener that forwards to
 * onViewClicked, keeping each view in a field so unbind can reach it. unbind may run only once; it
 * nulls the activity's fields and detaches every listener.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class ChoosePayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private ChoosePayTypeActivity target;

  private View payNowClickView;
  private View llPayWxcodeClickView;
  private View llPayWxClickView;
  private View backClickView;
  private View zfbClickView;
  private View nhClickView;

  /**
   * Searches from the window's decor view, so setContentView must already have run; onCreate binds
   * right after setting the layout.
   */
  public ChoosePayTypeActivity_ViewBinding(ChoosePayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePayTypeActivity_ViewBinding(final ChoosePayTypeActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivWxChoose = Utils.findRequiredViewAsType(source, R.id.iv_wx_choose, "field 'ivWxChoose'", ImageView.class);
    target.ivZfbChoose = Utils.findRequiredViewAsType(source, R.id.iv_zfb_choose, "field 'ivZfbChoose'", ImageView.class);
    target.ivNhChoose = Utils.findRequiredViewAsType(source, R.id.iv_nh_choose, "field 'ivNhChoose'", ImageView.class);
    // btn_pay_now is both a field and a click source, so the raw view is looked up once, then cast
    // for the field and also kept for the listener.
    View view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onViewClicked'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    payNowClickView = view;
    // The debouncing listener ignores clicks that follow too closely, which limits double taps on
    // the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWxcodeChoose = Utils.findRequiredViewAsType(source, R.id.iv_wxcode_choose, "field 'ivWxcodeChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_wxcode, "field 'llPayWxcode' and method 'onViewClicked'");
    target.llPayWxcode = Utils.castView(view, R.id.ll_pay_wxcode, "field 'llPayWxcode'", LinearLayout.class);
    llPayWxcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll is bound only as a field and gets no listener.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "field 'llPayWx' and method 'onViewClicked'");
    target.llPayWx = Utils.castView(view, R.id.ll_pay_wx, "field 'llPayWx'", LinearLayout.class);
    llPayWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_tb_back, ll_pay_zfb and ll_pay_nh have no field in the activity, so only the listener is
    // attached and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "method 'onViewClicked'");
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_nh, "method 'onViewClicked'");
    nhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared before the other work, so a second call throws IllegalStateException instead
   * of clearing fields twice.
   */
  @Override
  public void unbind() {
    ChoosePayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivWxChoose = null;
    target.ivZfbChoose = null;
    target.ivNhChoose = null;
    target.btnPayNow = null;
    target.ivWxcodeChoose = null;
    target.llPayWxcode = null;
    target.ll = null;
    target.llPayWx = null;

    // Each listener holds the final target reference, so leaving it attached would let clicks
    // still reach onViewClicked on a released activity.
    payNowClickView.setOnClickListener(null);
    payNowClickView = null;
    llPayWxcodeClickView.setOnClickListener(null);
    llPayWxcodeClickView = null;
    llPayWxClickView.setOnClickListener(null);
    llPayWxClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    nhClickView.setOnClickListener(null);
    nhClickView = null;
  }
}
