/*
 * Serves as the base for pages that make network calls. Every response can be passed through
 * handleResponse, which logs the user out on code 401. Failed requests go through handleError,
 * which shows a message picked by errorMessage. Logging out clears the saved user and opens the
 * login page on an empty task, so no page that needs a login is left behind. Each page also gets a
 * loading dialog that lives from onCreate to onDestroy, and a phone and password check used before
 * login-style requests.
 */
package com.fenvaza.fenvaza;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.lzy.okgo.model.Response;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 访问网络的页面的基类：统一处理接口返回码（401 = 登录失效）和请求错误
 */
public class BaseHttpActivity extends MyBaseActivity {

    /** 接口约定：登录信息失效 */
    public static final int CODE_TOKEN_INVALID = 401;

    /**
     * The dialog is created in onCreate and closed in onDestroy, so subclasses can use it anywhere
     * in between.
     */
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
    }

    /**
     * 检查接口返回码：401 表示登录已失效，清除本地登录信息并回到登录页。其余返回码由调用方处理。
     */
    public <T> void handleResponse(Response<T> response) {
        if (response == null) {
            return;
        }
        // Both the HTTP status and the code inside the JSON body are checked. An HTTP 200 whose
        // body carries code 401 still logs the user out. Any other code, including 0, is left to
        // the caller.
        if (response.code() == CODE_TOKEN_INVALID || getBodyCode(response.body()) == CODE_TOKEN_INVALID) {
            exit();
        }
    }

    /**
     * 请求失败（网络错误、服务器错误、解析错误）时的提示；HTTP 401 同样按登录失效处理。
     */
    public <T> void handleError(Response<T> response) {
        if (response == null) {
            return;
        }
        // Only the HTTP status is checked here. A body code of 401 is handled only by
        // handleResponse.
        if (response.code() == CODE_TOKEN_INVALID) {
            showMsg("登录信息已失效，请重新登录");
            exit();
            return;
        }
        showMsg(errorMessage(response));
    }

    /** 请求失败时给用户看的文字 */
    public static String errorMessage(Response<?> response) {
        // Exception types are checked before status codes. Examples: a timeout gives the timeout
        // text; status 503 gives the server text; status 404 gives the failure text with 404 in
        // brackets; a 200 whose body failed to parse falls through to the last line.
        Throwable e = response.getException();
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (response.code() >= 500) {
            return "服务器异常，请稍后重试";
        }
        if (response.code() >= 400) {
            return "请求失败（" + response.code() + "）";
        }
        return "数据异常，请稍后重试";
    }

    /** 读出返回体的 code（所有返回实体都有 int getCode()），读不到时返回 0 */
    static int getBodyCode(Object body) {
        // Plain-string bodies have no code. getMethod finds only public methods, and any
        // reflection failure or non-Integer result gives 0. Because of this, 0 means success or
        // unknown and can never match 401.
        if (body == null || body instanceof String) {
            return 0;
        }
        try {
            Method getCode = body.getClass().getMethod("getCode");
            Object code = getCode.invoke(body);
            if (code instanceof Integer) {
                return (Integer) code;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * 校验手机号与密码，不通过时提示并返回 false
     */
    public boolean checkInput(String phone, String pwd) {
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号");
            return false;
        }
        if (!StringUtil.isPhone(phone)) {
            showMsg("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            showMsg("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * 登录失效或退出登录：清除本地登录信息，清空页面栈并打开登录页
     */
    public void exit() {
        // The saved login is cleared before navigating, so the login page opens with no stored
        // user.
        SaveUserInfo.logoutUser(this);
        exitToLogin(LoginActivity.class);
    }

    /**
     * 清空页面栈后打开登录页
     */
    public void exitToLogin(Class<?> loginClass) {
        Intent intent = new Intent(this, loginClass);
        // NEW_TASK together with CLEAR_TASK removes every page in the back stack. Back cannot
        // return to a page that needed the old login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 回到首页，关闭其上的页面
     */
    public void goToMainActivity() {
        Intent intent = new Intent(this, MainActivityNew.class);
        // CLEAR_TOP closes the pages above an existing home page. SINGLE_TOP reuses that instance
        // instead of creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before super.onDestroy stops it from staying attached to a destroyed
        // window.
        if (mLoadingDialog != null) {
            mLoadingDialog.close();
        }
        super.onDestroy();
    }
}
