package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.UserInfo;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.server.BackendServer;
import com.fenvaza.server.Model;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/** Common ground of the app's tests: the backend stand-in, a fresh state, and waiting for requests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected BackendServer server;

    /** The action of the intent an activity starts to ask the user for permissions. */
    protected static final String ASK_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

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

    /** The main screen of the given user (logged in as by {@link #loggedInAs}), switched to the tab with the given title. */
    protected MainActivityNew mainOnTab(String phone, String tab) {
        loggedInAs(phone);
        MainActivityNew main = start(MainActivityNew.class);
        click(findText(main.getWindow().getDecorView(), tab));
        return main;
    }

    /** The text of the TextView with the given id under the given view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the given id on the activity's screen. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The rows a list shows now, in order (the screen must be tall enough to show them all). */
    protected static List<View> rows(ViewGroup list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps the row at the given position of a list, as the user would. */
    protected static void clickRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** The row of the screen's account list (R.id.rv) whose number line names the given account, or null. */
    protected static View accountRow(Activity screen, String number) {
        for (View row : rows(screen.findViewById(R.id.rv))) {
            if (text(row, R.id.two).equals("用户户号：" + number)) {
                return row;
            }
        }
        return null;
    }

    /** Types a number into the screen's add row (R.id.put_user_fee_number) and taps its 确定. */
    protected static void addAccount(Activity screen, String number) {
        type(screen.findViewById(R.id.put_user_fee_number), number);
        click(screen.findViewById(R.id.sure));
    }

    /** The payment records an intent to the payment choice carries (its "list" extra), as JSON. */
    protected static String chargeRecords(Intent intent) {
        return new Gson().toJson(((ChargeRecordFormList) intent.getSerializableExtra("list")).getList());
    }

    /** The popup window shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the given year in the open year picker and confirms. */
    protected static void pickYear(int year) {
        Dialog picker = dialog();
        NumberPicker wheel = picker.getWindow().getDecorView().findViewWithTag("year");
        wheel.setValue(year);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, year);
        click(findText(picker.getWindow().getDecorView(), "确定"));
    }

    /** Turns the open year picker one year back, as a turn of its wheel does, and confirms. */
    protected static void pickPreviousYear() {
        Dialog picker = dialog();
        NumberPicker years = picker.getWindow().getDecorView().findViewWithTag("year");
        ReflectionHelpers.callInstanceMethod(years, "setValueInternal",
                ClassParameter.from(int.class, years.getValue() - 1), ClassParameter.from(boolean.class, true));
        click(findText(picker.getWindow().getDecorView(), "确定"));
    }

    /** Gives the app the given permissions, as the user would. */
    protected static void grantPermissions(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Takes the given permissions from the app. */
    protected static void denyPermissions(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
    }

    /** The camera and storage permissions the picture screens ask for, as given by the user. */
    protected static void grantCameraAndStoragePermissions() {
        grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The system's answer to the activity's last permission request, which asked for the given permission first:
     * delivered as the system delivers it.
     */
    protected static void answerPermission(Activity activity, String permission, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "test"));
        idle();
    }

    /**
     * Taps a picture box and returns the picker it opens. PictureSelector ignores a second tap within 800 ms
     * (by the clock, which stands still here): its guard is reset first.
     */
    protected static Intent openPicturePicker(Activity activity, View box) {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(box);
        return next(activity);
    }

    /** Answers the picker the activity opened with one picture, cropped and compressed to the given file as the library hands it back. */
    protected static void answerPicturePicker(Activity activity, Intent picker, File picture) {
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCutPath(picture.getPath());
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** A PNG of 240 pixels, white, with a QR code of the given text (none when null), as the OCR stand-in reads it. */
    protected static File qrCodePng(String text) throws Exception {
        int size = 240;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (m.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        File file = File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
