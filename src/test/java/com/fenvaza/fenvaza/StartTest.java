/*
 * Walks the app's entry flow under Robolectric. It covers splash routing by saved flags, the guide
 * pager, and the consent dialog on the login screen. It also covers the agreement pages,
 * registration and password reset with the SMS code the `server` fixture records, and login
 * checks. Flags saved on one start, such as the guide having been seen, the given consent and
 * is_login, carry into the next start within a test, and the splash and consent tests depend on
 * that. loginPage gives consent only when the dialog is showing, and logIn fills the first page of
 * the login pager.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenvaza.fenvaza.ui.ChangePsdLoginActivity;
import com.fenvaza.fenvaza.ui.GuideActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.RegisterActivity;
import com.fenvaza.fenvaza.ui.SplashActivity;
import com.fenvaza.fenvaza.ui.YHXYActivity;
import com.fenvaza.fenvaza.ui.fragment.MainEnergyFragment;
import com.fenvaza.fenvaza.ui.fragment.MainHomeFragment;
import com.fenvaza.fenvaza.ui.fragment.MainMyFragment;
import com.fenvaza.fenvaza.ui.fragment.MainServiceFragment;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;

import org.junit.Test;

/** First start, consent, agreements, register and log in, forgotten password. */
public class StartTest extends AppCase {

    /**
     * A number absent from the sample data, so registration can create it.
     */
    static final String PHONE = "13700001111";

    @Test
    public void firstStartShowsGuideThenLoginLaterStartsGoToLoginOrMain() {
        // The first start goes to the guide and finishes the splash screen.
        Activity splash = start(SplashActivity.class);
        Intent next = next(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuideActivity guide = follow(next);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Jumps to the last page. The pager keeps neighbouring pages as children, so the loop
        // picks the enter button that is visible.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        View enter = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_enter);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                enter = button;
            }
        }
        click(enter);
        assertEquals(LoginActivity.class.getName(), next(guide).getComponent().getClassName());

        // Once the guide has been seen, the splash goes to login. With is_login set, it goes to
        // the main screen.
        assertEquals(LoginActivity.class.getName(), next(start(SplashActivity.class)).getComponent().getClassName());
        SharedPreferencesUtil.setPrefBoolean(guide, "is_login", true);
        assertEquals(MainActivityNew.class.getName(), next(start(SplashActivity.class)).getComponent().getClassName());
    }

    @Test
    public void consentIsAskedOnceAndRefusingClosesTheApp() {
        LoginActivity login = start(LoginActivity.class);
        // The consent dialog shows on the first login start. Its yhxy link opens the user
        // agreement, and cancel finishes the login screen.
        Dialog consent = dialog();
        assertTrue(consent.isShowing());
        click(consent.findViewById(R.id.yhxy));
        assertEquals("yhxy", next(login).getStringExtra("type"));
        click(consent.findViewById(R.id.btn_cancel));
        assertTrue(login.isFinishing());

        login = start(LoginActivity.class);
        consent = dialog();
        // After consent is accepted, a later start shows no new dialog. The check passes when
        // dialog() returns the old one or nothing is showing.
        click(consent.findViewById(R.id.btn_summit));
        assertFalse(consent.isShowing());
        login = start(LoginActivity.class);
        assertFalse(dialog() != consent && dialog().isShowing());
    }

    @Test
    public void agreementPagesShowTheirTitleAndPage() {
        // Each row is a type extra, the expected title and the expected URL. Only regist loads
        // from API.HOST. The others load from the app's assets.
        String[][] pages = {
                {"warm", "用热协议", "file:///android_asset/html_yr.html"},
                {"ele", "供电合同", "file:///android_asset/html_yd.html"},
                {"regist", "隐私政策", API.HOST + "yszc/privacypolicy.html"},
                {"yhxy", "用户协议", "file:///android_asset/yhxy.html"},
                {"cns", "本人承诺书", "file:///android_asset/html_cns.html"},
        };
        for (String[] page : pages) {
            YHXYActivity activity = start(YHXYActivity.class, new Intent().putExtra("type", page[0]));
            assertEquals(page[1], ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
            assertEquals(page[2], shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
        }
    }

    @Test
    public void registerWithTheSmsCodeThenLogInToTheFourTabs() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register.findViewById(R.id.et_phone), PHONE);
        click(register.findViewById(R.id.btn_get_code));
        // The code is read from the server fixture after the request, so the request must come
        // first.
        String code = server.lastCode(PHONE);
        assertNotNull(code);
        type(register.findViewById(R.id.et_test_code), code);
        type(register.findViewById(R.id.et_pwd), "secret88");
        // btn_agree toggles agreement. Registration succeeds after this click, while on the login
        // screen the same click withdraws it.
        click(register.findViewById(R.id.btn_agree));
        click(register.findViewById(R.id.btn_register));
        assertTrue(register.isFinishing());
        assertNotNull(server.user(PHONE));

        LoginActivity login = loginPage();
        logIn(login, PHONE, "secret88");
        Intent main = next(login);
        assertEquals(MainActivityNew.class.getName(), main.getComponent().getClassName());
        // A successful login stores is_login, which the splash uses to route to the main screen.
        assertTrue(SharedPreferencesUtil.getPrefBoolean(login, "is_login", false));

        MainActivityNew home = follow(main);
        Class<?>[] tabs = {MainHomeFragment.class, MainEnergyFragment.class, MainServiceFragment.class, MainMyFragment.class};
        String[] titles = {"首页", "用能", "服务", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            // Each tab is found by its visible title and must show its own fragment class.
            click(findText(home.getWindow().getDecorView(), titles[i]));
            assertEquals(tabs[i], shownFragment(home).getClass());
        }
    }

    @Test
    public void loginRefusesWrongPasswordEmptyFieldAndNoAgreement() {
        LoginActivity login = loginPage();
        logIn(login, "13800000001", "wrong-password");
        // A wrong password starts nothing and shows an error toast.
        assertNull(next(login));
        assertEquals("用户名或密码错误", toast());

        // An empty phone number is refused before the password is checked.
        logIn(login, "", "123456");
        assertEquals("请输入手机号", toast());

        // With agreement withdrawn, even the sample's correct password is refused.
        click(login.findViewById(R.id.btn_agree));
        logIn(login, "13800000001", "123456");
        assertEquals("请阅读服务条款后确认是否同意条款", toast());
        assertNull(next(login));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ChangePsdLoginActivity reset = start(ChangePsdLoginActivity.class, new Intent().putExtra("isFromLogin", true));
        type(reset.findViewById(R.id.et_phone), "13800000001");
        click(reset.findViewById(R.id.btn_get_code));
        type(reset.findViewById(R.id.et_code), server.lastCode("13800000001"));
        type(reset.findViewById(R.id.et_new_psd), "fresh456");
        type(reset.findViewById(R.id.et_psd_again), "fresh456");
        click(reset.findViewById(R.id.btn_reset_psd));
        // After the reset, the screen returns to login, where the old password fails and the new
        // one opens the main screen.
        assertEquals(LoginActivity.class.getName(), next(reset).getComponent().getClassName());

        LoginActivity login = loginPage();
        logIn(login, "13800000001", "123456");
        assertNull(next(login));
        logIn(login, "13800000001", "fresh456");
        assertEquals(MainActivityNew.class.getName(), next(login).getComponent().getClassName());
    }

    /** The login screen with the consent given. */
    static LoginActivity loginPage() {
        LoginActivity login = start(LoginActivity.class);
        Dialog consent = dialog();
        // Consent may already be stored from an earlier start in the same test, so the dialog is
        // accepted only if it is showing.
        if (consent != null && consent.isShowing()) {
            click(consent.findViewById(R.id.btn_summit));
        }
        return login;
    }

    static void logIn(LoginActivity login, String phone, String password) {
        // The password-login fields are on the first page of the login pager.
        View page = ((ViewGroup) login.findViewById(R.id.viewPager)).getChildAt(0);
        type(page.findViewById(R.id.et_user_name), phone);
        type(page.findViewById(R.id.et_psd), password);
        click(page.findViewById(R.id.btn_login_psd));
    }
}
