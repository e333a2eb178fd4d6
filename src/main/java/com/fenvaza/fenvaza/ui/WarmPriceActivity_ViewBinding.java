/*
 * Looks up four views of the warm price screen, rl, gridLayout, the back button and the toolbar
 * title, and stores them in WarmPriceActivity's fields. No listener is attached, not even to
 * btnTbBack, so unbind only nulls the fields; it throws if called a second time.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class WarmPriceActivity_ViewBinding implements Unbinder {
  private WarmPriceActivity target;

  public WarmPriceActivity_ViewBinding(WarmPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or the view is not the named class; grid_layout must be
   * an android.widget.GridLayout.
   */
  public WarmPriceActivity_ViewBinding(final WarmPriceActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
    target.btnTbBack = Utils.findRequiredViewAsType(source, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WarmPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.gridLayout = null;
    target.btnTbBack = null;
    target.tvToolbarTitle = null;
  }
}
