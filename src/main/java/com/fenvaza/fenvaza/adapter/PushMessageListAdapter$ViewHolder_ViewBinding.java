/*
 * Binds the title, time and content text views of a push message row holder and clears them on
 * unbind. findRequiredViewAsType throws when a view is missing or of another type, naming the
 * field in its message.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PushMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushMessageListAdapter.ViewHolder target;

  public PushMessageListAdapter$ViewHolder_ViewBinding(PushMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PushMessageListAdapter.ViewHolder target = this.target;
    // The first unbind already cleared the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
