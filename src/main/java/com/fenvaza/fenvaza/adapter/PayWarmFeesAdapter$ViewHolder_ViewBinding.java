/*
 * Binds the twelve views of a PayWarmFeesAdapter.ViewHolder from an inflated row view by resource
 * id, and unbind sets those same fields back to null.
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

/**
 * Pairs one holder with its views: the constructor fills the holder's fields, and unbind empties
 * them and ends the pairing.
 */
public class PayWarmFeesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayWarmFeesAdapter.ViewHolder target;

  @UiThread
  public PayWarmFeesAdapter$ViewHolder_ViewBinding(PayWarmFeesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row layout
    // or the view has a different type, so the layout must hold all twelve ids.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    // The field three is looked up under the id there, which matches the @BindView(R.id.there) on
    // the holder.
    target.three = Utils.findRequiredViewAsType(source, R.id.there, "field 'three'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.tzje = Utils.findRequiredViewAsType(source, R.id.tzje, "field 'tzje'", TextView.class);
    target.tzjeExplan = Utils.findRequiredViewAsType(source, R.id.tzje_explan, "field 'tzjeExplan'", TextView.class);
    target.updatetime = Utils.findRequiredViewAsType(source, R.id.updatetime, "field 'updatetime'", TextView.class);
    target.tzElenum = Utils.findRequiredViewAsType(source, R.id.tz_elenum, "field 'tzElenum'", TextView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWarmFeesAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.tzje = null;
    target.tzjeExplan = null;
    target.updatetime = null;
    target.tzElenum = null;
    target.five = null;
    target.ll = null;
    target.choose = null;
    target.card = null;
  }
}
