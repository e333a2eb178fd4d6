/*
 * Robolectric tests built on AppCase that drive the 我的 tab and the account screens as a user
 * would. Each test stores a sample login, clicks views and types text, then checks toasts, started
 * intents, dialogs and what the backend in server holds. Every test begins from a reset backend
 * through AppCase's @Before. The private helpers at the end open menu rows, read popup lists, pick
 * spinner entries and pictures, and wait for work on other threads.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvaza.fenvaza.ui.AboutUsActivity;
import com.fenvaza.fenvaza.ui.BindingActivity;
import com.fenvaza.fenvaza.ui.ChangePhoneActivity;
import com.fenvaza.fenvaza.ui.EleProgressActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.PushMessageActivity;
import com.fenvaza.fenvaza.ui.RealNameActivity;
import com.fenvaza.fenvaza.ui.SetNewPsdLoginActivity;
import com.fenvaza.fenvaza.ui.UserFilesActivity;
import com.fenvaza.fenvaza.ui.VersionUpdateActivity;
import com.fenvaza.fenvaza.ui.YHXYActivity;
import com.fenvaza.fenvaza.ui.ZJJLListActivity;
import com.fenvaza.fenvaza.util.AppMD5Util;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.PublishSureDialog;
import com.fenvaza.server.Model;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The 我的 tab, real-name check, password and phone, version, about. */
public class AccountTest extends AppCase {

    /**
     * Sample users: ZHANG is real-name verified, with 5 bound accounts and 1 shared one; LI is not
     * verified.
     */
    static final String ZHANG = "13800000001";
    static final String LI = "13900000002";

    // ------------------------------------------------------------------ 我的 tab

    @Test
    public void myTabShowsCountsAndBadgeAndRefreshes() {
        MainActivityNew main = mainOnTab(ZHANG, "我的");
        assertEquals("5", text(main, R.id.bind_hh));
        assertEquals("1", text(main, R.id.share_hh));
        assertEquals(ZHANG, text(main, R.id.login_tv));
        assertEquals("张伟", text(main, R.id.name));
        assertEquals(View.GONE, main.findViewById(R.id.idcardbind).getVisibility());

        // Removing one bound account on the server before the refresh shows that the count is read
        // again from the server, going from 5 to 4.
        server.boundAccounts(ZHANG).remove(0);
        SwipeRefreshLayout srl = main.findViewById(R.id.srl);
        // SwipeRefreshLayout gives no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a pull gesture would call it; idle() then
        // waits for the request to finish.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
        idle();
        assertEquals("4", text(main, R.id.bind_hh));
        assertFalse(srl.isRefreshing());

        // Without a real name the name is hidden and the real-name row is offered instead.
        MainActivityNew other = mainOnTab(LI, "我的");
        assertEquals(View.GONE, other.findViewById(R.id.name).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.idcardbind).getVisibility());
    }

    @Test
    public void boundAndSharedCodesOpenTheirLists() {
        MainActivityNew main = mainOnTab(ZHANG, "我的");
        click(main.findViewById(R.id.bind_hh_ll));
        ListView list = popupList();
        assertEquals(5, list.getAdapter().getCount());
        // Rows 0 and 4 are the first and last of ZHANG's five accounts; the shared list also shows
        // the phone it is shared with.
        assertEquals("14092400101", rowText(list, 0, R.id.tv_name));
        assertEquals("WY1001", rowText(list, 4, R.id.tv_name));

        click(main.findViewById(R.id.share_hh_ll));
        list = popupList();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("14092400101", rowText(list, 0, R.id.tv_name));
        assertEquals(LI, rowText(list, 0, R.id.tv_list));
    }

    @Test
    public void idCardNumberIsBoundOrReboundAfterItsChecks() {
        MainActivityNew main = mainOnTab(LI, "我的");
        click(main.findViewById(R.id.edit));
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_rl).getVisibility());
        click(main.findViewById(R.id.sure));
        // The checks come in order: empty, then too short, then an 18-digit number differing only
        // in its last digit, which is refused.
        assertEquals("请填写身份证号码", toast());
        type(main.findViewById(R.id.idcard_edit), "1101051990");
        click(main.findViewById(R.id.sure));
        assertEquals("请填写正确的身份证号码", toast());
        type(main.findViewById(R.id.idcard_edit), "110105199003070026");
        click(main.findViewById(R.id.sure));
        assertEquals("身份证号码不正确", toast());
        // After a refusal the edit panel stays open for another try.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_rl).getVisibility());
        type(main.findViewById(R.id.idcard_edit), "110105199003070025");
        click(main.findViewById(R.id.sure));
        assertEquals("110105199003070025", server.user(LI).idCardNo);
        assertEquals("绑定成功", toast());
        assertEquals(View.GONE, main.findViewById(R.id.no_rl).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.have_rl).getVisibility());
        // Editing again replaces the stored number.
        click(main.findViewById(R.id.edit));
        type(main.findViewById(R.id.idcard_edit), "140702199206110049");
        click(main.findViewById(R.id.sure));
        assertEquals("140702199206110049", server.user(LI).idCardNo);

        // A user who is already verified can also change the number.
        main = mainOnTab(ZHANG, "我的");
        click(main.findViewById(R.id.edit));
        type(main.findViewById(R.id.idcard_edit), "140702199206110049");
        click(main.findViewById(R.id.sure));
        assertEquals("140702199206110049", server.user(ZHANG).idCardNo);
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        MainActivityNew main = mainOnTab(ZHANG, "我的");
        // Each row holds the view id, the expected activity, and an optional extra key with its
        // value; a null key means no extra is checked.
        Object[][] rows = {
                {R.id.pushmassahe, PushMessageActivity.class, null, null},
                {R.id.elebind, BindingActivity.class, null, null},
                {R.id.elerecord, UserFilesActivity.class, "type", "ele"},
                {R.id.warmrecord, UserFilesActivity.class, "type", "warm"},
                {R.id.waterrecord, UserFilesActivity.class, "type", "water"},
                {R.id.wyrecord, UserFilesActivity.class, "type", "wy"},
                {R.id.program, EleProgressActivity.class, "tag", "all"},
                {R.id.aboutus, AboutUsActivity.class, null, null},
                {R.id.versionUpdate, VersionUpdateActivity.class, null, null},
                {R.id.message, SetNewPsdLoginActivity.class, null, null},
                {R.id.zjinfo, ZJJLListActivity.class, null, null},
        };
        for (Object[] row : rows) {
            // openRow consumes the started intent, so each row's intent is checked on its own.
            Intent next = openRow(main, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            if (row[2] != null) {
                assertEquals(row[3], next.getStringExtra((String) row[2]));
            }
        }
        // The real-name row is visible only for LI, so it is checked on LI's tab.
        assertEquals(RealNameActivity.class.getName(), openRow(mainOnTab(LI, "我的"), R.id.idcardbind).getComponent().getClassName());
    }

    @Test
    public void logOutLeavesNoTraceOfTheUser() {
        MainActivityNew main = mainOnTab(ZHANG, "我的");
        // The row with id share logs out: it starts LoginActivity and finishes the main screen.
        Intent next = openRow(main, R.id.share);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        LoginActivity login = follow(next);
        View page = login.findViewById(R.id.viewPager);
        // The login form comes back empty, with no phone or password left over.
        assertEquals("", text(page, R.id.et_user_name));
        assertEquals("", text(page, R.id.et_psd));

        // the tab, should an old task bring it back, names nobody and its requests send the user to log in
        MainActivityNew stale = start(MainActivityNew.class);
        click(findText(stale.getWindow().getDecorView(), "我的"));
        assertEquals("", text(stale, R.id.login_tv));
        assertEquals("", text(stale, R.id.bind_hh));
        assertEquals(LoginActivity.class.getName(), next(stale).getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountAsksFirstThenRemovesIt() {
        MainActivityNew main = mainOnTab(LI, "我的");
        openRow(main, R.id.logout);
        // The framework AlertDialog class here, unlike the androidx one cast at the version check.
        android.app.AlertDialog ask = (android.app.AlertDialog) dialog();
        assertNotNull(findText(ask.getWindow().getDecorView(), "点击确定注销帐号，注销后绑定信息将不会保存，请谨慎操作！"));
        // The negative button keeps the user on the server and leaves the tab open.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNotNull(server.user(LI));
        assertFalse(main.isFinishing());

        openRow(main, R.id.logout);
        // The positive button deletes the user on the server, goes to login and clears the stored
        // token to "".
        click(((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(server.user(LI));
        assertEquals("注销成功", toast());
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", SaveUserInfo.getLoginUser(main).getToken());
    }

    @Test
    public void noticeSwitchAsksWeChatForTheMiniProgram() {
        MainActivityNew main = mainOnTab(ZHANG, "我的");
        click(main.findViewById(R.id.notice_switch));
        // WeChat is not installed here: the request goes nowhere and the tab stays as it was
        assertNull(next(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void expiredLoginOnTheTabGoesBackToLogin() {
        MainActivityNew main = mainOnTab(ZHANG, "我的");
        // Every token is now rejected, so the next refresh's request comes back as expired.
        server.expireTokens();
        SwipeRefreshLayout srl = main.findViewById(R.id.srl);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
        idle();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The default of true means the assertion passes only if is_login was written as false.
        assertFalse(SharedPreferencesUtil.getPrefBoolean(main, "is_login", true));
    }

    // ------------------------------------------------------------------ real name

    @Test
    public void realNameFromBothSidesOfTheCardShowsOnTheTab() throws Exception {
        grantCameraAndStoragePermissions();
        // Blanking the code first shows that opening the tab loads it from the server with the
        // "APPCODE " prefix.
        Constants.ORC_APPCODE = "";
        MainActivityNew main = mainOnTab(LI, "我的");
        assertEquals("APPCODE " + server.data().ocrAppCodeIdCard, Constants.ORC_APPCODE);
        RealNameActivity real = follow(openRow(main, R.id.idcardbind));

        // The picture carries the JSON as a QR code for the recognition step to read: the front
        // gives name and ID number, the back gives authority and validity.
        pick(real, R.id.idcard_up, qrCodePng("{\"姓名\":\"李娜\",\"身份证号\":\"110105199003070025\"}"));
        // Recognition finishes off the main looper, so the test waits for the text instead of
        // calling idle() once.
        waitFor(() -> "用户姓名：李娜".equals(text(real, R.id.name)));
        assertEquals("身份证号：110105199003070025", text(real, R.id.idnum));
        pick(real, R.id.idcard_down, qrCodePng("{\"签发机关\":\"北京市公安局\",\"有效期限\":\"2020.01.01-2040.01.01\"}"));
        waitFor(() -> "有效期限：2020.01.01-2040.01.01".equals(text(real, R.id.usetime)));

        click(real.findViewById(R.id.isok));
        assertEquals("提交成功", toast());
        assertEquals("李娜", server.user(LI).idCardName);
        assertEquals("110105199003070025", server.user(LI).idCardNo);
        // After submitting, the real-name screen starts a new main screen, which now shows the
        // name and hides the real-name row.
        MainActivityNew again = follow(next(real));
        click(findText(again.getWindow().getDecorView(), "我的"));
        assertEquals("李娜", text(again, R.id.name));
        assertEquals(View.VISIBLE, again.findViewById(R.id.name).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.idcardbind).getVisibility());
    }

    @Test
    public void realNameRefusesUnreadablePictures() throws Exception {
        grantCameraAndStoragePermissions();
        loggedInAs(LI);
        RealNameActivity real = start(RealNameActivity.class);
        click(real.findViewById(R.id.isok));
        // Submitting before any picture is refused.
        assertEquals("请拍摄或选择身份证照片！", toast());

        // A blank picture makes the front unreadable.
        pick(real, R.id.idcard_up, qrCodePng(null));
        waitFor(() -> "身份证人像面无法识别，请再次拍摄或选择照片！".equals(toast()));
        // Front-side content put in the back box makes the back unreadable.
        pick(real, R.id.idcard_down, qrCodePng("{\"姓名\":\"李娜\",\"身份证号\":\"110105199003070025\"}"));
        waitFor(() -> "身份证国徽面无法识别，请再次拍摄或选择照片！".equals(toast()));
        click(real.findViewById(R.id.isok));
        assertEquals("请拍摄或选择身份证照片！", toast());
        // Nothing reaches the server until both sides are read.
        assertEquals("", server.user(LI).idCardName);

        // read, but refused by the server: the button takes another try
        pick(real, R.id.idcard_up, qrCodePng("{\"姓名\":\"李娜\",\"身份证号\":\"110105199003070026\"}"));
        waitFor(() -> "用户姓名：李娜".equals(text(real, R.id.name)));
        pick(real, R.id.idcard_down, qrCodePng("{\"签发机关\":\"北京市公安局\",\"有效期限\":\"2020.01.01-2040.01.01\"}"));
        waitFor(() -> "有效期限：2020.01.01-2040.01.01".equals(text(real, R.id.usetime)));
        click(real.findViewById(R.id.isok));
        assertEquals("身份证号码不正确", toast());
        // After the server refuses, the button is clickable again.
        assertTrue(real.findViewById(R.id.isok).isClickable());
        assertEquals("", server.user(LI).idCardName);
    }

    // ------------------------------------------------------------------ password and phone

    @Test
    public void passwordIsChangedWithTheSmsCodeAndTheOldPassword() {
        SetNewPsdLoginActivity change = follow(openRow(mainOnTab(ZHANG, "我的"), R.id.message));
        assertEquals("修改密码", text(change, R.id.tv_toolbar_title));
        type(change.findViewById(R.id.et_phone), ZHANG);
        click(change.findViewById(R.id.btn_get_code));
        // lastCode returns the code the server last sent to that phone.
        type(change.findViewById(R.id.et_code), server.lastCode(ZHANG));
        // ZHANG's current password, as the unchanged stored hash at the end of the next test
        // shows.
        type(change.findViewById(R.id.et_old_psd), "123456");
        type(change.findViewById(R.id.et_new_psd), "newpass9");
        type(change.findViewById(R.id.et_psd_again), "newpass9");
        click(change.findViewById(R.id.btn_reset_psd));
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
        // The server stores the lowercase hex MD5 of the new password.
        assertEquals(AppMD5Util.MD5("newpass9").toLowerCase(), server.user(ZHANG).pwd);
        // After the change the user must log in again.
        assertFalse(SharedPreferencesUtil.getPrefBoolean(change, "is_login", true));
    }

    @Test
    public void passwordChangeRefusesBadInput() {
        loggedInAs(ZHANG);
        SetNewPsdLoginActivity change = start(SetNewPsdLoginActivity.class);
        // The phone is checked before a code is requested.
        type(change.findViewById(R.id.et_phone), "1380000");
        click(change.findViewById(R.id.btn_get_code));
        assertEquals("请输入正确手机号", toast());
        type(change.findViewById(R.id.et_phone), ZHANG);
        // A 2-digit code fails the format check before anything is sent.
        type(change.findViewById(R.id.et_code), "12");
        click(change.findViewById(R.id.btn_reset_psd));
        assertEquals("验证码格式错误", toast());
        click(change.findViewById(R.id.btn_get_code));
        type(change.findViewById(R.id.et_code), server.lastCode(ZHANG));
        type(change.findViewById(R.id.et_new_psd), "newpass9");
        type(change.findViewById(R.id.et_psd_again), "newpass8");
        click(change.findViewById(R.id.btn_reset_psd));
        assertEquals("两次输入的密码不一致", toast());
        type(change.findViewById(R.id.et_psd_again), "newpass9");
        type(change.findViewById(R.id.et_old_psd), "wrong1");
        click(change.findViewById(R.id.btn_reset_psd));
        // A wrong old password is refused last; no screen opens and the stored hash is unchanged.
        assertEquals("原密码错误", toast());
        assertNull(next(change));
        assertEquals(AppMD5Util.MD5("123456").toLowerCase(), server.user(ZHANG).pwd);
    }

    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() {
        loggedInAs(ZHANG);
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        click(change.findViewById(R.id.btn_summit));
        assertEquals("请输入原手机号", toast());
        type(change.findViewById(R.id.et_old_phone), ZHANG);
        type(change.findViewById(R.id.et_new_phone), "13712345678");
        click(change.findViewById(R.id.btn_get_code));
        // The "x" prefix makes the code wrong, and the screen stays open.
        type(change.findViewById(R.id.et_code), "x" + server.lastCode("13712345678"));
        click(change.findViewById(R.id.btn_summit));
        assertEquals("验证码错误", toast());
        assertFalse(change.isFinishing());

        click(change.findViewById(R.id.btn_get_code));
        type(change.findViewById(R.id.et_code), server.lastCode("13712345678"));
        click(change.findViewById(R.id.btn_summit));
        assertTrue(change.isFinishing());
        // Success moves the user from the old number to the new one: the old number has no user
        // left, the 5 bound accounts now sit under the new number, and the stored login phone is
        // updated.
        assertNull(server.user(ZHANG));
        assertEquals(5, server.boundAccounts("13712345678").size());
        assertEquals("13712345678", SaveUserInfo.getLoginUser(change).getPhone());
    }

    // ------------------------------------------------------------------ about, version

    @Test
    public void aboutShowsTheVersionAndBothAgreements() {
        AboutUsActivity about = follow(openRow(mainOnTab(ZHANG, "我的"), R.id.aboutus));
        // The version name is followed by two spaces and more text.
        assertTrue(text(about, R.id.version).startsWith("版本号：1.0.0  "));
        click(about.findViewById(R.id.tv_agreement));
        assertEquals("regist", next(about).getStringExtra("type"));
        click(about.findViewById(R.id.tv_yhxy));
        Intent yhxy = next(about);
        assertEquals(YHXYActivity.class.getName(), yhxy.getComponent().getClassName());
        assertEquals("yhxy", yhxy.getStringExtra("type"));
    }

    @Test
    public void versionCheckSaysNewestWhenEqual() {
        VersionUpdateActivity update = follow(openRow(mainOnTab(ZHANG, "我的"), R.id.versionUpdate));
        // With no newer version on the server, the tip is an androidx AlertDialog, and its OK
        // button closes the screen.
        AlertDialog tip = (AlertDialog) dialog();
        assertNotNull(findText(tip.getWindow().getDecorView(), "当前安装的已经是最新版本，可正常使用，无需升级！"));
        click(tip.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(update.isFinishing());
    }

    @Test
    public void versionCheckDownloadsANewerPackageAndChecksIt() {
        MainActivityNew main = mainOnTab(ZHANG, "我的");
        // The newer version is added before the screen opens, so the check sees it.
        newerVersion();
        VersionUpdateActivity update = follow(openRow(main, R.id.versionUpdate));
        android.app.AlertDialog ask = (android.app.AlertDialog) dialog();
        assertNotNull(findText(ask.getWindow().getDecorView(), "有最新的软件包，请下载并安装!"));
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // the progress dialog stays until the download ends: Back does not leave it running unseen
        assertFalse(shadowOf(dialog()).isCancelable());
        // The latest toast is the install failure; showedToast also searches the earlier toasts,
        // where 下载完毕 appears.
        waitFor(() -> "安装异常".equals(toast()));
        assertTrue(ShadowToast.showedToast("下载完毕"));
        // the placeholder package is not signed as this app: it is not installed but deleted
        assertNull(next(update));
        assertFalse(new File(update.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-release-jsrd.apk").exists());
    }

    @Test
    public void startOfTheMainScreenOffersANewerVersion() {
        loggedInAs(ZHANG);
        // Version code 2 with a file size of 30720 bytes.
        Model.Version v = newerVersion();
        MainActivityNew main = start(MainActivityNew.class);
        waitFor(() -> dialog() != null && dialog().isShowing()
                && findText(dialog().getWindow().getDecorView(), "有最新的软件包，请下载并安装!") != null);
        android.app.AlertDialog ask = (android.app.AlertDialog) dialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(shadowOf(dialog()).isCancelable());
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-release-jsrd.apk");
        waitFor(() -> "安装异常".equals(toast()));
        assertTrue(ShadowToast.showedToast("下载完毕"));
        // The downloaded file is exactly fileSize bytes, so the whole package was fetched.
        assertEquals(v.fileSize, apk.length());
        assertNull(next(main));
    }

    // ------------------------------------------------------------------ prize claim

    @Test
    public void prizeClaimChecksItsFieldsThenClaims() {
        MainActivityNew host = mainOnTab(ZHANG, "我的");
        // The fourth argument, "10", is the amount that a typed value must match.
        PublishSureDialog claim = new PublishSureDialog(host, "节日电费活动", "锦华市供电公司", "10", host);
        claim.show();
        click(claim.findViewById(R.id.sure));
        assertEquals("请选择活动区间", toast());
        choose(claim.findViewById(R.id.time), 1);
        click(claim.findViewById(R.id.sure));
        assertEquals("请选择举办单位", toast());
        choose(claim.findViewById(R.id.company), 1);
        click(claim.findViewById(R.id.sure));
        assertEquals("请输入兑奖金额", toast());
        type(claim.findViewById(R.id.money), "10.00");
        click(claim.findViewById(R.id.sure));
        // "10.00" is refused even though it equals 10 as a number, so the amount is compared as
        // typed.
        assertEquals("兑奖金额与实际中奖金额不一致", toast());
        type(claim.findViewById(R.id.money), "10");
        click(claim.findViewById(R.id.sure));
        assertEquals("兑奖成功", toast());
        assertFalse(claim.isShowing());
        // The first prize's status is set to 1 on the server.
        assertEquals(1, server.data().prizes.get(0).status);
    }

    // ------------------------------------------------------------------ helpers

    private static Intent openRow(Activity activity, int row) {
        // Each menu row takes its click on its inner rl view. The intent it starts is consumed,
        // and the result is null if none was started.
        click(activity.findViewById(row).findViewById(R.id.rl));
        return next(activity);
    }

    private static ListView popupList() {
        // Uses the popup shown last, so it must be called right after the click that opens it.
        assertTrue(popup().isShowing());
        return popup().getContentView().findViewById(R.id.list);
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds the row with getView directly, so the rows can be read without a layout pass.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    /** Picks a spinner entry as the user would: open the drop-down, tap the row. */
    private static void choose(View spinner, int position) {
        click(spinner);
        // Reads NiceSpinner's private popupWindow field by name, so renaming that field breaks
        // this helper. The popup is created fresh by each click, which is why the click comes
        // first.
        android.widget.ListPopupWindow drop = ReflectionHelpers.getField(spinner, "popupWindow");
        ListView list = drop.getListView();
        // The click goes through the popup's own listener, which sets the text, dismisses the
        // popup and notifies the listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Taps a picture box and answers the picker with the given file. */
    private static void pick(Activity activity, int box, File png) {
        // openPicturePicker resets the library's guard against repeated taps; the file is then
        // returned as the picker's result.
        answerPicturePicker(activity, openPicturePicker(activity, activity.findViewById(box)), png);
        idle();
    }

    /** A version newer than the app's on the server. */
    private Model.Version newerVersion() {
        Model.Version v = new Model.Version();
        v.versionName = "1.1.0";
        v.versionCode = 2;
        v.fileName = "app-release-1.1.0.apk";
        // 30720 bytes, which the start-up test compares with the downloaded file's length.
        v.fileSize = 30720;
        server.data().versions.add(v);
        return v;
    }

    /** Runs the main looper until the condition holds (work on the app's own threads). */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of idle() plus a 20ms sleep, about 10s in all, before the final
        // assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
