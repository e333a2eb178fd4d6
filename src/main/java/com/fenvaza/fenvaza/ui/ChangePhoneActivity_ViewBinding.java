/*
 * Connects ChangePhoneActivity's annotated fields to views in its layout and sends clicks on the
 * back, get-code and submit buttons to onViewClicked. The one-argument constructor searches the
 * window's decor view; the two-argument one searches under the given root and throws if a required
 * id is missing or has the wrong type. The three clickable views are kept so unbind can take their
 * listeners off. unbind nulls every bound field on the target, and a second call throws.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.ClearEditText;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    /**
     * Held only so unbind can remove the back button's listener.
     */
    private View view7f08008e;

    /**
     * Held only so unbind can remove the get-code button's listener.
     */
    private View view7f080085;

    /**
     * Held only so unbind can remove the submit button's listener.
     */
    private View view7f08008d;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
        target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
        view7f08008e = view;
        // DebouncingOnClickListener ignores repeat clicks until the first has been handled on the
        // main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", ClearEditText.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", ClearEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        view7f080085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_summit, "field 'btnSubmit'", Button.class);
        view7f08008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of
        // dereferencing nulled views further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTbBack = null;
        target.tvToolbarTitle = null;
        target.etOldPhone = null;
        target.etNewPhone = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.btnSubmit = null;

        // Taking the listeners off drops their hold on the activity, which each anonymous listener
        // captures as target.
        view7f08008e.setOnClickListener(null);
        view7f08008e = null;
        view7f080085.setOnClickListener(null);
        view7f080085 = null;
        view7f08008d.setOnClickListener(null);
        view7f08008d = null;
    }
}
