/*
 * Connects KnowledgeActivity to its layout. The constructor looks up the title TextView and the
 * search ClearEditText and stores them in the activity's fields. It also gives each of the eight
 * clickable ids a listener that forwards the click to onViewClicked, keeping each view so unbind
 * can detach it. unbind clears the activity fields and listeners and may run only once; a second
 * call throws. An id wired here but missing from the activity's switch still calls onViewClicked,
 * which then does nothing.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.ClearEditText;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also acts as the flag that makes a second unbind call fail.
   */
  private KnowledgeActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; every listener captures the
   * activity as target.
   */
  private View btnTbBackView;
  private View ibtSearchView;
  private View ibtFwznView;
  private View ibtZfbzView;
  private View ibtFwcnView;
  private View ibtYdcsView;
  private View ibtYdflfgView;
  private View ibtYdcjwtView;

  public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeActivity_ViewBinding(final KnowledgeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent or, for the typed form, when the view has
    // another type; the quoted text names the field or method in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "method 'onViewClicked'");
    btnTbBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its previous click has
    // been reset on the main thread, which limits duplicate onViewClicked calls from fast repeated
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_search, "method 'onViewClicked'");
    ibtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_fwzn, "method 'onViewClicked'");
    ibtFwznView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_zfbz, "method 'onViewClicked'");
    ibtZfbzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_fwcn, "method 'onViewClicked'");
    ibtFwcnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_ydcs, "method 'onViewClicked'");
    ibtYdcsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_ydflfg, "method 'onViewClicked'");
    ibtYdflfgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_ydcjwt, "method 'onViewClicked'");
    ibtYdcjwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind call is caught by the check
    // above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.etSearch = null;

    // Removing each listener drops the view's path back to the activity before the view reference
    // itself is cleared.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    ibtSearchView.setOnClickListener(null);
    ibtSearchView = null;
    ibtFwznView.setOnClickListener(null);
    ibtFwznView = null;
    ibtZfbzView.setOnClickListener(null);
    ibtZfbzView = null;
    ibtFwcnView.setOnClickListener(null);
    ibtFwcnView = null;
    ibtYdcsView.setOnClickListener(null);
    ibtYdcsView = null;
    ibtYdflfgView.setOnClickListener(null);
    ibtYdflfgView = null;
    ibtYdcjwtView.setOnClickListener(null);
    ibtYdcjwtView = null;
  }
}
