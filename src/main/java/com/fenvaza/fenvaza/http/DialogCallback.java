/*
 * Adds a modal spinner to the JSON callback: the dialog is built once in the constructor, shown in
 * onStart and dismissed in onFinish.
 */
package com.fenvaza.fenvaza.http;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.Request;

/**
 * 请求期间显示“请求网络中...”进度框，结束后关闭
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity activity;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        this.activity = activity;
        initDialog(activity);
    }

    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Does not show the dialog over an activity that is finishing, and does not show it a
        // second time if it is already visible.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
