/*
 * Connects CheckYearWarmFeeActivity's view fields to the views in its layout. Taps on the back
 * button, the date button and the change-user row all go to the activity's single onViewClicked,
 * which tells them apart by the view passed in. The constructor must run after the layout is set,
 * and unbind must run at most once. After unbind the fields are null and the three click listeners
 * are removed. Every lookup is required, so a missing id or a view of the wrong class throws at
 * bind time instead of leaving a null field.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class CheckYearWarmFeeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CheckYearWarmFeeActivity target;

  /**
   * These three references exist only so that unbind can remove the listeners set on them; the
   * activity fields for the same views are cleared separately.
   */
  private View btnBackView;
  private View ibtDateView;
  private View changeUserView;

  public CheckYearWarmFeeActivity_ViewBinding(CheckYearWarmFeeActivity target) {
    // Searches the window's whole decor view, so it must be called after setContentView; before
    // that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CheckYearWarmFeeActivity_ViewBinding(final CheckYearWarmFeeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when R.id.btn_back cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_date, "field 'ibtDate' and method 'onViewClicked'");
    target.ibtDate = Utils.castView(view, R.id.ibt_date, "field 'ibtDate'", ImageButton.class);
    ibtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWarmFeeYear = Utils.findRequiredViewAsType(source, R.id.tv_warm_fee_year, "field 'tvWarmFeeYear'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvWarmHousefee = Utils.findRequiredViewAsType(source, R.id.tv_warm_housefee, "field 'tvWarmHousefee'", TextView.class);
    target.tvWarmOtherfee = Utils.findRequiredViewAsType(source, R.id.tv_warm_otherfee, "field 'tvWarmOtherfee'", TextView.class);
    target.tvWarmHotwaterfee = Utils.findRequiredViewAsType(source, R.id.tv_warm_hotwaterfee, "field 'tvWarmHotwaterfee'", TextView.class);
    target.tvWarmOwefee = Utils.findRequiredViewAsType(source, R.id.tv_warm_owefee, "field 'tvWarmOwefee'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_user, "field 'changeUser' and method 'onViewClicked'");
    target.changeUser = Utils.castView(view, R.id.change_user, "field 'changeUser'", RelativeLayout.class);
    changeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaidOrNot = Utils.findRequiredViewAsType(source, R.id.tv_paid_or_not, "field 'tvPaidOrNot'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckYearWarmFeeActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ibtDate = null;
    target.root = null;
    target.tvTitle = null;
    target.tvWarmFeeYear = null;
    target.listView = null;
    target.tvWarmHousefee = null;
    target.tvWarmOtherfee = null;
    target.tvWarmHotwaterfee = null;
    target.tvWarmOwefee = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvAddress = null;
    target.changeUser = null;
    target.tvPaidOrNot = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so these views
    // no longer keep it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ibtDateView.setOnClickListener(null);
    ibtDateView = null;
    changeUserView.setOnClickListener(null);
    changeUserView = null;
  }
}
