/*
 * Binds the views of one PayWyFeesAdapter row into the fields of its ViewHolder, and clears them
 * again. The constructor looks up each view in source by its id and casts it to the field's type.
 * unbind nulls every field and the stored target, so it may run only once per binding.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PayWyFeesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private PayWyFeesAdapter.ViewHolder target;

  public PayWyFeesAdapter$ViewHolder_ViewBinding(PayWyFeesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, and the message names the field. A
    // layout missing any of these ids therefore fails at bind time, not later.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    // Field three is filled from the view with id there.
    target.three = Utils.findRequiredViewAsType(source, R.id.there, "field 'three'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", RecyclerView.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", TextView.class);
    target.of = Utils.findRequiredViewAsType(source, R.id.of, "field 'of'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", TextView.class);
    target.select6 = Utils.findRequiredViewAsType(source, R.id.select_6, "field 'select6'", TextView.class);
    target.select12 = Utils.findRequiredViewAsType(source, R.id.select_12, "field 'select12'", TextView.class);
    target.select18 = Utils.findRequiredViewAsType(source, R.id.select_18, "field 'select18'", TextView.class);
    target.select24 = Utils.findRequiredViewAsType(source, R.id.select_24, "field 'select24'", TextView.class);
  }

  @Override
  public void unbind() {
    PayWyFeesAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the holder's view references, so it no longer points at the row's views after
    // unbinding.
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.of = null;
    target.ll = null;
    target.choose = null;
    target.card = null;
    target.selectAll = null;
    target.select6 = null;
    target.select12 = null;
    target.select18 = null;
    target.select24 = null;
  }
}
