/*
 * Fills the twenty view fields of a BindingActivity from its layout and routes clicks on twelve of
 * them to one onViewClicked(View). The clicked view is passed along, so the activity can tell the
 * twelve apart. Each clickable view is also kept in a private field here so unbind can later
 * remove its listener. Views with no handler, such as the title, cid, the container, the list and
 * the four recycler views, are only assigned. unbind nulls target first, then clears every
 * activity field, then detaches the twelve listeners.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.ClearEditText;

public class BindingActivity_ViewBinding implements Unbinder {
  private BindingActivity target;

  /**
   * There is one field per click-bound view. unbind calls setOnClickListener(null) on each of
   * them, so all must be set by the constructor.
   */
  private View btnTbBackView;
  private View tvRightTextView;
  private View eleCheckNumberView;
  private View eleFeeNumberView;
  private View elePsdView;
  private View eleNextView;
  private View eleCancelView;
  private View typeEleView;
  private View typeWarmView;
  private View typeWyView;
  private View typeWaterView;
  private View findView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be in place.
   */
  public BindingActivity_ViewBinding(BindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    // view is reused as scratch for each click-bound lookup: it is found as a plain View, cast to
    // the field's type, stored, and then given a listener.
    View view;
    // The description string is used only in the error raised when the id is missing, and it names
    // both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap yields one onViewClicked
    // call. The anonymous listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.cid = Utils.findRequiredViewAsType(source, R.id.cid, "field 'cid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ele_check_number, "field 'eleCheckNumber' and method 'onViewClicked'");
    target.eleCheckNumber = Utils.castView(view, R.id.ele_check_number, "field 'eleCheckNumber'", Button.class);
    eleCheckNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ele_fee_number, "field 'eleFeeNumber' and method 'onViewClicked'");
    // eleFeeNumber is a ClearEditText, yet it still gets a click listener, so a tap on this input
    // also reaches onViewClicked with that view as p0.
    target.eleFeeNumber = Utils.castView(view, R.id.ele_fee_number, "field 'eleFeeNumber'", ClearEditText.class);
    eleFeeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ele_psd, "field 'elePsd' and method 'onViewClicked'");
    target.elePsd = Utils.castView(view, R.id.ele_psd, "field 'elePsd'", TextView.class);
    elePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ele_next, "field 'eleNext' and method 'onViewClicked'");
    target.eleNext = Utils.castView(view, R.id.ele_next, "field 'eleNext'", Button.class);
    eleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ele_cancel, "field 'eleCancel' and method 'onViewClicked'");
    target.eleCancel = Utils.castView(view, R.id.ele_cancel, "field 'eleCancel'", Button.class);
    eleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addEleLl is only assigned and has no handler, so unbind just nulls it.
    target.addEleLl = Utils.findRequiredViewAsType(source, R.id.add_ele_ll, "field 'addEleLl'", LinearLayout.class);
    // The four type_* views share the same handler, so which one was tapped is visible only
    // through the argument p0.
    view = Utils.findRequiredView(source, R.id.type_ele, "field 'typeEle' and method 'onViewClicked'");
    target.typeEle = Utils.castView(view, R.id.type_ele, "field 'typeEle'", TextView.class);
    typeEleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_warm, "field 'typeWarm' and method 'onViewClicked'");
    target.typeWarm = Utils.castView(view, R.id.type_warm, "field 'typeWarm'", TextView.class);
    typeWarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_wy, "field 'typeWy' and method 'onViewClicked'");
    target.typeWy = Utils.castView(view, R.id.type_wy, "field 'typeWy'", TextView.class);
    typeWyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_water, "field 'typeWater' and method 'onViewClicked'");
    target.typeWater = Utils.castView(view, R.id.type_water, "field 'typeWater'", TextView.class);
    typeWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find, "field 'find' and method 'onViewClicked'");
    target.find = Utils.castView(view, R.id.find, "field 'find'", Button.class);
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field listView reads id R.id.list, one of the places where the field name and the layout
    // id differ.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    // The four recycler views are plain lookups with no listeners, so nothing about them needs
    // detaching later.
    target.elerv = Utils.findRequiredViewAsType(source, R.id.elerv, "field 'elerv'", RecyclerView.class);
    target.warmrv = Utils.findRequiredViewAsType(source, R.id.warmrv, "field 'warmrv'", RecyclerView.class);
    target.wyrv = Utils.findRequiredViewAsType(source, R.id.wyrv, "field 'wyrv'", RecyclerView.class);
    target.waterrv = Utils.findRequiredViewAsType(source, R.id.waterrv, "field 'waterrv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindingActivity target = this.target;
    // Reading target into a local and nulling the field makes a second unbind throw rather than
    // touch a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared before the listeners are detached. Their order among
    // themselves does not matter, since nothing here reads them again.
    target.btnTbBack = null;
    target.tvRightText = null;
    target.tvToolbarTitle = null;
    target.cid = null;
    target.eleCheckNumber = null;
    target.eleFeeNumber = null;
    target.elePsd = null;
    target.eleNext = null;
    target.eleCancel = null;
    target.addEleLl = null;
    target.typeEle = null;
    target.typeWarm = null;
    target.typeWy = null;
    target.typeWater = null;
    target.find = null;
    target.listView = null;
    target.elerv = null;
    target.warmrv = null;
    target.wyrv = null;
    target.waterrv = null;

    // Removing each listener drops the anonymous instance that captured target, so the views no
    // longer point back to the activity.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    eleCheckNumberView.setOnClickListener(null);
    eleCheckNumberView = null;
    eleFeeNumberView.setOnClickListener(null);
    eleFeeNumberView = null;
    elePsdView.setOnClickListener(null);
    elePsdView = null;
    eleNextView.setOnClickListener(null);
    eleNextView = null;
    eleCancelView.setOnClickListener(null);
    eleCancelView = null;
    typeEleView.setOnClickListener(null);
    typeEleView = null;
    typeWarmView.setOnClickListener(null);
    typeWarmView = null;
    typeWyView.setOnClickListener(null);
    typeWyView = null;
    typeWaterView.setOnClickListener(null);
    typeWaterView = null;
    findView.setOnClickListener(null);
    findView = null;
  }
}
