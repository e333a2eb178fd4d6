/*
 * Binds the six menu tiles and the root layout of MainEnergyFragment, and gives each tile a
 * debouncing click listener that calls the fragment's onViewClicked with the clicked view. The
 * tile views are also kept in this class's own fields. That way unbind can still detach their
 * listeners after it has nulled the fragment's fields. unbind may run only once.
 */
package com.fenvaza.fenvaza.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class MainEnergyFragment_ViewBinding implements Unbinder {
  private MainEnergyFragment target;

  /**
   * These views stay referenced here, apart from the fragment's fields, so unbind can remove their
   * listeners after clearing the target.
   */
  private View rl1Click;
  private View rl2Click;
  private View rl3Click;
  private View rl4Click;
  private View rl5Click;
  private View rl6Click;

  /**
   * The fragment passes its inflated root view as source, and every lookup below searches only
   * inside that view.
   */
  public MainEnergyFragment_ViewBinding(final MainEnergyFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is not in the layout. The quoted text names both the field and the click
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it to the fragment
    // field.
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    rl1Click = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap does not open a popup or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked tile, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    rl3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    rl4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    rl5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl6, "field 'rl6' and method 'onViewClicked'");
    target.rl6 = Utils.castView(view, R.id.rl6, "field 'rl6'", RelativeLayout.class);
    rl6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // root only gets a field and no listener, because the fragment uses it as the anchor for
    // showing its popups.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainEnergyFragment target = this.target;
    // A second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.root = null;

    // Removing each listener drops its reference to the fragment, so the tile views no longer keep
    // the fragment reachable.
    rl1Click.setOnClickListener(null);
    rl1Click = null;
    rl2Click.setOnClickListener(null);
    rl2Click = null;
    rl3Click.setOnClickListener(null);
    rl3Click = null;
    rl4Click.setOnClickListener(null);
    rl4Click = null;
    rl5Click.setOnClickListener(null);
    rl5Click = null;
    rl6Click.setOnClickListener(null);
    rl6Click = null;
  }
}
