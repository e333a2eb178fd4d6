/*
 * Wires the six text fields of a pre-acceptance row holder by view ID and nulls them again on
 * unbind. Each lookup throws if the view is absent or is not a TextView, naming the field in its
 * message, so a mismatched layout fails as soon as the holder is created.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PrepareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrepareListAdapter.ViewHolder target;

  public PrepareListAdapter$ViewHolder_ViewBinding(PrepareListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSheetNo = Utils.findRequiredViewAsType(source, R.id.tv_sheet_no, "field 'tvSheetNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvAppraise = Utils.findRequiredViewAsType(source, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
  }

  @Override
  public void unbind() {
    PrepareListAdapter.ViewHolder target = this.target;
    // The first unbind clears the target, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.tvSheetNo = null;
    target.tvName = null;
    target.tvAddr = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvAppraise = null;
  }
}
