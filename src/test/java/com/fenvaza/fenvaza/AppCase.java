package com.fenvaza.fenvaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvaza.fenvaza.bean.UserInfo;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.server.BackendServer;
import com.fenvaza.server.Model;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/** Common ground of the app's tests: the backend stand-in, a fresh state, and waiting for requests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        server.reset();
        OkGo.getInstance().cancelAll();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Stores a logged-in user as LoginActivity does after a successful login (token issued by the backend stand-in),
     * with the consent already given. Sample users: 13800000001 (real-name verified, accounts bound), 13900000002.
     */
    protected UserInfo loggedInAs(String phone) {
        Model.User user = server.user(phone);
        UserInfo info = new UserInfo();
        info.setPhone(phone);
        info.setName(phone);
        info.setToken(server.issueToken(phone));
        info.setExpire(7200);
        info.setAppUserId(String.valueOf(user.appUserId));
        info.setIdentityCardNo(user.idCardNo);
        info.setBindUserCount(String.valueOf(user.bound.size()));
        info.setSharedUserCount("0");
        SaveUserInfo.saveLoginUser(RuntimeEnvironment.getApplication(), info);
        SharedPreferencesUtil.setPrefBoolean(RuntimeEnvironment.getApplication(), "isxsxy", true);
        return info;
    }

    /** Runs the main looper until no request is in flight. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && OkGo.inFlight() > 0; i++) {
            OkGo.awaitBackground(5000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** The activity started last by the given one (consumed), or null. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Starts the activity the given intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view under the given one whose text is exactly the given text, or null. */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fragment the activity shows now. */
    static Fragment shownFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
