/*
 * Binds WarmOrderActivity's views from the window: a header with back button, title, address, user
 * id, head photo and user name, the changeUser row, a date button, two time and total pairs,
 * paymoney, two ListViews and the root layout. Three views are clickable, btnBack, changeUser and
 * ibtDate, and all three call the same onViewClicked(View) with the clicked view, so the activity
 * must branch on its id. This screen looks up btn_back and tv_title rather than btn_tb_back and
 * tv_toolbar_title, so its layout must define those ids. unbind clears sixteen fields and three
 * listeners and may be called only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class WarmOrderActivity_ViewBinding implements Unbinder {
  private WarmOrderActivity target;

  /**
   * Each of these keeps its clickable view after the shared view local is reused, solely so unbind
   * can detach that listener.
   */
  private View btnBackView;
  private View changeUserView;
  private View ibtDateView;

  public WarmOrderActivity_ViewBinding(WarmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarmOrderActivity_ViewBinding(final WarmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    // The layout must hold a CircleImageView at this id; a plain ImageView fails the type check
    // and the constructor throws.
    target.ivUserHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_head_photo, "field 'ivUserHeadPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_user, "field 'changeUser' and method 'onViewClicked'");
    // The listener goes on a RelativeLayout, so taps anywhere on that row that no child consumes
    // reach onViewClicked.
    target.changeUser = Utils.castView(view, R.id.change_user, "field 'changeUser'", RelativeLayout.class);
    changeUserView = view;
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
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.tatalmoney2 = Utils.findRequiredViewAsType(source, R.id.tatalmoney2, "field 'tatalmoney2'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tatalmoney = Utils.findRequiredViewAsType(source, R.id.tatalmoney, "field 'tatalmoney'", TextView.class);
    target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
    target.orderlist = Utils.findRequiredViewAsType(source, R.id.orderlist, "field 'orderlist'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WarmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvUserId = null;
    target.ivUserHeadPhoto = null;
    target.tvUserName = null;
    target.changeUser = null;
    target.ibtDate = null;
    target.time2 = null;
    target.tatalmoney2 = null;
    target.time = null;
    target.tatalmoney = null;
    target.paymoney = null;
    target.orderlist = null;
    target.listView = null;
    target.root = null;

    // Removing the listener drops the anonymous class's reference to the activity, which otherwise
    // lives as long as the view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    changeUserView.setOnClickListener(null);
    changeUserView = null;
    ibtDateView.setOnClickListener(null);
    ibtDateView = null;
  }
}
