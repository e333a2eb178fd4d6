/*
 * Binds views from the home layout to fields of MainHomeFragment, and sends clicks on fourteen of
 * them to its single onViewClicked(View) method. The constructor looks up each id in the source
 * view and casts it to the field's type. For each clickable view it also keeps a private reference
 * and attaches a debouncing listener. unbind undoes this: it clears every fragment field, then
 * removes each listener and drops the private references, and it can succeed only once per
 * binding.
 */
package com.fenvaza.fenvaza.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MainHomeFragment target;

  /**
   * This and the View fields below keep each view that gets a listener, so unbind can detach it
   * after the fragment fields are nulled; the banners and indicators have no such field because
   * nothing is attached to them.
   */
  private View bindView;

  private View telView;

  private View jbrxView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rl6View;

  private View rl7View;

  private View rl8View;

  private View rl9View;

  private View rl10View;

  private View rl11View;

  /**
   * Lookups run in layout order; if an id is absent or has the wrong type, the constructor throws
   * at that point, and the fields and listeners bound so far stay in place.
   */
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description string when the id
    // is not under source, so a missing view fails here rather than as a later null dereference.
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onViewClicked'");
    // castView checks the view against TextView and throws a similar message if the layout uses
    // another class.
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", TextView.class);
    bindView = view;
    // The debouncing listener drops further clicks until a re-enable step posted to the main
    // thread has run, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same method with the clicked view, so the fragment must
        // tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel, "field 'tel' and method 'onViewClicked'");
    target.tel = Utils.castView(view, R.id.tel, "field 'tel'", RelativeLayout.class);
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jbrx, "field 'jbrx' and method 'onViewClicked'");
    target.jbrx = Utils.castView(view, R.id.jbrx, "field 'jbrx'", RelativeLayout.class);
    jbrxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; the top banner gets no listener and
    // so no private View field.
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    // rl1 to rl11 repeat the pattern used for bind: required lookup, cast to RelativeLayout,
    // private reference, debounced click into onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl6, "field 'rl6' and method 'onViewClicked'");
    target.rl6 = Utils.castView(view, R.id.rl6, "field 'rl6'", RelativeLayout.class);
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl7, "field 'rl7' and method 'onViewClicked'");
    target.rl7 = Utils.castView(view, R.id.rl7, "field 'rl7'", RelativeLayout.class);
    rl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl8, "field 'rl8' and method 'onViewClicked'");
    target.rl8 = Utils.castView(view, R.id.rl8, "field 'rl8'", RelativeLayout.class);
    rl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl9, "field 'rl9' and method 'onViewClicked'");
    target.rl9 = Utils.castView(view, R.id.rl9, "field 'rl9'", RelativeLayout.class);
    rl9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl10, "field 'rl10' and method 'onViewClicked'");
    target.rl10 = Utils.castView(view, R.id.rl10, "field 'rl10'", RelativeLayout.class);
    rl10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl11, "field 'rl11' and method 'onViewClicked'");
    target.rl11 = Utils.castView(view, R.id.rl11, "field 'rl11'", RelativeLayout.class);
    rl11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerBottom = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bannerBottom'", Banner.class);
    target.indicatorTop = Utils.findRequiredViewAsType(source, R.id.indicator_top, "field 'indicatorTop'", CircleIndicator.class);
    target.indicatorBottom = Utils.findRequiredViewAsType(source, R.id.indicator_bottom, "field 'indicatorBottom'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before anything else, so a second call sees null
    // and fails at the check below instead of touching the views again.
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the fragment, including the four without listeners, so the
    // fragment no longer holds these views through its fields.
    target.bind = null;
    target.tel = null;
    target.jbrx = null;
    target.bannerTop = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.rl7 = null;
    target.rl8 = null;
    target.rl9 = null;
    target.rl10 = null;
    target.rl11 = null;
    target.bannerBottom = null;
    target.indicatorTop = null;
    target.indicatorBottom = null;

    // Each listener captured the fragment, so detaching it ends the view's reference to the
    // fragment; nulling the View field then leaves this object holding nothing.
    bindView.setOnClickListener(null);
    bindView = null;
    telView.setOnClickListener(null);
    telView = null;
    jbrxView.setOnClickListener(null);
    jbrxView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    rl7View.setOnClickListener(null);
    rl7View = null;
    rl8View.setOnClickListener(null);
    rl8View = null;
    rl9View.setOnClickListener(null);
    rl9View = null;
    rl10View.setOnClickListener(null);
    rl10View = null;
    rl11View.setOnClickListener(null);
    rl11View = null;
  }
}
