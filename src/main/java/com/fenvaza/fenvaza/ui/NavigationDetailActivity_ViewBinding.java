/*
 * Implements ButterKnife's Unbinder for NavigationDetailActivity. The constructor looks up each
 * required view under the given root, assigns it to the activity's package-visible field, and
 * routes clicks on the five buttons to onViewClicked. Those click targets are also kept in private
 * fields, so unbind can detach their listeners after nulling the activity fields. The
 * single-argument constructor uses the window decor view as the root, so it needs setContentView
 * to have run.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class NavigationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind sees null and throws.
   */
  private NavigationDetailActivity target;

  private View viewBtnBack;

  private View viewBtnBus;

  private View viewBtnCar;

  private View viewBtnWalk;

  private View viewBtnBackMain;

  public NavigationDetailActivity_ViewBinding(NavigationDetailActivity target) {
    // Searching from the decor view reaches the views inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationDetailActivity_ViewBinding(final NavigationDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if
    // R.id.btn_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBarLeft = Utils.findRequiredViewAsType(source, R.id.ll_bar_left, "field 'llBarLeft'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tvWorkingDay = Utils.findRequiredViewAsType(source, R.id.tv_working_day, "field 'tvWorkingDay'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bus, "field 'btnBus' and method 'onViewClicked'");
    target.btnBus = Utils.castView(view, R.id.btn_bus, "field 'btnBus'", TextView.class);
    viewBtnBus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car, "field 'btnCar' and method 'onViewClicked'");
    target.btnCar = Utils.castView(view, R.id.btn_car, "field 'btnCar'", TextView.class);
    viewBtnCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_walk, "field 'btnWalk' and method 'onViewClicked'");
    target.btnWalk = Utils.castView(view, R.id.btn_walk, "field 'btnWalk'", TextView.class);
    viewBtnWalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scShowView = Utils.findRequiredViewAsType(source, R.id.sc_show_view, "field 'scShowView'", ScrollView.class);
    target.navigationName = Utils.findRequiredViewAsType(source, R.id.navigation_name, "field 'navigationName'", TextView.class);
    // btn_back_main has no matching field in the activity, so only its view and listener are kept
    // here.
    view = Utils.findRequiredView(source, R.id.btn_back_main, "method 'onViewClicked'");
    viewBtnBackMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first so the activity no longer references the bound views.
    target.btnBack = null;
    target.tvTitle = null;
    target.llBarLeft = null;
    target.mapView = null;
    target.tvWorkingDay = null;
    target.tvAddress = null;
    target.tvBusinessTime = null;
    target.btnBus = null;
    target.btnCar = null;
    target.btnWalk = null;
    target.scShowView = null;
    target.navigationName = null;

    // Each stored button loses its listener, dropping the anonymous class that references target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnBus.setOnClickListener(null);
    viewBtnBus = null;
    viewBtnCar.setOnClickListener(null);
    viewBtnCar = null;
    viewBtnWalk.setOnClickListener(null);
    viewBtnWalk = null;
    viewBtnBackMain.setOnClickListener(null);
    viewBtnBackMain = null;
  }
}
