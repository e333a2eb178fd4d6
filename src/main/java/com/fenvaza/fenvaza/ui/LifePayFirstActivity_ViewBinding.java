/*
 * Connects LifePayFirstActivity's @BindView fields to the views in its content layout and sends
 * clicks on the back and recharge buttons to its onViewClicked. The constructor looks up each view
 * by id and assigns it straight into the activity's fields, keeping the two clickable views so
 * unbind can later detach their listeners. unbind then nulls every bound field and may run only
 * once per instance.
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

public class LifePayFirstActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  private LifePayFirstActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View btnTbBackView;
  private View btnRechargeView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, as
   * onCreate does before ButterKnife.bind.
   */
  public LifePayFirstActivity_ViewBinding(LifePayFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifePayFirstActivity_ViewBinding(final LifePayFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the message names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, then calls onViewClicked, which switches on the view id.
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
    target.tvTzMoney = Utils.findRequiredViewAsType(source, R.id.tv_tz_money, "field 'tvTzMoney'", TextView.class);
    target.tvTzExplan = Utils.findRequiredViewAsType(source, R.id.tv_tz_explan, "field 'tvTzExplan'", TextView.class);
    target.tvTzExplanLl = Utils.findRequiredViewAsType(source, R.id.tv_tz_explan_ll, "field 'tvTzExplanLl'", LinearLayout.class);
    // Stored without a cast because the field is declared as a plain View.
    target.tvTzExplanV = Utils.findRequiredView(source, R.id.tv_tz_explan_v, "field 'tvTzExplanV'");
  }

  @Override
  public void unbind() {
    LifePayFirstActivity target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.tvUserId = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvUserType = null;
    target.tvLeftAmount = null;
    target.tvUpdateTime = null;
    target.textView = null;
    target.etRechargeAmount = null;
    target.btnRecharge = null;
    target.tvTzMoney = null;
    target.tvTzExplan = null;
    target.tvTzExplanLl = null;
    target.tvTzExplanV = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
