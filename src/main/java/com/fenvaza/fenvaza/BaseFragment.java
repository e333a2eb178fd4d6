/*
 * Gives home-tab fragments the same navigation, toast and request-error helpers as the activities.
 * Error handling is passed to the host activity when it is a BaseHttpActivity, so the login-expiry
 * logic lives in one place.
 */
package com.fenvaza.fenvaza;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.model.Response;

/**
 * 首页各标签页的基类：页面跳转、提示和请求错误处理
 */
public class BaseFragment extends Fragment {

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void goActivity(Class<?> cls, Intent intent) {
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }

    /** 打开页面并带上标题（extra "title"） */
    public void goActivityWithTitle(Class<?> cls, String title) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void showMsg(String msg) {
        // getActivity() is null once the fragment is detached, for example when a late network
        // callback arrives, so the toast is skipped rather than failing.
        if (getActivity() != null) {
            ToastUtil.showToastShort(getActivity(), msg);
        }
    }

    /** 请求失败：交给宿主页面统一处理（网络错误提示，HTTP 401 回到登录页） */
    public <T> void handleError(Response<T> response) {
        // Only a BaseHttpActivity host gets the HTTP 401 handling that logs the user out. Any
        // other host only shows the error text. With no host, or with a null response, nothing
        // happens.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseHttpActivity) {
            ((BaseHttpActivity) activity).handleError(response);
        } else if (activity != null && response != null) {
            ToastUtil.showToastShort(activity, BaseHttpActivity.errorMessage(response));
        }
    }
}
