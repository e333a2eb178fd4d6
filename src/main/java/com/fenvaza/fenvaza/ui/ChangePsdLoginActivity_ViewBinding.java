/*
 * Binds the phone, code and two new-password inputs, the get-code and reset buttons, a title and
 * an image of a ChangePsdLoginActivity. Clicks on get-code, reset and back go to
 * onViewClicked(View), with the clicked view as the argument. The text inputs are only assigned,
 * so reading what they hold is left to the activity's handler. unbind clears the eight activity
 * fields and then detaches the three listeners.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.ClearEditText;

public class ChangePsdLoginActivity_ViewBinding implements Unbinder {
  private ChangePsdLoginActivity target;

  private View btnGetCodeView;
  private View btnResetPsdView;
  /**
   * btnTbBackView has no matching activity field. It is the only reference to the back button and
   * exists so unbind can remove its listener.
   */
  private View btnTbBackView;

  public ChangePsdLoginActivity_ViewBinding(ChangePsdLoginActivity target) {
    // The window's decor view is the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePsdLoginActivity_ViewBinding(final ChangePsdLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    // btnGetCode is both stored on the activity and wired to the handler, so a missing id reports
    // both needs in its message.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three code and password inputs get no listeners, so any check that they match happens
    // outside this class.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd, "field 'etNewPsd'", ClearEditText.class);
    target.etPsdAgain = Utils.findRequiredViewAsType(source, R.id.et_psd_again, "field 'etPsdAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_psd, "field 'btnResetPsd' and method 'onViewClicked'");
    target.btnResetPsd = Utils.castView(view, R.id.btn_reset_psd, "field 'btnResetPsd'", Button.class);
    btnResetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Back is bound last and only as a handler, so a layout without btn_tb_back fails here even
    // though the activity never stores that view.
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
    ChangePsdLoginActivity target = this.target;
    // Nulling this.target right after the check makes a repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.etPhone = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.etNewPsd = null;
    target.etPsdAgain = null;
    target.btnResetPsd = null;
    target.imageView = null;

    // Each listener is removed because its anonymous instance captured target.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnResetPsdView.setOnClickListener(null);
    btnResetPsdView = null;
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
  }
}
