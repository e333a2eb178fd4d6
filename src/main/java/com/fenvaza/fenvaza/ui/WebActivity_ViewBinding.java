/*
 * Stores WebActivity's back button, toolbar title and wv from the window into the activity's
 * fields and nulls them again in unbind, which throws on a second call. No click listener is set
 * here.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target need not be final here because no anonymous listener captures it.
   */
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.btnTbBack = Utils.findRequiredViewAsType(source, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Nulling this.target first makes the check above fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.wv = null;
  }
}
