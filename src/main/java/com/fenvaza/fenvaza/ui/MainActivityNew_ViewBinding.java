/*
 * Binds MainActivityNew's single TabView field by id. There is no click handling, so target need
 * not be final, and unbind only nulls that field, throwing if the binding was already cleared.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

import com.ycl.tabview.library.TabView;

public class MainActivityNew_ViewBinding implements Unbinder {
  private MainActivityNew target;

  public MainActivityNew_ViewBinding(MainActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityNew_ViewBinding(MainActivityNew target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks tabView or holds a view of another class under that
    // id.
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", TabView.class);
  }

  @Override
  public void unbind() {
    MainActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
  }
}
