/*
 * Looks up the progress and toolbar-title text views of a BLEActivity and wires its back button to
 * the activity's argument-free onViewClicked. unbind undoes all of it exactly once.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class BLEActivity_ViewBinding implements Unbinder {
  private BLEActivity target;

  private View btnTbBackView;

  public BLEActivity_ViewBinding(BLEActivity target) {
    // Searching from the window's decor view means the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BLEActivity_ViewBinding(final BLEActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The back button is bound only to a handler, so its view is kept here just so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "method 'onViewClicked'");
    btnTbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BLEActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvToolbarTitle = null;

    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
  }
}
