/*
 * Binds PayRecordDetailActivity in ButterKnife style: the constructor looks up each view by ID
 * under a root view, stores it in the activity's field, and hooks the back button to
 * onViewClicked. unbind reverses this once, nulling the fields and detaching the listener.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

public class PayRecordDetailActivity_ViewBinding implements Unbinder {
    private PayRecordDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener, because the back button has no field in
     * the activity.
     */
    private View btnTbBackView;

    @UiThread
    public PayRecordDetailActivity_ViewBinding(PayRecordDetailActivity target) {
        // With no root given, the window's decor view is searched, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayRecordDetailActivity_ViewBinding(final PayRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the ID is absent or the view has another type, so a
        // layout change fails here rather than later as a null field.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.textUserType = Utils.findRequiredViewAsType(source, R.id.text_user_type, "field 'textUserType'", TextView.class);
        target.textChargeMoney = Utils.findRequiredViewAsType(source, R.id.text_charge_money, "field 'textChargeMoney'", TextView.class);
        target.textLoginName = Utils.findRequiredViewAsType(source, R.id.text_login_name, "field 'textLoginName'", TextView.class);
        target.textMisUser = Utils.findRequiredViewAsType(source, R.id.text_mis_user, "field 'textMisUser'", TextView.class);
        target.textChargeRecord = Utils.findRequiredViewAsType(source, R.id.text_charge_record, "field 'textChargeRecord'", TextView.class);
        target.textChargeDate = Utils.findRequiredViewAsType(source, R.id.text_charge_date, "field 'textChargeDate'", TextView.class);
        target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_tb_back, "method 'onViewClicked'");
        btnTbBackView = view;
        // The debouncing listener drops clicks that come right after a previous one, so a quick
        // double tap calls finish() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayRecordDetailActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.textUserType = null;
        target.textChargeMoney = null;
        target.textLoginName = null;
        target.textMisUser = null;
        target.textChargeRecord = null;
        target.textChargeDate = null;
        target.textStatus = null;

        btnTbBackView.setOnClickListener(null);
        btnTbBackView = null;
    }
}
