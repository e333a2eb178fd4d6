/*
 * Binds the views of a fee-pay layout into fields of WYFeePayActivity and sends clicks on seven of
 * them to its single onViewClicked(View) handler. The constructor looks up every view under a
 * source view and stores it on the target. For each clickable view it also keeps a private
 * reference, so unbind can detach that listener later. unbind may be called only once: it clears
 * the target's fields, then removes and forgets the stored listeners.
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

/**
 * Implements Unbinder so the activity can release its view references; an instance stays valid
 * from construction until its single unbind call.
 */
public class WYFeePayActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to detect a repeated call.
   */
  private WYFeePayActivity target;

  /**
   * Kept apart from the target's typed fields so unbind can still clear the click listener after
   * those fields have been nulled.
   */
  private View btnTbBackView;
  private View payView;
  private View tvRightTextView;
  private View sureView;
  private View typeIdView;
  private View typePhoneView;
  private View typeNumView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found; the content view must already be set.
   */
  public WYFeePayActivity_ViewBinding(WYFeePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WYFeePayActivity_ViewBinding(final WYFeePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent, so a layout without btn_tb_back fails here at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    // castView checks the found view against ImageButton and names the field in its error if the
    // type does not match.
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // Each clickable view gets its own debouncing listener that passes on the clicked view, so
    // onViewClicked must tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one step and needs no stored reference.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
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
    target.llImput = Utils.findRequiredViewAsType(source, R.id.ll_imput, "field 'llImput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type_id, "field 'typeId' and method 'onViewClicked'");
    target.typeId = Utils.castView(view, R.id.type_id, "field 'typeId'", TextView.class);
    typeIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_phone, "field 'typePhone' and method 'onViewClicked'");
    target.typePhone = Utils.castView(view, R.id.type_phone, "field 'typePhone'", TextView.class);
    typePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_num, "field 'typeNum' and method 'onViewClicked'");
    target.typeNum = Utils.castView(view, R.id.type_num, "field 'typeNum'", TextView.class);
    typeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseRl = Utils.findRequiredViewAsType(source, R.id.choose_rl, "field 'chooseRl'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WYFeePayActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared before the listeners, so the activity no longer reaches its
    // views after unbinding.
    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.rv = null;
    target.pay = null;
    target.tvRightText = null;
    target.putUserFeeNumber = null;
    target.sure = null;
    target.llImput = null;
    target.typeId = null;
    target.typePhone = null;
    target.typeNum = null;
    target.chooseRl = null;
    target.root = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity; each stored view is non-null here because the constructor set it.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    payView.setOnClickListener(null);
    payView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    typeIdView.setOnClickListener(null);
    typeIdView = null;
    typePhoneView.setOnClickListener(null);
    typePhoneView = null;
    typeNumView.setOnClickListener(null);
    typeNumView = null;
  }
}
