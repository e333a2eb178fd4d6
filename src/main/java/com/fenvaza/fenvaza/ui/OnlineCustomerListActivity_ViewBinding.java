/*
 * Puts the activity's toolbar title and text views into its fields and sends taps on the back
 * button to its onViewClicked. The constructor binds the views and attaches the listener, and
 * unbind undoes both, so unbind runs once, after construction.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class OnlineCustomerListActivity_ViewBinding implements Unbinder {
  private OnlineCustomerListActivity target;

  private View btnTbBackView;

  public OnlineCustomerListActivity_ViewBinding(OnlineCustomerListActivity target) {
    // The window's decor view is the search root, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineCustomerListActivity_ViewBinding(final OnlineCustomerListActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.textShow = Utils.findRequiredViewAsType(source, R.id.text_show, "field 'textShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "method 'onViewClicked'");
    btnTbBackView = view;
    // The listener is debounced, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineCustomerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.textShow = null;

    // Removing the listener drops the reference to the activity that the anonymous listener
    // captured.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
  }
}
