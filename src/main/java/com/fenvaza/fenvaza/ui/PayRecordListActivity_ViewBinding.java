/*
 * Looks up the back button, title, date button, list view and empty-state layout by id and stores
 * each one in the activity. Unlike the other record screens, it attaches no click listeners, so
 * any handling of the two buttons is left to the activity. unbind only clears these five fields.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PayRecordListActivity_ViewBinding implements Unbinder {
  private PayRecordListActivity target;

  public PayRecordListActivity_ViewBinding(PayRecordListActivity target) {
    // Decor-view root: call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordListActivity_ViewBinding(PayRecordListActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibtDate = Utils.findRequiredViewAsType(source, R.id.ibt_date, "field 'ibtDate'", ImageButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayRecordListActivity target = this.target;
    // A repeat call fails here because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.ibtDate = null;
    target.listView = null;
    target.tvEmpty = null;
  }
}
