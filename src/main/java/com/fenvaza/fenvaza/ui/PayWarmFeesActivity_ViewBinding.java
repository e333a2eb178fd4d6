/*
 * Binds the toolbar, root layout, recycler view, an input row with a ClearEditText, and three
 * tappable text views into the activity. The three text views are pay, tvRightText and sure, and
 * all of them report to onViewClicked. unbind reverses the constructor: it nulls the nine activity
 * fields, then detaches the three listeners through the views saved here.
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
import com.fenvaza.fenvaza.widget.ClearEditText;

public class PayWarmFeesActivity_ViewBinding implements Unbinder {
  private PayWarmFeesActivity target;

  private View payView;
  private View tvRightTextView;
  private View sureView;

  public PayWarmFeesActivity_ViewBinding(PayWarmFeesActivity target) {
    // Uses the decor view as the root, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PayWarmFeesActivity_ViewBinding(final PayWarmFeesActivity target, View source) {
    this.target = target;

    View view;
    target.btnTbBack = Utils.findRequiredViewAsType(source, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // pay, tvRightText and sure share one handler, so the view passed to onViewClicked is the only
    // thing that distinguishes a tap on one from a tap on another.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llImput and putUserFeeNumber are bound without listeners, so they are only reachable as
    // activity fields.
    target.llImput = Utils.findRequiredViewAsType(source, R.id.ll_imput, "field 'llImput'", LinearLayout.class);
    // putUserFeeNumber must be a ClearEditText from the app's widget package; a plain EditText
    // under that id fails the type check.
    target.putUserFeeNumber = Utils.findRequiredViewAsType(source, R.id.put_user_fee_number, "field 'putUserFeeNumber'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWarmFeesActivity target = this.target;
    // Throws IllegalStateException if the bindings are already cleared, so lifecycle code must
    // call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.root = null;
    target.rv = null;
    target.pay = null;
    target.tvRightText = null;
    target.llImput = null;
    target.putUserFeeNumber = null;
    target.sure = null;

    // Each saved view loses its listener, so the anonymous listener, which captures target, no
    // longer keeps the activity reachable.
    payView.setOnClickListener(null);
    payView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
