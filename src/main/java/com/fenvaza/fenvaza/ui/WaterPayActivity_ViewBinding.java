/*
 * Connects WaterPayActivity's annotated fields to views in its layout and routes clicks to it. The
 * constructor looks up each view by id and fails if one is missing or has the wrong type. It gives
 * the back and recharge buttons debouncing listeners, and both call onViewClicked. unbind reverses
 * this: it nulls every bound field and detaches both listeners, and it may run only once.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.ClearEditText;

public class WaterPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A second unbind finds null here and throws.
   */
  private WaterPayActivity target;

  /**
   * These two views are kept so unbind can remove their click listeners after the activity's
   * fields have been nulled.
   */
  private View btnTbBackView;
  private View btnRechargeView;

  public WaterPayActivity_ViewBinding(WaterPayActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WaterPayActivity_ViewBinding(final WaterPayActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target. It is fetched as a plain View, cast for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before passing the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvLeftAmount = Utils.findRequiredViewAsType(source, R.id.tv_left_amount, "field 'tvLeftAmount'", TextView.class);
    target.tvMoreAmount = Utils.findRequiredViewAsType(source, R.id.tv_more_amount, "field 'tvMoreAmount'", TextView.class);
    target.tvTzMoney = Utils.findRequiredViewAsType(source, R.id.tv_tz_money, "field 'tvTzMoney'", TextView.class);
    target.tvTzExplan = Utils.findRequiredViewAsType(source, R.id.tv_tz_explan, "field 'tvTzExplan'", TextView.class);
    target.tvTzExplanLl = Utils.findRequiredViewAsType(source, R.id.tv_tz_explan_ll, "field 'tvTzExplanLl'", LinearLayout.class);
    // Bound as a plain View, matching the field's declared type.
    target.tvTzExplanV = Utils.findRequiredView(source, R.id.tv_tz_explan_v, "field 'tvTzExplanV'");
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount, "field 'etRechargeAmount'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSbMoney = Utils.findRequiredViewAsType(source, R.id.tv_sb_money, "field 'tvSbMoney'", TextView.class);
    target.tvUserPrice = Utils.findRequiredViewAsType(source, R.id.tv_user_price, "field 'tvUserPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above fails on any later call.
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.tvUserId = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvUserType = null;
    target.tvLeftAmount = null;
    target.tvMoreAmount = null;
    target.tvTzMoney = null;
    target.tvTzExplan = null;
    target.tvTzExplanLl = null;
    target.tvTzExplanV = null;
    target.tvUpdateTime = null;
    target.textView = null;
    target.etRechargeAmount = null;
    target.btnRecharge = null;
    target.tvSbMoney = null;
    target.tvUserPrice = null;

    // Detaching the listeners stops them from calling back into the released activity.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
