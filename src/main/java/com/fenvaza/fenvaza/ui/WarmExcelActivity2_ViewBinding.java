/*
 * Wires WarmExcelActivity2 to the widgets of its window, using ButterKnife's Utils to find each
 * view by id and cast it to the field's type. Sixteen of those views also get a
 * DebouncingOnClickListener that passes every click to the activity's one onViewClicked(View)
 * handler. The constructor must run after the activity's layout is in place, and unbind() undoes
 * it once: it nulls every field it set, removes each click listener and then refuses further
 * calls.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.spinner.NiceSpinner;

/**
 * Holds the activity and the sixteen clickable views from construction until unbind(), so that
 * unbind() can reach the same listeners it attached.
 */
public class WarmExcelActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); a null value is how unbind()
   * detects that it has already run.
   */
  private WarmExcelActivity2 target;

  /**
   * This and the other fields of type View are kept only for views that were given a click
   * listener, so unbind() can remove that listener; views bound without a listener are not kept
   * here.
   */
  private View btnTbBackView;

  private View idcardUpView;

  private View idcardDownView;

  private View ghxyView;

  private View otherView;

  private View readTv2View;

  private View readRlView;

  private View isokView;

  private View readTv4View;

  private View idcard2UpView;

  private View idcard2DownView;

  private View areacardView;

  private View areaUpView;

  private View areaNoupView;

  private View otherUpView;

  private View otherNoupView;

  /**
   * Searches the activity's whole decor view, so the content view must already be set; otherwise
   * the first lookup, for R.id.btn_tb_back, throws.
   */
  public WarmExcelActivity2_ViewBinding(WarmExcelActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence; if any lookup or cast throws partway, the fields and listeners set
   * before it stay in place, since nothing here rolls them back.
   */
  public WarmExcelActivity2_ViewBinding(final WarmExcelActivity2 target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and the method that need this view, and is used only
    // to build the exception message when R.id.btn_tb_back is absent from source.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    // castView checks the found view against ImageButton and throws, again quoting the
    // description, if the layout declares a different widget type under this id.
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument, so the activity
        // must tell the sixteen views apart from that argument, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the find and the cast in one call; views bound this way get no
    // listener and need no saved View field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The spinner is the project's own NiceSpinner class, so the layout must declare that exact
    // widget type for the cast to pass.
    target.documentType = Utils.findRequiredViewAsType(source, R.id.document_type, "field 'documentType'", NiceSpinner.class);
    target.applytype = Utils.findRequiredViewAsType(source, R.id.applytype, "field 'applytype'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idcard_up, "field 'idcardUp' and method 'onViewClicked'");
    target.idcardUp = Utils.castView(view, R.id.idcard_up, "field 'idcardUp'", ImageView.class);
    idcardUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_down, "field 'idcardDown' and method 'onViewClicked'");
    target.idcardDown = Utils.castView(view, R.id.idcard_down, "field 'idcardDown'", ImageView.class);
    idcardDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcardLl = Utils.findRequiredViewAsType(source, R.id.idcard_ll, "field 'idcardLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ghxy, "field 'ghxy' and method 'onViewClicked'");
    target.ghxy = Utils.castView(view, R.id.ghxy, "field 'ghxy'", ImageView.class);
    ghxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", ImageView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherLl = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    target.readIv = Utils.findRequiredViewAsType(source, R.id.read_iv, "field 'readIv'", ImageView.class);
    target.readTv1 = Utils.findRequiredViewAsType(source, R.id.read_tv_1, "field 'readTv1'", TextView.class);
    // A plain TextView is made clickable here simply by attaching the listener, so taps on this
    // text reach onViewClicked like the image and button views do.
    view = Utils.findRequiredView(source, R.id.read_tv_2, "field 'readTv2' and method 'onViewClicked'");
    target.readTv2 = Utils.castView(view, R.id.read_tv_2, "field 'readTv2'", TextView.class);
    readTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.readTv3 = Utils.findRequiredViewAsType(source, R.id.read_tv_3, "field 'readTv3'", TextView.class);
    // The whole RelativeLayout gets a listener too, so a tap anywhere inside it that no child
    // consumes is delivered with the layout itself as the clicked view.
    view = Utils.findRequiredView(source, R.id.read_rl, "field 'readRl' and method 'onViewClicked'");
    target.readRl = Utils.castView(view, R.id.read_rl, "field 'readRl'", RelativeLayout.class);
    readRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isok, "field 'isok' and method 'onViewClicked'");
    target.isok = Utils.castView(view, R.id.isok, "field 'isok'", Button.class);
    isokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_4, "field 'readTv4' and method 'onViewClicked'");
    target.readTv4 = Utils.castView(view, R.id.read_tv_4, "field 'readTv4'", TextView.class);
    readTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard2_up, "field 'idcard2Up' and method 'onViewClicked'");
    target.idcard2Up = Utils.castView(view, R.id.idcard2_up, "field 'idcard2Up'", ImageView.class);
    idcard2UpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard2_down, "field 'idcard2Down' and method 'onViewClicked'");
    target.idcard2Down = Utils.castView(view, R.id.idcard2_down, "field 'idcard2Down'", ImageView.class);
    idcard2DownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcard2Ll = Utils.findRequiredViewAsType(source, R.id.idcard2_ll, "field 'idcard2Ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.areacard, "field 'areacard' and method 'onViewClicked'");
    target.areacard = Utils.castView(view, R.id.areacard, "field 'areacard'", ImageView.class);
    areacardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaLl = Utils.findRequiredViewAsType(source, R.id.area_ll, "field 'areaLl'", LinearLayout.class);
    // The field is named remark but the id is R.id.remake, and likewise remarkLl uses
    // R.id.remake_ll; a search for one spelling will not find the other.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remake, "field 'remark'", EditText.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remake_ll, "field 'remarkLl'", LinearLayout.class);
    // areaUp and areaNoup, like otherUp and otherNoup below, are TextViews with their own
    // listeners, so each pair sends two separate views to the same handler.
    view = Utils.findRequiredView(source, R.id.area_up, "field 'areaUp' and method 'onViewClicked'");
    target.areaUp = Utils.castView(view, R.id.area_up, "field 'areaUp'", TextView.class);
    areaUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_noup, "field 'areaNoup' and method 'onViewClicked'");
    target.areaNoup = Utils.castView(view, R.id.area_noup, "field 'areaNoup'", TextView.class);
    areaNoupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaRl = Utils.findRequiredViewAsType(source, R.id.area_rl, "field 'areaRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.other_up, "field 'otherUp' and method 'onViewClicked'");
    target.otherUp = Utils.castView(view, R.id.other_up, "field 'otherUp'", TextView.class);
    otherUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_noup, "field 'otherNoup' and method 'onViewClicked'");
    target.otherNoup = Utils.castView(view, R.id.other_noup, "field 'otherNoup'", TextView.class);
    otherNoupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherRl = Utils.findRequiredViewAsType(source, R.id.other_rl, "field 'otherRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of this method still
    // reaches the activity while a second call already sees null and throws.
    WarmExcelActivity2 target = this.target;
    // Calling unbind() twice is an error rather than a no-op, so callers must make sure it runs at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every one of the thirty-one fields the constructor set, so the activity holds no
    // widget references after unbinding.
    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.documentType = null;
    target.applytype = null;
    target.reason = null;
    target.idcardUp = null;
    target.idcardDown = null;
    target.idcardLl = null;
    target.ghxy = null;
    target.other = null;
    target.otherLl = null;
    target.readIv = null;
    target.readTv1 = null;
    target.readTv2 = null;
    target.readTv3 = null;
    target.readRl = null;
    target.isok = null;
    target.readTv4 = null;
    target.idcard2Up = null;
    target.idcard2Down = null;
    target.idcard2Ll = null;
    target.areacard = null;
    target.areaLl = null;
    target.remark = null;
    target.remarkLl = null;
    target.areaUp = null;
    target.areaNoup = null;
    target.areaRl = null;
    target.otherUp = null;
    target.otherNoup = null;
    target.otherRl = null;

    // Each listener is removed before its stored view reference is dropped; the anonymous
    // listeners hold the activity, so leaving them attached would keep it reachable through the
    // views.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    idcardUpView.setOnClickListener(null);
    idcardUpView = null;
    idcardDownView.setOnClickListener(null);
    idcardDownView = null;
    ghxyView.setOnClickListener(null);
    ghxyView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    readTv2View.setOnClickListener(null);
    readTv2View = null;
    readRlView.setOnClickListener(null);
    readRlView = null;
    isokView.setOnClickListener(null);
    isokView = null;
    readTv4View.setOnClickListener(null);
    readTv4View = null;
    idcard2UpView.setOnClickListener(null);
    idcard2UpView = null;
    idcard2DownView.setOnClickListener(null);
    idcard2DownView = null;
    areacardView.setOnClickListener(null);
    areacardView = null;
    areaUpView.setOnClickListener(null);
    areaUpView = null;
    areaNoupView.setOnClickListener(null);
    areaNoupView = null;
    otherUpView.setOnClickListener(null);
    otherUpView = null;
    otherNoupView.setOnClickListener(null);
    otherNoupView = null;
  }
}
