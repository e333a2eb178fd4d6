/*
 * Binds NewsWebActivity's toolbar back button, toolbar title, web view and right-hand text view
 * from a root view, and clears those fields in unbind. No click listeners are attached here, so
 * unbind only nulls fields.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class NewsWebActivity_ViewBinding implements Unbinder {
  private NewsWebActivity target;

  public NewsWebActivity_ViewBinding(NewsWebActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsWebActivity_ViewBinding(NewsWebActivity target, View source) {
    this.target = target;

    target.btnTbBack = Utils.findRequiredViewAsType(source, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsWebActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.wv = null;
    target.tvRightText = null;
  }
}
