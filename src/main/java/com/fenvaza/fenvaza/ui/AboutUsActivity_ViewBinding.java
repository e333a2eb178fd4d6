/*
 * Binds AboutUsActivity's views: the constructor finds each required view by id, stores it in the
 * activity's field, and routes back-button clicks to onViewClicked; unbind clears those fields and
 * the listener, and may run only once.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View btnTbBackView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // findRequiredView throws if the id is absent in source, naming the field and method in the
    // message; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // Only the back button has a listener here, so onViewClicked is called with no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.tvYhxy = null;
    target.version = null;
    target.btnTbBack = null;
    target.tvToolbarTitle = null;

    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
  }
}
