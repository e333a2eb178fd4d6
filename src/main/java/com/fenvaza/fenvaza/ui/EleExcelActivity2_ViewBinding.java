/*
 * Binds views in EleExcelActivity2's layout to that activity's fields, and sends clicks on sixteen
 * of those views to the activity's single onViewClicked handler. The constructor resolves each id
 * under a root view and casts it to the field's declared type. For each clickable view it keeps
 * the View in a private field so that unbind can detach its listener later. unbind must run at
 * most once after construction, because a second call throws IllegalStateException. It nulls every
 * bound activity field and then removes the sixteen listeners.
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

public class EleExcelActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound, and the only record of whether unbind has already run: it is
   * non-null from construction until the first unbind.
   */
  private EleExcelActivity2 target;

  /**
   * This and the other View fields below hold only the views that got a click listener, so unbind
   * can reach them even after it has nulled the activity's own fields.
   */
  private View btnTbBackView;

  private View idcardUpView;

  private View idcardDownView;

  private View otherView;

  private View ghxyView;

  private View readTv2View;

  private View readRlView;

  private View isokView;

  private View idcard2UpView;

  private View idcard2DownView;

  private View areacardView;

  private View areaUpView;

  private View areaNoupView;

  private View otherUpView;

  private View otherNoupView;

  private View wanttimeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup fails.
   */
  public EleExcelActivity2_ViewBinding(EleExcelActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and a missing or wrongly typed id throws at that point. Fields
   * bound earlier stay set, and later ones stay null.
   */
  public EleExcelActivity2_ViewBinding(final EleExcelActivity2 target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the error message when the id is missing or has
    // the wrong type; it does not affect binding.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // The debouncing listener drops a click that arrives before the previous bound click's
    // re-enable has been processed, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here with itself as the argument, so onViewClicked must tell
        // the views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept locally, since
    // unbind has no listener to remove from them.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The NiceSpinner is matched by type, so the layout entry for this id must be that widget
    // class or a subclass, or the cast fails at bind time.
    target.documentType = Utils.findRequiredViewAsType(source, R.id.document_type, "field 'documentType'", NiceSpinner.class);
    target.applytype = Utils.findRequiredViewAsType(source, R.id.applytype, "field 'applytype'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", ImageView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ghxy, "field 'ghxy' and method 'onViewClicked'");
    target.ghxy = Utils.castView(view, R.id.ghxy, "field 'ghxy'", ImageView.class);
    ghxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherLl = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    target.readIv = Utils.findRequiredViewAsType(source, R.id.read_iv, "field 'readIv'", ImageView.class);
    target.readTv1 = Utils.findRequiredViewAsType(source, R.id.read_tv_1, "field 'readTv1'", TextView.class);
    // A TextView is made clickable here: setting a click listener on a view also marks it
    // clickable.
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
    // The whole RelativeLayout row gets the same handler as its child text, so a tap on either one
    // reaches onViewClicked with a different id.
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
    // The layout id is remake while the field is remark; renaming one side requires updating this
    // lookup by hand.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remake, "field 'remark'", EditText.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remake_ll, "field 'remarkLl'", LinearLayout.class);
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
    // The other_rl and area_rl layouts are bound only as containers; their child text views carry
    // the click handlers.
    target.otherRl = Utils.findRequiredViewAsType(source, R.id.other_rl, "field 'otherRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wanttime, "field 'wanttime' and method 'onViewClicked'");
    target.wanttime = Utils.castView(view, R.id.wanttime, "field 'wanttime'", TextView.class);
    wanttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups bind display-only views and containers, which the activity can show,
    // hide or fill. None of them has a listener.
    target.documentTypeTv = Utils.findRequiredViewAsType(source, R.id.document_type_tv, "field 'documentTypeTv'", TextView.class);
    target.newdocumentType = Utils.findRequiredViewAsType(source, R.id.newdocument_type, "field 'newdocumentType'", NiceSpinner.class);
    target.newdocumentTypeLl = Utils.findRequiredViewAsType(source, R.id.newdocument_type_ll, "field 'newdocumentTypeLl'", LinearLayout.class);
    target.volumeLl = Utils.findRequiredViewAsType(source, R.id.volume_ll, "field 'volumeLl'", LinearLayout.class);
    target.wanttimeLl = Utils.findRequiredViewAsType(source, R.id.wanttime_ll, "field 'wanttimeLl'", LinearLayout.class);
    target.meternumLl = Utils.findRequiredViewAsType(source, R.id.meternum_ll, "field 'meternumLl'", LinearLayout.class);
    target.meternum = Utils.findRequiredViewAsType(source, R.id.meternum, "field 'meternum'", TextView.class);
  }

  @Override
  public void unbind() {
    EleExcelActivity2 target = this.target;
    // A repeated unbind is rejected here, before anything is cleared, so the second call leaves no
    // partial state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the activity before clearing it, so an exception further down still
    // leaves this object marked as unbound.
    this.target = null;

    // The activity's view fields are nulled so the activity no longer points at views after
    // unbinding, and any later use fails with a NullPointerException.
    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.documentType = null;
    target.applytype = null;
    target.volume = null;
    target.idcardUp = null;
    target.idcardDown = null;
    target.idcardLl = null;
    target.other = null;
    target.ghxy = null;
    target.otherLl = null;
    target.readIv = null;
    target.readTv1 = null;
    target.readTv2 = null;
    target.readTv3 = null;
    target.readRl = null;
    target.isok = null;
    target.idcard2Up = null;
    target.idcard2Down = null;
    target.idcard2Ll = null;
    target.areacard = null;
    target.remark = null;
    target.remarkLl = null;
    target.areaUp = null;
    target.areaNoup = null;
    target.areaRl = null;
    target.otherUp = null;
    target.otherNoup = null;
    target.otherRl = null;
    target.wanttime = null;
    target.documentTypeTv = null;
    target.newdocumentType = null;
    target.newdocumentTypeLl = null;
    target.volumeLl = null;
    target.wanttimeLl = null;
    target.meternumLl = null;
    target.meternum = null;

    // Removing each listener matters because each anonymous listener captures the activity; a view
    // that outlives it would otherwise keep the activity reachable and could still call
    // onViewClicked.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    idcardUpView.setOnClickListener(null);
    idcardUpView = null;
    idcardDownView.setOnClickListener(null);
    idcardDownView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    ghxyView.setOnClickListener(null);
    ghxyView = null;
    readTv2View.setOnClickListener(null);
    readTv2View = null;
    readRlView.setOnClickListener(null);
    readRlView = null;
    isokView.setOnClickListener(null);
    isokView = null;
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
    wanttimeView.setOnClickListener(null);
    wanttimeView = null;
  }
}
