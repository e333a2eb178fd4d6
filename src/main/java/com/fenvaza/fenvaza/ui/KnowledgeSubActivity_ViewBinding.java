/*
 * Binds KnowledgeSubActivity's back button, toolbar title, search input, list and empty-state
 * text. Taps on the back and search buttons both go to one onViewClicked, which must tell them
 * apart by the clicked view's id. Every id is required, and the search input must be a
 * ClearEditText. unbind nulls the five fields, removes both listeners and throws if it is run
 * twice.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.ClearEditText;

public class KnowledgeSubActivity_ViewBinding implements Unbinder {
  private KnowledgeSubActivity target;

  private View btnTbBackView;
  /**
   * The search button has no activity field; this reference exists only so that unbind can detach
   * its listener.
   */
  private View btnSearchView;

  public KnowledgeSubActivity_ViewBinding(KnowledgeSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeSubActivity_ViewBinding(final KnowledgeSubActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The search box is found under the id text_serach and must be a ClearEditText or a subclass,
    // or castView throws.
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_serach, "field 'textSearch'", ClearEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    // Debounced like the back button: a repeat tap that arrives before the first is processed is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.textSearch = null;
    target.listView = null;
    target.tvEmpty = null;

    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
