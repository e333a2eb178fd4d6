/*
 * Binds the back button, toolbar title, a Button named retern and an ImageView named iv into the
 * activity. Taps on the back button and on retern both go to onViewClicked with the tapped view.
 * The two clickable views are also kept privately so that unbind can detach their listeners.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PayStateActivity_ViewBinding implements Unbinder {
  private PayStateActivity target;

  private View btnTbBackView;
  private View reternView;

  public PayStateActivity_ViewBinding(PayStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayStateActivity_ViewBinding(final PayStateActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View and then cast to ImageButton, so one lookup serves both
    // the field and the listener. A wrong widget type fails in castView, with the field named in
    // the message.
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
    // Same two-step lookup as the back button, cast to Button this time.
    view = Utils.findRequiredView(source, R.id.retern, "field 'retern' and method 'onViewClicked'");
    target.retern = Utils.castView(view, R.id.retern, "field 'retern'", Button.class);
    reternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.retern = null;
    target.iv = null;

    // Listeners are removed last, through the saved views, because the activity's own fields are
    // already null by then.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    reternView.setOnClickListener(null);
    reternView = null;
  }
}
