/*
 * Binds the three text fields of a notice row holder by view ID and clears them again on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and names the field in
 * its message.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class MainHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.ViewHolder target;

  public MainHomeAdapter$ViewHolder_ViewBinding(MainHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MainHomeAdapter.ViewHolder target = this.target;
    // The first unbind cleared the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
