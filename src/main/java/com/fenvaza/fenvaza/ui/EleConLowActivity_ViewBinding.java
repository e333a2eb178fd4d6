/*
 * Binds EleConLowActivity's toolbar title, back button, content and time views by id. Taps on the
 * back button go to the activity's onViewClicked through a debounced listener. A missing id, or a
 * view whose class does not match its field, throws while binding. unbind nulls the four fields,
 * detaches the listener and throws if the binding was already cleared.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class EleConLowActivity_ViewBinding implements Unbinder {
  private EleConLowActivity target;

  private View btnTbBackView;

  public EleConLowActivity_ViewBinding(EleConLowActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EleConLowActivity_ViewBinding(final EleConLowActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // Debounced: a second tap that arrives before the first is handled does not call onViewClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    EleConLowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.btnTbBack = null;
    target.textContent = null;
    target.time = null;

    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
  }
}
