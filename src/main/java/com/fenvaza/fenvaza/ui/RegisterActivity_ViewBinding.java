/*
 * Ties RegisterActivity's annotated fields to views in its layout and sends each listed view's
 * click to target.onViewClicked. The constructor looks up each ID, casts it to the field's type
 * and attaches a DebouncingOnClickListener, which drops extra clicks that come in quick
 * succession. Views that have a listener but no field in the activity (back and register) are kept
 * only here, so unbind can still detach them. unbind clears the activity's fields, removes every
 * listener and can run only once.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields. Setting it to null marks the bindings as
   * cleared.
   */
  private RegisterActivity target;

  private View tvAgreementView;

  private View btnGetCodeView;

  private View btnAgreeView;

  private View tvYhxyView;

  private View btnTbBackView;

  private View btnRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so ButterKnife.bind(this) must come after
    // setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredView fails at once when an ID is missing from the layout. The quoted text names
    // the field or method in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTestCode = Utils.findRequiredViewAsType(source, R.id.et_test_code, "field 'etTestCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", ImageButton.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_tb_back has no field in the activity, so the view is kept only in btnTbBackView for
    // later unbinding.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "method 'onViewClicked'");
    btnTbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same for btn_register: its click reaches onViewClicked, but the activity never keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvAgreement = null;
    target.etTestCode = null;
    target.btnGetCode = null;
    target.btnAgree = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvYhxy = null;

    // Each stored view drops its listener, so a click after unbind can no longer reach the
    // activity.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
