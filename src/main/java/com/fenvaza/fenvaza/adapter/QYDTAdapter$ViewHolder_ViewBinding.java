/*
 * Binds and clears the two text views of a QYDTAdapter row. The constructor finds tv_name and
 * tv_time in the row view and assigns them to the holder, throwing with the quoted field name if
 * an id is missing or not a TextView. unbind nulls both fields and works once only.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class QYDTAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QYDTAdapter.ViewHolder target;

  public QYDTAdapter$ViewHolder_ViewBinding(QYDTAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    QYDTAdapter.ViewHolder target = this.target;
    // The first unbind drops the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
  }
}
