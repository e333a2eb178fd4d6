/*
 * Finds the back button, toolbar title and recycler view by id and stores them in
 * PushMessageActivity. unbind nulls them again. No listeners are attached, so unbind has none to
 * remove.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PushMessageActivity_ViewBinding implements Unbinder {
  private PushMessageActivity target;

  public PushMessageActivity_ViewBinding(PushMessageActivity target) {
    // Looks under the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public PushMessageActivity_ViewBinding(PushMessageActivity target, View source) {
    this.target = target;

    target.btnTbBack = Utils.findRequiredViewAsType(source, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushMessageActivity target = this.target;
    // Guards against a repeat unbind by checking the already-nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.rv = null;
  }
}
