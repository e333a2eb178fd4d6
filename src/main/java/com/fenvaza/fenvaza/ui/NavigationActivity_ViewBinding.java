/*
 * Binds NavigationActivity's toolbar title, list and empty-state text by id, and sends taps on the
 * back button to onViewClicked through a debounced listener. The back button is used only for that
 * click, so it has no activity field. unbind nulls the three fields, detaches the listener and
 * throws on a second call.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  private View btnTbBackView;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Searches the activity's decor view, so it must run after setContentView or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "method 'onViewClicked'");
    btnTbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.listView = null;
    target.tvEmpty = null;

    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
  }
}
