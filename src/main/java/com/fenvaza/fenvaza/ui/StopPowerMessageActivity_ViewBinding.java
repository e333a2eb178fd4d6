/*
 * Binds StopPowerMessageActivity's views in ButterKnife style: the constructor looks up all
 * thirteen bound fields by ID under a root view and wires the back button's clicks to
 * onViewClicked. unbind clears those fields and the listener exactly once.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class StopPowerMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private StopPowerMessageActivity target;

    /**
     * Holds the back button apart from target.btnTbBack so unbind can still detach the listener
     * after the activity fields are nulled.
     */
    private View btnTbBackView;

    @UiThread
    public StopPowerMessageActivity_ViewBinding(StopPowerMessageActivity target) {
        // Searching from the window's decor view means setContentView must already have run, as it
        // does in onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StopPowerMessageActivity_ViewBinding(final StopPowerMessageActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
        target.tvNotifyStoptime = Utils.findRequiredViewAsType(source, R.id.tv_notify_stoptime, "field 'tvNotifyStoptime'", TextView.class);
        target.tvNotifyClosingtime = Utils.findRequiredViewAsType(source, R.id.tv_notify_closingtime, "field 'tvNotifyClosingtime'", TextView.class);
        target.tvNotifyCause = Utils.findRequiredViewAsType(source, R.id.tv_notify_cause, "field 'tvNotifyCause'", TextView.class);
        target.tvNotifyStoparea = Utils.findRequiredViewAsType(source, R.id.tv_notify_stoparea, "field 'tvNotifyStoparea'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        // The back button is both a field and a click target, so it is fetched as a plain View
        // first and then cast to ImageButton for the field; castView throws if the type does not
        // match.
        view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
        target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
        btnTbBackView = view;
        // The debounce keeps a quick double tap from calling finish() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each lookup is independent, so the rows can come after the listener is set, but any
        // missing ID aborts the constructor with an exception.
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StopPowerMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.tvNotifyTitle = null;
        target.tvNotifyStoptime = null;
        target.tvNotifyClosingtime = null;
        target.tvNotifyCause = null;
        target.tvNotifyStoparea = null;
        target.iv = null;
        target.btnTbBack = null;
        target.ll1 = null;
        target.ll2 = null;
        target.tvNotify = null;
        target.ll3 = null;
        target.ll4 = null;

        // Dropping the listener stops the button from keeping a reference to the activity through
        // the anonymous listener, which captures target.
        btnTbBackView.setOnClickListener(null);
        btnTbBackView = null;
    }
}
