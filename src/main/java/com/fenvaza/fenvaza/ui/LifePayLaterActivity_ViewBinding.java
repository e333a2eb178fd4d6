/*
 * Binds eighteen LifePayLaterActivity fields: text views, an image view, a list, a pay button and
 * several LinearLayout containers. Taps on the fee-detail text, the pay-now button and the toolbar
 * back button all go to onViewClicked, so that method has to decide by the view's id. The
 * constructor needs the full layout in place. Any missing id or mismatched view class throws
 * before the activity can use the fields. unbind clears all eighteen fields and the three
 * listeners, and throws if it is called twice.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class LifePayLaterActivity_ViewBinding implements Unbinder {
  private LifePayLaterActivity target;

  /**
   * These three references exist only so that unbind can detach the listeners. The back button,
   * unlike the other two, is not stored on the activity.
   */
  private View tvaFeeDetailView;
  private View btnPayNowView;
  private View btnTbBackView;

  public LifePayLaterActivity_ViewBinding(LifePayLaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifePayLaterActivity_ViewBinding(final LifePayLaterActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tva_fee_detail, "field 'tvaFeeDetail' and method 'onViewClicked'");
    // The fee-detail view is both a field and a click target, so it is found once and then cast,
    // and one lookup serves both uses.
    target.tvaFeeDetail = Utils.castView(view, R.id.tva_fee_detail, "field 'tvaFeeDetail'", TextView.class);
    tvaFeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvQfTotal = Utils.findRequiredViewAsType(source, R.id.tv_qf_total, "field 'tvQfTotal'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onViewClicked'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    btnPayNowView = view;
    // A repeated tap on pay-now that arrives before the first is handled is dropped by the
    // debouncing listener, so onViewClicked sees a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEmpty is looked up as a LinearLayout, so the layout's tv_empty must be a LinearLayout or a
    // subclass, or binding throws.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", LinearLayout.class);
    target.linearlayoutTitle = Utils.findRequiredViewAsType(source, R.id.linearlayout_title, "field 'linearlayoutTitle'", LinearLayout.class);
    target.tvYhhh = Utils.findRequiredViewAsType(source, R.id.tv_yhhh, "field 'tvYhhh'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.llYhhh = Utils.findRequiredViewAsType(source, R.id.ll_yhhh, "field 'llYhhh'", LinearLayout.class);
    // Found only for its click; no activity field receives the back button here.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "method 'onViewClicked'");
    btnTbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LifePayLaterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvaFeeDetail = null;
    target.ivTypeIcon = null;
    target.tvType = null;
    target.tvUserId = null;
    target.tvUserType = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvTitleOther = null;
    target.tvQfTotal = null;
    target.listView = null;
    target.tvPayAmount = null;
    target.btnPayNow = null;
    target.tvEmpty = null;
    target.linearlayoutTitle = null;
    target.tvYhhh = null;
    target.root = null;
    target.llYhhh = null;

    // Detaching the listeners releases their hold on the activity through these views.
    tvaFeeDetailView.setOnClickListener(null);
    tvaFeeDetailView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
  }
}
