/*
 * Binds EleConHighActivity's back button, toolbar title, time and content text views by id, and
 * sends taps on the back button to the activity's onViewClicked. Every lookup is required, so
 * binding fails if the layout lacks any of the four ids or holds the back button as something
 * other than an ImageButton. unbind clears the four fields and the one listener, and throws if it
 * is called a second time.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class EleConHighActivity_ViewBinding implements Unbinder {
  private EleConHighActivity target;

  /**
   * Held only so that unbind can detach the click listener installed on this view.
   */
  private View btnTbBackView;

  public EleConHighActivity_ViewBinding(EleConHighActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener captures it.
   */
  public EleConHighActivity_ViewBinding(final EleConHighActivity target, View source) {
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
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EleConHighActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.time = null;
    target.textContent = null;

    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
  }
}
