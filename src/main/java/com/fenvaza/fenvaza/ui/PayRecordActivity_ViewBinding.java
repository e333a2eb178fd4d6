/*
 * Binds the title, root layout, empty-state layout, list view and recycler view into the activity.
 * Taps on the back button and on the date button both go to the same onViewClicked. Both button
 * views are kept in private fields so that unbind can remove their listeners after it has cleared
 * the activity's fields.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PayRecordActivity_ViewBinding implements Unbinder {
  private PayRecordActivity target;

  private View btnBackView;
  private View ibtDateView;

  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    // Searches from the decor view, so the layout must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordActivity_ViewBinding(final PayRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // tvEmpty is cast to LinearLayout, not TextView, so a layout with another widget type under
    // that id throws here.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button shares onViewClicked with the back button, so the view passed in is the only way
    // the activity can tell the two taps apart.
    view = Utils.findRequiredView(source, R.id.ibt_date, "method 'onViewClicked'");
    ibtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayRecordActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call has already
    // nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.root = null;
    target.tvEmpty = null;
    target.listView = null;
    target.rv = null;

    // Listeners are removed through the saved views, since the activity no longer holds them as
    // fields.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ibtDateView.setOnClickListener(null);
    ibtDateView = null;
  }
}
