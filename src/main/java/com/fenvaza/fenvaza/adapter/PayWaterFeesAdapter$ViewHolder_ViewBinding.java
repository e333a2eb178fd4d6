/*
 * Binds each view field of a PayWaterFeesAdapter.ViewHolder to its view in an item layout, and
 * clears those fields again later. The constructor looks up every view by id under the given
 * source view and casts it to the field's type. unbind nulls the same fields and the stored
 * target, so it can succeed only once per binding.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PayWaterFeesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private PayWaterFeesAdapter.ViewHolder target;

  public PayWaterFeesAdapter$ViewHolder_ViewBinding(PayWaterFeesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, so the item layout must contain every id used below.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    // The field three is bound to the id there, matching the @BindView on ViewHolder.three.
    target.three = Utils.findRequiredViewAsType(source, R.id.there, "field 'three'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.eight = Utils.findRequiredViewAsType(source, R.id.eight, "field 'eight'", TextView.class);
    target.tzje = Utils.findRequiredViewAsType(source, R.id.tzje, "field 'tzje'", TextView.class);
    target.tzjeExplan = Utils.findRequiredViewAsType(source, R.id.tzje_explan, "field 'tzjeExplan'", TextView.class);
    target.updatetime = Utils.findRequiredViewAsType(source, R.id.updatetime, "field 'updatetime'", TextView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", TextView.class);
    target.seven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'seven'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ImageView.class);
    target.usewater = Utils.findRequiredViewAsType(source, R.id.usewater, "field 'usewater'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    PayWaterFeesAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the holder no longer references the
    // inflated views.
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.eight = null;
    target.tzje = null;
    target.tzjeExplan = null;
    target.updatetime = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.ll = null;
    target.choose = null;
    target.usewater = null;
    target.card = null;
  }
}
