/*
 * Binds AllOrderActivity's views: a back button, a date button, two RecyclerViews, several labels
 * and two clickable rows. All four clickable views call onViewClicked with the clicked view, so
 * the activity tells them apart by id. unbind nulls every bound field and detaches the four
 * listeners, and may run only once.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  private View btnBackView;
  private View ibtDateView;
  private View eleallRlView;
  private View hotallRlView;

  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is kept in a private field as well as in the activity field, so unbind
    // can still detach its listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener keeps one enabled flag for every debounced view: a click clears it
    // and posts its reset to the main thread, so further taps are ignored until that reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_date, "field 'ibtDate' and method 'onViewClicked'");
    target.ibtDate = Utils.castView(view, R.id.ibt_date, "field 'ibtDate'", ImageButton.class);
    ibtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler get no listener; findRequiredViewAsType throws an exception
    // naming the field if the id is missing or the view is not of the stated class.
    target.elerv = Utils.findRequiredViewAsType(source, R.id.elelist, "field 'elerv'", RecyclerView.class);
    target.warmrv = Utils.findRequiredViewAsType(source, R.id.warmlist, "field 'warmrv'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.eleall = Utils.findRequiredViewAsType(source, R.id.eleall, "field 'eleall'", TextView.class);
    target.hotall = Utils.findRequiredViewAsType(source, R.id.hotall, "field 'hotall'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // The row containers are cast to RelativeLayout, so changing their type in the layout would
    // make castView throw here.
    view = Utils.findRequiredView(source, R.id.eleall_rl, "field 'eleallRl' and method 'onViewClicked'");
    target.eleallRl = Utils.castView(view, R.id.eleall_rl, "field 'eleallRl'", RelativeLayout.class);
    eleallRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotall_rl, "field 'hotallRl' and method 'onViewClicked'");
    target.hotallRl = Utils.castView(view, R.id.hotall_rl, "field 'hotallRl'", RelativeLayout.class);
    hotallRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eleallTv = Utils.findRequiredViewAsType(source, R.id.eleall_tv, "field 'eleallTv'", TextView.class);
    target.hotallTv = Utils.findRequiredViewAsType(source, R.id.hotall_tv, "field 'hotallTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.btnBack = null;
    target.ibtDate = null;
    target.elerv = null;
    target.warmrv = null;
    target.root = null;
    target.tvTitle = null;
    target.eleall = null;
    target.hotall = null;
    target.tip = null;
    target.eleallRl = null;
    target.hotallRl = null;
    target.eleallTv = null;
    target.hotallTv = null;

    // Detaching each listener removes the anonymous listener's reference to the activity from the
    // view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ibtDateView.setOnClickListener(null);
    ibtDateView = null;
    eleallRlView.setOnClickListener(null);
    eleallRlView = null;
    hotallRlView.setOnClickListener(null);
    hotallRlView = null;
  }
}
