/*
 * Binds OnlineCustomerActivity's message input, text views and list by id. Taps on four views,
 * btn_back, ibt_call, ibt_history and send_mess, all go to the same onViewClicked, which must
 * branch on the clicked view's id. Back and call are also stored as ImageButton fields, while the
 * history and send_mess views are found only for their clicks. Every lookup is required, so the
 * layout must hold all eight ids with matching classes. unbind nulls the six fields, removes all
 * four listeners and throws if it is called twice.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class OnlineCustomerActivity_ViewBinding implements Unbinder {
  private OnlineCustomerActivity target;

  private View btnBackView;
  private View ibtCallView;
  private View ibtHistoryView;
  /**
   * Four view references kept only so that unbind can remove their listeners; two of them have no
   * matching activity field.
   */
  private View sendMessView;

  public OnlineCustomerActivity_ViewBinding(OnlineCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineCustomerActivity_ViewBinding(final OnlineCustomerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textShow = Utils.findRequiredViewAsType(source, R.id.text_show, "field 'textShow'", TextView.class);
    // The editText field comes from the id input_text and must be an EditText or a subclass.
    target.editText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibt_call, "field 'ibtCall' and method 'onViewClicked'");
    target.ibtCall = Utils.castView(view, R.id.ibt_call, "field 'ibtCall'", ImageButton.class);
    ibtCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.historylist = Utils.findRequiredViewAsType(source, R.id.historylist, "field 'historylist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibt_history, "method 'onViewClicked'");
    ibtHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_mess, "method 'onViewClicked'");
    sendMessView = view;
    // Debounced, so a quick second tap on send_mess that arrives before the first is handled does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textShow = null;
    target.editText = null;
    target.ibtCall = null;
    target.listView = null;
    target.historylist = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ibtCallView.setOnClickListener(null);
    ibtCallView = null;
    ibtHistoryView.setOnClickListener(null);
    ibtHistoryView = null;
    sendMessView.setOnClickListener(null);
    sendMessView = null;
  }
}
