/*
 * Binds and clears the five text views of a ZJJLListAdapter row. The constructor finds each id in
 * the row view and assigns it to the matching holder field, throwing with the quoted field name if
 * one is missing or not a TextView; unbind nulls all five.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class ZJJLListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZJJLListAdapter.ViewHolder target;

  public ZJJLListAdapter$ViewHolder_ViewBinding(ZJJLListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when the lookup fails.
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.tvZjje = Utils.findRequiredViewAsType(source, R.id.tv_zjje, "field 'tvZjje'", TextView.class);
    target.tvZjrq = Utils.findRequiredViewAsType(source, R.id.tv_zjrq, "field 'tvZjrq'", TextView.class);
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ZJJLListAdapter.ViewHolder target = this.target;
    // unbind works once: the first call drops the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeriod = null;
    target.tvZjje = null;
    target.tvZjrq = null;
    target.tvUserCode = null;
    target.tvStatus = null;
  }
}
