/*
 * Binds the payment screen's views into WYPayActivity: the toolbar, rv, payMoney, the recharge
 * button, five select labels, the user's id, address and name, and an explanation block. Only the
 * back and recharge buttons get listeners, and both call onViewClicked(View) with the clicked
 * view. Lookups run in order, and the first missing id or wrong type throws out of the
 * constructor, leaving later fields unset. unbind nulls all sixteen fields and detaches the two
 * listeners, and a second call throws.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class WYPayActivity_ViewBinding implements Unbinder {
  private WYPayActivity target;

  private View btnTbBackView;
  private View btnRechargeView;

  public WYPayActivity_ViewBinding(WYPayActivity target) {
    // The window's decor view is the search root, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WYPayActivity_ViewBinding(final WYPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    // The shared view local is reused here; btnRechargeView keeps this button so unbind can still
    // remove its listener after view is overwritten.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five labels and the user fields below get no listener from this binding; they are only
    // looked up and stored.
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", TextView.class);
    target.select6 = Utils.findRequiredViewAsType(source, R.id.select_6, "field 'select6'", TextView.class);
    target.select12 = Utils.findRequiredViewAsType(source, R.id.select_12, "field 'select12'", TextView.class);
    target.select18 = Utils.findRequiredViewAsType(source, R.id.select_18, "field 'select18'", TextView.class);
    target.select24 = Utils.findRequiredViewAsType(source, R.id.select_24, "field 'select24'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTzExplanLl = Utils.findRequiredViewAsType(source, R.id.tv_tz_explan_ll, "field 'tvTzExplanLl'", RelativeLayout.class);
    target.tvTzExplan = Utils.findRequiredViewAsType(source, R.id.tv_tz_explan, "field 'tvTzExplan'", TextView.class);
    // Bound with findRequiredView and no type check, so tvTzExplanV only has to exist in the
    // layout, as any View.
    target.tvTzExplanV = Utils.findRequiredView(source, R.id.tv_tz_explan_v, "field 'tvTzExplanV'");
  }

  @Override
  public void unbind() {
    WYPayActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.rv = null;
    target.payMoney = null;
    target.btnRecharge = null;
    target.selectAll = null;
    target.select6 = null;
    target.select12 = null;
    target.select18 = null;
    target.select24 = null;
    target.tvUserId = null;
    target.tvAddress = null;
    target.tvUserName = null;
    target.tvTzExplanLl = null;
    target.tvTzExplan = null;
    target.tvTzExplanV = null;

    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
