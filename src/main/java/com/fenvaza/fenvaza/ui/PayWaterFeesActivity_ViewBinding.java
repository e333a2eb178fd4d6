/*
 * Binds sixteen views into the activity and connects eight of them to the same onViewClicked. The
 * eight are typeHh, typeBh, sure, pay and four money text views. Each clickable view is stored
 * twice: as an activity field, and as a private field here that unbind uses to remove its
 * listener. The activity works out which control was tapped from the view it receives.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.EditText;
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

public class PayWaterFeesActivity_ViewBinding implements Unbinder {
  private PayWaterFeesActivity target;

  /**
   * These views are held only so that unbind can detach their listeners, one for each clickable
   * id, eight in all.
   */
  private View sureView;
  private View typeHhView;
  private View typeBhView;
  private View payView;
  private View money100View;
  private View money200View;
  private View money300View;
  private View money500View;

  public PayWaterFeesActivity_ViewBinding(PayWaterFeesActivity target) {
    // Searches under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayWaterFeesActivity_ViewBinding(final PayWaterFeesActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout throws at its own lookup. The fields bound before it stay
    // set, so a failed construction leaves the activity partly bound.
    target.btnTbBack = Utils.findRequiredViewAsType(source, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // typeHh and typeBh are two tappable text views bound the same way; each passes itself as p0
    // so onViewClicked can tell which was tapped.
    view = Utils.findRequiredView(source, R.id.type_hh, "field 'typeHh' and method 'onViewClicked'");
    target.typeHh = Utils.castView(view, R.id.type_hh, "field 'typeHh'", TextView.class);
    typeHhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bh, "field 'typeBh' and method 'onViewClicked'");
    target.typeBh = Utils.castView(view, R.id.type_bh, "field 'typeBh'", TextView.class);
    typeBhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // putUserFeeNumber is a ClearEditText, and chooseRl a RelativeLayout; neither gets a listener.
    target.putUserFeeNumber = Utils.findRequiredViewAsType(source, R.id.put_user_fee_number, "field 'putUserFeeNumber'", ClearEditText.class);
    target.chooseRl = Utils.findRequiredViewAsType(source, R.id.choose_rl, "field 'chooseRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.llImput = Utils.findRequiredViewAsType(source, R.id.ll_imput, "field 'llImput'", LinearLayout.class);
    // pay is found, cast to TextView, saved for unbind and given the shared handler, the same four
    // steps used for every clickable view here.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // money100 to money500 are four text views, each forwarding taps to the shared handler. For
    // example, tapping money_300 calls onViewClicked with that TextView, whose id is
    // R.id.money_300.
    view = Utils.findRequiredView(source, R.id.money_100, "field 'money100' and method 'onViewClicked'");
    target.money100 = Utils.castView(view, R.id.money_100, "field 'money100'", TextView.class);
    money100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_200, "field 'money200' and method 'onViewClicked'");
    target.money200 = Utils.castView(view, R.id.money_200, "field 'money200'", TextView.class);
    money200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_300, "field 'money300' and method 'onViewClicked'");
    target.money300 = Utils.castView(view, R.id.money_300, "field 'money300'", TextView.class);
    money300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_500, "field 'money500' and method 'onViewClicked'");
    target.money500 = Utils.castView(view, R.id.money_500, "field 'money500'", TextView.class);
    money500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // defineMoney is bound as a plain EditText, unlike putUserFeeNumber, and has no click binding.
    target.defineMoney = Utils.findRequiredViewAsType(source, R.id.define_money, "field 'defineMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    PayWaterFeesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled first, so a second call is caught by the check above.
    this.target = null;

    // All sixteen activity fields are cleared, so the activity drops every view it got from the
    // constructor.
    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.rv = null;
    target.typeHh = null;
    target.typeBh = null;
    target.putUserFeeNumber = null;
    target.chooseRl = null;
    target.sure = null;
    target.root = null;
    target.llImput = null;
    target.pay = null;
    target.money100 = null;
    target.money200 = null;
    target.money300 = null;
    target.money500 = null;
    target.defineMoney = null;

    // Listeners are removed in field-declaration order rather than binding order; each view is
    // handled on its own, so the order has no effect.
    sureView.setOnClickListener(null);
    sureView = null;
    typeHhView.setOnClickListener(null);
    typeHhView = null;
    typeBhView.setOnClickListener(null);
    typeBhView = null;
    payView.setOnClickListener(null);
    payView = null;
    money100View.setOnClickListener(null);
    money100View = null;
    money200View.setOnClickListener(null);
    money200View = null;
    money300View.setOnClickListener(null);
    money300View = null;
    money500View.setOnClickListener(null);
    money500View = null;
  }
}
