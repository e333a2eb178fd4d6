/*
 * Binds EleProgressActivity's back button, toolbar title and an XRecyclerView field by id, and
 * fails at bind time if any of them is missing or has another class. No listeners are attached
 * here, so unbind only nulls the three fields, and it throws if the binding was already cleared.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EleProgressActivity_ViewBinding implements Unbinder {
  private EleProgressActivity target;

  public EleProgressActivity_ViewBinding(EleProgressActivity target) {
    // Looks up views in the activity window's decor view, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EleProgressActivity_ViewBinding(final EleProgressActivity target, View source) {
    this.target = target;

    target.btnTbBack = Utils.findRequiredViewAsType(source, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.xr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'xr'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EleProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.xr = null;
  }
}
