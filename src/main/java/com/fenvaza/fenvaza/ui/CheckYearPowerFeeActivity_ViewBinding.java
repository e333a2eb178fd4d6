/*
 * Binds the header, user card, scroll view and recycler of a CheckYearPowerFeeActivity and sends
 * clicks on the back button, the change-user row and the date button to onViewClicked(View). Some
 * field names do not match their layout ids, so the layout must provide btn_back and tv_title for
 * the back button and title fields. Views with custom types fail at bind time if the layout puts
 * another class under that id. unbind clears the eleven activity fields and then removes the three
 * listeners.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.MyScorllView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckYearPowerFeeActivity_ViewBinding implements Unbinder {
  private CheckYearPowerFeeActivity target;

  private View btnTbBackView;
  private View changeUserView;
  private View ibtDateView;

  public CheckYearPowerFeeActivity_ViewBinding(CheckYearPowerFeeActivity target) {
    // Searching from the decor view requires that the content view is already set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckYearPowerFeeActivity_ViewBinding(final CheckYearPowerFeeActivity target, View source) {
    this.target = target;

    View view;
    // The field btnTbBack is looked up by R.id.btn_back, but the error text still names btnTbBack,
    // which is the name a missing-view message will show.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvToolbarTitle is read from R.id.tv_title, not tv_toolbar_title.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvToolbarTitle'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // sv must be a MyScorllView. castView throws if the view under R.id.sv is any other class.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", MyScorllView.class);
    // This must be a CircleImageView from the hdodenhof library, or the cast fails the same way.
    target.ivUserHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_head_photo, "field 'ivUserHeadPhoto'", CircleImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // change_user is a RelativeLayout, and setting a click listener also makes it clickable, so p0
    // tells the handler that the row was tapped.
    view = Utils.findRequiredView(source, R.id.change_user, "field 'changeUser' and method 'onViewClicked'");
    target.changeUser = Utils.castView(view, R.id.change_user, "field 'changeUser'", RelativeLayout.class);
    changeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // ibt_date is bound only to the handler, so its view is kept here just so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.ibt_date, "method 'onViewClicked'");
    ibtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckYearPowerFeeActivity target = this.target;
    // Clearing this.target right after the check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.ll1 = null;
    target.rv = null;
    target.sv = null;
    target.ivUserHeadPhoto = null;
    target.tvUserId = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.changeUser = null;
    target.root = null;

    // Detaching the listeners drops the anonymous instances that hold target.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    changeUserView.setOnClickListener(null);
    changeUserView = null;
    ibtDateView.setOnClickListener(null);
    ibtDateView = null;
  }
}
