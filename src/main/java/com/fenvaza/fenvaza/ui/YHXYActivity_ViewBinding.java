/*
 * Looks up the four views that YHXYActivity declares with @BindView and assigns them to its
 * fields. unbind clears those fields again.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class YHXYActivity_ViewBinding implements Unbinder {
  private YHXYActivity target;

  public YHXYActivity_ViewBinding(YHXYActivity target) {
    // With no source view given, the search root is the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public YHXYActivity_ViewBinding(YHXYActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.btnTbBack = Utils.findRequiredViewAsType(source, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
  }

  @Override
  public void unbind() {
    YHXYActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.wv = null;
    target.tvRightText = null;
  }
}
