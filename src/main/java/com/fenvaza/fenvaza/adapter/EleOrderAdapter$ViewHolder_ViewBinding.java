/*
 * Wires the views of one inflated order row into the fields of EleOrderAdapter.ViewHolder, and
 * later clears them through ButterKnife's Unbinder contract. The constructor looks up each id in
 * the source view and stores the cast view in the matching holder field. unbind gives the
 * references back by nulling every field the constructor set. The binding keeps the holder in its
 * own target field, and that field also acts as the state flag: construction must come first, and
 * unbind may run only once.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class EleOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is non-null from construction until unbind and null
   * afterwards, which is what the repeat-call check in unbind relies on.
   */
  private EleOrderAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it touches views. Each lookup goes through
   * Utils.findRequiredViewAsType, which searches source for the id and casts the result to the
   * given class. It throws an IllegalStateException naming the quoted field if the id is absent or
   * the cast fails, so the inflated layout must contain every one of these ids with these view
   * types.
   */
  @UiThread
  public EleOrderAdapter$ViewHolder_ViewBinding(EleOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only appears in the failure message. It must name the holder field being
    // assigned so that a missing id can be traced to its declaration.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
    target.allpower = Utils.findRequiredViewAsType(source, R.id.allpower, "field 'allpower'", TextView.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    // The twelve power, money and pay triples follow in column order. Suffix n on the id, the
    // field and the quoted name must all agree, or the adapter writes one column's value into
    // another column's view.
    target.power1 = Utils.findRequiredViewAsType(source, R.id.power1, "field 'power1'", TextView.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.pay1 = Utils.findRequiredViewAsType(source, R.id.pay1, "field 'pay1'", TextView.class);
    target.power2 = Utils.findRequiredViewAsType(source, R.id.power2, "field 'power2'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.pay2 = Utils.findRequiredViewAsType(source, R.id.pay2, "field 'pay2'", TextView.class);
    target.power3 = Utils.findRequiredViewAsType(source, R.id.power3, "field 'power3'", TextView.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'money3'", TextView.class);
    target.pay3 = Utils.findRequiredViewAsType(source, R.id.pay3, "field 'pay3'", TextView.class);
    target.power4 = Utils.findRequiredViewAsType(source, R.id.power4, "field 'power4'", TextView.class);
    target.money4 = Utils.findRequiredViewAsType(source, R.id.money4, "field 'money4'", TextView.class);
    target.pay4 = Utils.findRequiredViewAsType(source, R.id.pay4, "field 'pay4'", TextView.class);
    target.power5 = Utils.findRequiredViewAsType(source, R.id.power5, "field 'power5'", TextView.class);
    target.money5 = Utils.findRequiredViewAsType(source, R.id.money5, "field 'money5'", TextView.class);
    target.pay5 = Utils.findRequiredViewAsType(source, R.id.pay5, "field 'pay5'", TextView.class);
    target.power6 = Utils.findRequiredViewAsType(source, R.id.power6, "field 'power6'", TextView.class);
    target.money6 = Utils.findRequiredViewAsType(source, R.id.money6, "field 'money6'", TextView.class);
    target.pay6 = Utils.findRequiredViewAsType(source, R.id.pay6, "field 'pay6'", TextView.class);
    target.power7 = Utils.findRequiredViewAsType(source, R.id.power7, "field 'power7'", TextView.class);
    target.money7 = Utils.findRequiredViewAsType(source, R.id.money7, "field 'money7'", TextView.class);
    target.pay7 = Utils.findRequiredViewAsType(source, R.id.pay7, "field 'pay7'", TextView.class);
    target.power8 = Utils.findRequiredViewAsType(source, R.id.power8, "field 'power8'", TextView.class);
    target.money8 = Utils.findRequiredViewAsType(source, R.id.money8, "field 'money8'", TextView.class);
    target.pay8 = Utils.findRequiredViewAsType(source, R.id.pay8, "field 'pay8'", TextView.class);
    target.power9 = Utils.findRequiredViewAsType(source, R.id.power9, "field 'power9'", TextView.class);
    target.money9 = Utils.findRequiredViewAsType(source, R.id.money9, "field 'money9'", TextView.class);
    target.pay9 = Utils.findRequiredViewAsType(source, R.id.pay9, "field 'pay9'", TextView.class);
    target.power10 = Utils.findRequiredViewAsType(source, R.id.power10, "field 'power10'", TextView.class);
    target.money10 = Utils.findRequiredViewAsType(source, R.id.money10, "field 'money10'", TextView.class);
    target.pay10 = Utils.findRequiredViewAsType(source, R.id.pay10, "field 'pay10'", TextView.class);
    target.power11 = Utils.findRequiredViewAsType(source, R.id.power11, "field 'power11'", TextView.class);
    target.money11 = Utils.findRequiredViewAsType(source, R.id.money11, "field 'money11'", TextView.class);
    target.pay11 = Utils.findRequiredViewAsType(source, R.id.pay11, "field 'pay11'", TextView.class);
    target.power12 = Utils.findRequiredViewAsType(source, R.id.power12, "field 'power12'", TextView.class);
    target.money12 = Utils.findRequiredViewAsType(source, R.id.money12, "field 'money12'", TextView.class);
    target.pay12 = Utils.findRequiredViewAsType(source, R.id.pay12, "field 'pay12'", TextView.class);
    // These three are cast to CardView, ImageView and LinearLayout rather than TextView. If the
    // layout holds a different view type under one of these ids, construction fails here rather
    // than later in onBindViewHolder.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.of = Utils.findRequiredViewAsType(source, R.id.of, "field 'of'", ImageView.class);
    target.monthLl = Utils.findRequiredViewAsType(source, R.id.month_ll, "field 'monthLl'", LinearLayout.class);
  }

  /**
   * Releases the view references so the holder no longer keeps the row's views alive once the
   * binding is cleared. CallSuper requires any override to still run this body.
   */
  @Override
  @CallSuper
  public void unbind() {
    EleOrderAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently returning, so unbind
    // may be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields, so the binding drops its link to the holder while the
    // local copy is still used to null the fields below.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other as well, or its view stays referenced after unbind.
    target.num = null;
    target.time = null;
    target.paymoney = null;
    target.allpower = null;
    target.allmoney = null;
    target.power1 = null;
    target.money1 = null;
    target.pay1 = null;
    target.power2 = null;
    target.money2 = null;
    target.pay2 = null;
    target.power3 = null;
    target.money3 = null;
    target.pay3 = null;
    target.power4 = null;
    target.money4 = null;
    target.pay4 = null;
    target.power5 = null;
    target.money5 = null;
    target.pay5 = null;
    target.power6 = null;
    target.money6 = null;
    target.pay6 = null;
    target.power7 = null;
    target.money7 = null;
    target.pay7 = null;
    target.power8 = null;
    target.money8 = null;
    target.pay8 = null;
    target.power9 = null;
    target.money9 = null;
    target.pay9 = null;
    target.power10 = null;
    target.money10 = null;
    target.pay10 = null;
    target.power11 = null;
    target.money11 = null;
    target.pay11 = null;
    target.power12 = null;
    target.money12 = null;
    target.pay12 = null;
    target.card = null;
    target.of = null;
    target.monthLl = null;
  }
}
