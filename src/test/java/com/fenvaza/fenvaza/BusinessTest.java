/*
 * Walks the electricity application forms from the 服务 tab through both steps to ReceiptActivity,
 * then checks the sheet the server stored, with its fields keyed as the form sends them. The same
 * sheets then show in PrepareListActivity and EleProgressActivity. Photo views are answered with
 * QR pictures whose JSON text recognition reads back, so OWNER and BACK decide what an ID card
 * reads as. Helpers tap tiles, pick spinner rows, feed photos and lay lists out in full; sheet and
 * row look results up by number or text and return null when nothing matches.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.ui.AppraiseActivity;
import com.fenvaza.fenvaza.ui.BindingActivity;
import com.fenvaza.fenvaza.ui.EleConHighActivity;
import com.fenvaza.fenvaza.ui.EleConLowActivity;
import com.fenvaza.fenvaza.ui.EleExcelActivity;
import com.fenvaza.fenvaza.ui.EleExcelActivity2;
import com.fenvaza.fenvaza.ui.EleProgressActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.PrepareListActivity;
import com.fenvaza.fenvaza.ui.ReceiptActivity;
import com.fenvaza.fenvaza.ui.WarmExcelActivity2;
import com.fenvaza.server.Model;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import top.zibin.luban.Luban;

/**
 * Electricity and heating business applications, my sheets, rating, receipts, progress.
 * At a phone's density (xxhdpi) the photo views keep the QR codes the OCR stand-in reads.
 */
@Config(qualifiers = "xxhdpi")
public class BusinessTest extends AppCase {

    /**
     * The logged-in user, whose bound accounts include 14092400101 and 14092400102, as the spinner
     * rows show.
     */
    static final String PHONE = "13800000001";
    /**
     * Front of the owner's ID card; its 身份证号 reaches the sheets as credentials or jhrSfzNo.
     */
    static final String OWNER = "{\"姓名\":\"张伟\",\"身份证号\":\"140702198503152216\"}";
    /**
     * Back of an ID card, which holds no name or number, so used as a front it cannot be read.
     */
    static final String BACK = "{\"签发机关\":\"锦华市公安局\",\"有效期限\":\"2015.03.01-2035.03.01\"}";

    @Before
    public void grantCameraAndStorage() {
        grantCameraAndStoragePermissions();
    }

    /** Taps a tile of the tab shown and returns the screen it opens. */
    private static Intent tap(MainActivityNew home, int id) {
        // The tile lies in the fragment of the tab shown. The returned intent is not started yet,
        // so a test can change server state before calling follow.
        click(shownFragment(home).getView().findViewById(id));
        return next(home);
    }

    /** Taps 我的 → 业务办理进度 and returns the screen it opens. */
    private static Intent progressMenu(MainActivityNew home) {
        click(findText(home.getWindow().getDecorView(), "我的"));
        // 业务办理进度 is the R.id.program row, and its clickable part is the included R.id.rl.
        click(shownFragment(home).getView().findViewById(R.id.program).findViewById(R.id.rl));
        return next(home);
    }

    /** Picks the row with the given text from a NiceSpinner's drop-down. */
    private static void pick(Activity activity, int spinner, String text) {
        click(activity.findViewById(spinner));
        // NiceSpinner keeps its drop-down in the popupWindow field, which is read by reflection.
        // Rows are matched with equals on the item, so text must be the exact row string.
        ListPopupWindow popup = ReflectionHelpers.getField(activity.findViewById(spinner), "popupWindow");
        for (int i = 0; i < popup.getListView().getCount(); i++) {
            if (text.equals(popup.getListView().getItemAtPosition(i))) {
                popup.performItemClick(i);
                idle();
                return;
            }
        }
        // Fails the test when no row matches, leaving the drop-down open.
        throw new AssertionError("no row " + text);
    }

    /**
     * Taps a photo view, answers PictureSelector with a cropped-and-compressed QR picture of the text (as the
     * library hands its result back) and waits until Luban and Glide have put it into the view.
     */
    private static void photo(Activity activity, int id, String text) throws Exception {
        ImageView view = activity.findViewById(id);
        Drawable before = view.getDrawable();
        Intent picker = openPicturePicker(activity, view);
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // qrCodePng(text) is the picture that the picker hands back as its result.
        answerPicturePicker(activity, picker, qrCodePng(text));
        // Polls at most 500 times with a 10 ms sleep, about 5 s in all, and idles the main looper
        // each time. It stops once no Luban compression is in flight and the view holds a new
        // BitmapDrawable; since Glide decodes off the main thread, idling alone would not let it
        // finish.
        for (int i = 0; i < 500 && (Luban.inFlight() > 0 || view.getDrawable() == before
                || !(view.getDrawable() instanceof BitmapDrawable)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when the 5 s ran out first.
        assertTrue(view.getDrawable() != before && view.getDrawable() instanceof BitmapDrawable);
    }

    /** The picture in a photo view as the form sends it. */
    private static String sent(Activity activity, int id) {
        // Re-encodes the shown bitmap as PNG at quality 100 with Base64 DEFAULT, which wraps
        // lines, so it can be compared as a string with a sheet's picture fields.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap()
                .compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    private static boolean shown(Activity activity, int id) {
        // isShown is false when the view or any ancestor is not VISIBLE.
        return activity.findViewById(id).isShown();
    }

    /** A yyyy-MM-dd date of this year. */
    private static boolean thisYear(String date) {
        // The whole string must match, and for year Y the pattern is Y-\d{2}-\d{2}, so a date
        // carrying a time part fails.
        return date.matches(new SimpleDateFormat("yyyy").format(new Date()) + "-\\d{2}-\\d{2}");
    }

    /** Step 1 of a business on the 服务 tab, filled for a new installation, then step 2. */
    private EleExcelActivity2 newInstallStep2() {
        // Fills the required step-1 fields for a new connection; isok then launches step 2, which
        // follow starts.
        EleExcelActivity step1 = follow(tap(mainOnTab(PHONE, "服务"), R.id.ele_new));
        assertEquals("电新装业务受理", text(step1, R.id.tv_toolbar_title));
        type(step1.findViewById(R.id.username), "赵强");
        type(step1.findViewById(R.id.tel), "13611112222");
        pick(step1, R.id.add, "西城供电营业厅");
        type(step1.findViewById(R.id.detail_add), "顺城街20号");
        click(step1.findViewById(R.id.isok));
        return follow(next(step1));
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // measure(0, 0) passes UNSPECIFIED specs, and the 100000 px tall layout then binds every
        // row as a child view.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        return rv;
    }

    private static View row(RecyclerView rv, String text) {
        // Returns the first child whose subtree holds a view with the text, or null if none does;
        // callers read fields from it directly.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Linear search of the server's sheets by number, returning null when the number is absent.
     */
    private Model.Sheet sheet(String no) {
        for (Model.Sheet sh : server.sheets()) {
            if (sh.sheetNo.equals(no)) {
                return sh;
            }
        }
        return null;
    }

    @Test
    public void newInstallationIsSubmittedToTheReceiptThenShowsInMySheetsAndProgress() throws Exception {
        EleExcelActivity2 step2 = newInstallStep2();
        assertEquals("新装", text(step2, R.id.applytype));
        pick(step2, R.id.document_type, "居民");
        click(step2.findViewById(R.id.wanttime));
        // wanttime opens a date dialog, and confirming takes the date it shows, which must fall in
        // this year.
        assertNotNull(findText(dialog().getWindow().getDecorView(), "请选择期望送电时间"));
        click(findText(dialog().getWindow().getDecorView(), "确定"));
        assertTrue(thisYear(text(step2, R.id.wanttime)));
        type(step2.findViewById(R.id.remake), "新建住宅");
        photo(step2, R.id.idcard_up, OWNER);
        photo(step2, R.id.idcard_down, BACK);
        photo(step2, R.id.areacard, "{\"房屋产权证\":\"锦房权证西字第0201号\"}");
        // The read_tv_2 link opens a page whose "type" extra is "ele" for this electricity form.
        click(step2.findViewById(R.id.read_tv_2));
        assertEquals("ele", next(step2).getStringExtra("type"));
        click(step2.findViewById(R.id.read_rl));
        click(step2.findViewById(R.id.isok));

        // A submit starts two screens in order, the receipt and then MainActivityNew; the second
        // next(step2) returns the latter.
        assertEquals("提交成功", toast());
        ReceiptActivity receipt = follow(next(step2));
        assertEquals(MainActivityNew.class.getName(), next(step2).getComponent().getClassName());
        String no = text(receipt, R.id.num);
        Model.Sheet sheet = sheet(no);
        // The form sends codes, not labels: 新装 goes as applyType 1 and 居民 as xzType 4. addr joins
        // the office and the street, and credentials is the ID number read from OWNER.
        assertEquals("1", sheet.fields.get("applyType"));
        assertEquals("4", sheet.fields.get("xzType"));
        assertEquals("西城供电营业厅顺城街20号", sheet.fields.get("addr"));
        assertEquals(text(step2, R.id.wanttime), sheet.fields.get("expTurnOnDate"));
        assertEquals("140702198503152216", sheet.fields.get("credentials"));
        assertEquals("新建住宅", sheet.fields.get("explain"));
        // With a property card given, fwcqzBase64 carries that card's picture.
        assertEquals(sent(step2, R.id.areacard), sheet.fields.get("fwcqzBase64"));
        assertEquals("新装", text(receipt, R.id.type));
        assertEquals("赵强", text(receipt, R.id.username));
        assertEquals("13611112222", text(receipt, R.id.phone));
        assertEquals("顺城街20号", text(receipt, R.id.addr));
        assertTrue(thisYear(text(receipt, R.id.data)));

        MainActivityNew home = mainOnTab(PHONE, "服务");
        // The new sheet shows by its number in the list the prepare_list tile opens, and in the
        // progress list at the 已受理 step.
        RecyclerView sheets = list(follow(tap(home, R.id.prepare_list)), R.id.rv);
        assertNotNull(row(sheets, "工单编号：" + no));
        EleProgressActivity progress = follow(progressMenu(home));
        assertEquals("业务办理进度", text(progress, R.id.tv_toolbar_title));
        View mine = row(list(progress, R.id.xr), "工单号：" + no);
        assertEquals("新装", ((TextView) mine.findViewById(R.id.name)).getText().toString());
        assertEquals("当前环节：已受理", ((TextView) mine.findViewById(R.id.step)).getText().toString());
    }

    @Test
    public void transferOfABoundAccountSendsThePreviousHolderAndTheAgreement() throws Exception {
        EleExcelActivity step1 = follow(tap(mainOnTab(PHONE, "服务"), R.id.ele_transfer));
        // A transfer hides the name input and shows newname_ll instead, and picking a bound
        // account fills in its office and address.
        assertTrue(shown(step1, R.id.newname_ll));
        assertFalse(shown(step1, R.id.username));
        pick(step1, R.id.usernamesp, "张伟 14092400101");
        assertEquals("东城供电营业厅", text(step1, R.id.addet));
        assertEquals("锦华市东城区和平路18号3单元502室", text(step1, R.id.detail_add));
        type(step1.findViewById(R.id.newname), "张小伟");
        // A landline number with an area code passes the phone check that refuses "136111".
        type(step1.findViewById(R.id.tel), "0354-3012399");
        click(step1.findViewById(R.id.isok));

        EleExcelActivity2 step2 = follow(next(step1));
        assertEquals("过户", text(step2, R.id.applytype));
        // The user type comes from the account and is shown as text rather than as a spinner.
        assertEquals("居民", text(step2, R.id.document_type_tv));
        click(step2.findViewById(R.id.wanttime));
        click(findText(dialog().getWindow().getDecorView(), "确定"));
        assertFalse(shown(step2, R.id.idcard2_ll));
        // Choosing no property card hides areacard and reveals idcard2_ll, the second holder's ID
        // card.
        click(step2.findViewById(R.id.area_noup));
        assertFalse(shown(step2, R.id.areacard));
        assertTrue(shown(step2, R.id.idcard2_ll));
        photo(step2, R.id.idcard_up, "{\"姓名\":\"张小伟\",\"身份证号\":\"140702201001012219\"}");
        photo(step2, R.id.idcard_down, BACK);
        photo(step2, R.id.idcard2_up, OWNER);
        photo(step2, R.id.idcard2_down, BACK);
        click(step2.findViewById(R.id.read_rl));
        click(step2.findViewById(R.id.isok));
        // Without a property card, the transfer agreement picture becomes required.
        assertEquals("请上传过户协议图片", toast());
        photo(step2, R.id.ghxy, "{\"过户协议\":\"和平路18号3单元502室\"}");
        click(step2.findViewById(R.id.isok));

        ReceiptActivity receipt = follow(next(step2));
        assertEquals("张小伟", text(receipt, R.id.username));
        Model.Sheet sheet = sheet(text(receipt, R.id.num));
        // Transfer is applyType 91. jhrSfzNo is the previous holder's number read from idcard2_up,
        // stamp is 1, and the agreement picture goes in fwcqzBase64 in place of the property card.
        assertEquals("91", sheet.fields.get("applyType"));
        assertEquals("14092400101", sheet.fields.get("elecOrHotUserCode"));
        assertEquals("张小伟", sheet.fields.get("ghlcNewName"));
        assertEquals("140702198503152216", sheet.fields.get("jhrSfzNo"));
        assertEquals("1", sheet.fields.get("stamp"));
        assertEquals(sent(step2, R.id.ghxy), sheet.fields.get("fwcqzBase64"));
    }

    @Test
    public void capacityIncreaseOfAShopAsksForTheCapacityAndAReadableLicence() throws Exception {
        EleExcelActivity step1 = follow(tap(mainOnTab(PHONE, "服务"), R.id.ele_capacity));
        pick(step1, R.id.usernamesp, "张伟 14092400102");
        type(step1.findViewById(R.id.tel), "13611112222");
        click(step1.findViewById(R.id.isok));

        EleExcelActivity2 step2 = follow(next(step1));
        // 14092400102 is the shop account, so the user type is 一般工商业 and the licence view other
        // starts shown; other_noup hides it and other_up brings it back.
        assertEquals("一般工商业", text(step2, R.id.document_type_tv));
        assertTrue(shown(step2, R.id.other));
        click(step2.findViewById(R.id.other_noup));
        assertFalse(shown(step2, R.id.other));
        click(step2.findViewById(R.id.other_up));
        click(step2.findViewById(R.id.wanttime));
        click(findText(dialog().getWindow().getDecorView(), "确定"));
        click(step2.findViewById(R.id.isok));
        // The empty volume is refused first, before any photo has been given.
        assertEquals("请填写申请容量", toast());
        type(step2.findViewById(R.id.volume), "50");
        photo(step2, R.id.idcard_up, OWNER);
        photo(step2, R.id.idcard_down, BACK);
        photo(step2, R.id.areacard, "{}");
        photo(step2, R.id.other, "{\"ENTERPRISE_NAME_CH\":\"锦华市和平便利店\"}");
        click(step2.findViewById(R.id.read_rl));
        click(step2.findViewById(R.id.isok));
        // A licence reading without ENTERPRISE_ID is refused, and isok stays clickable so the form
        // can be sent again.
        assertEquals("营业执照无法识别，请再次拍摄或选择照片！", toast());
        assertTrue(step2.findViewById(R.id.isok).isClickable());

        photo(step2, R.id.other, "{\"ENTERPRISE_ID\":\"91140700MA0K12345X\",\"ENTERPRISE_NAME_CH\":\"锦华市和平便利店\"}");
        click(step2.findViewById(R.id.isok));
        Model.Sheet sheet = sheet(((ReceiptActivity) follow(next(step2))).getIntent().getStringExtra("num"));
        // Capacity increase is applyType 3, and the licence picture goes in
        // materialCertificateGraphBase64.
        assertEquals("3", sheet.fields.get("applyType"));
        assertEquals("50", sheet.fields.get("applyPowerQuantity"));
        assertEquals(sent(step2, R.id.other), sheet.fields.get("materialCertificateGraphBase64"));
    }

    @Test
    public void formsRefuseAWrongPhoneAMissingUserTypeAndAnUnreadableIdCard() throws Exception {
        EleExcelActivity step1 = follow(tap(mainOnTab(PHONE, "服务"), R.id.ele_new));
        type(step1.findViewById(R.id.username), "赵强");
        // "136111" is too short for a phone number, and the null next intent shows that step 2
        // never opened.
        type(step1.findViewById(R.id.tel), "136111");
        click(step1.findViewById(R.id.isok));
        assertEquals("请填写正确的联系电话", toast());
        assertNull(next(step1));

        EleExcelActivity2 step2 = newInstallStep2();
        click(step2.findViewById(R.id.isok));
        assertEquals("请选择用户类型", toast());
        pick(step2, R.id.document_type, "居民");
        click(step2.findViewById(R.id.wanttime));
        click(findText(dialog().getWindow().getDecorView(), "确定"));
        // BACK on the front side gives no name or number, so the ID card is refused and no sheet
        // reaches the server.
        photo(step2, R.id.idcard_up, BACK);
        photo(step2, R.id.idcard_down, BACK);
        click(step2.findViewById(R.id.area_noup));
        click(step2.findViewById(R.id.read_rl));
        click(step2.findViewById(R.id.isok));
        assertEquals("身份证无法识别，请再次拍摄或选择照片！", toast());
        assertNull(next(step2));
        assertTrue(server.sheets().isEmpty());
    }

    @Test
    public void formsOfAnAccountLeaveWithoutABoundAccountOrWithAnExpiredLogin() {
        MainActivityNew home = mainOnTab(PHONE, "服务");
        // Removing every 电费 binding leaves the user no electricity account, so the close-account
        // form shows a toast and sends the user to BindingActivity.
        server.boundAccounts(PHONE).removeIf(b -> "电费".equals(b.energyType));
        EleExcelActivity step1 = follow(tap(home, R.id.ele_close));
        assertEquals("未绑定用电户号，请绑定用电户号后再次申请！", toast());
        assertEquals(BindingActivity.class.getName(), next(step1).getComponent().getClassName());
        assertTrue(step1.isFinishing());

        // The intent is taken before the login expires, so the form itself meets the expired login
        // and leaves for LoginActivity.
        Intent form = tap(home, R.id.ele_change_type);
        server.expireTokens();
        step1 = follow(form);
        assertEquals(LoginActivity.class.getName(), next(step1).getComponent().getClassName());
        assertTrue(step1.isFinishing());
    }

    @Test
    public void aSheetIsRatedFromMySheetsOnce() {
        // Added straight to the server's sheet list, so it appears among the user's sheets.
        Model.Sheet sh = new Model.Sheet();
        sh.sheetNo = "GD2026120100001";
        sh.sheetType = 1;
        sh.phone = PHONE;
        sh.applyState = "已受理";
        sh.createTime = "2026-12-01 09:00:00";
        sh.fields.put("applyUserName", "张伟");
        sh.fields.put("applyType", "3");
        server.sheets().add(sh);

        MainActivityNew home = mainOnTab(PHONE, "服务");
        PrepareListActivity sheets = follow(tap(home, R.id.prepare_list));
        View row = row(list(sheets, R.id.rv), "工单编号：GD2026120100001");
        assertEquals("申请人：张伟", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        click(row.findViewById(R.id.tv_appraise));
        AppraiseActivity rate = follow(next(sheets));
        assertEquals("GD2026120100001", rate.getIntent().getStringExtra("num"));
        // Each id picks one question's answer; the seventh question uses seven6, while the others
        // use their 5 choice.
        int[] fives = {R.id.one5, R.id.two5, R.id.three5, R.id.four5, R.id.five5, R.id.six5,
                R.id.seven6, R.id.eight5, R.id.nine5};
        for (int i = 0; i < fives.length; i++) {
            // Question 3 is left out first so the submit names it in its toast; three4 then
            // answers it.
            if (i != 2) {
                click(rate.findViewById(fives[i]));
            }
        }
        click(rate.findViewById(R.id.submit));
        assertEquals("请您对第3条做出评价，谢谢!", toast());
        click(rate.findViewById(R.id.three4));
        type(rate.findViewById(R.id.input_text), "办理很快");
        click(rate.findViewById(R.id.submit));
        assertEquals("提交成功", toast());
        assertTrue(rate.isFinishing());
        // ztpj holds 5, and the scores hold each question's choice: azmyd is 4, the only 4 given,
        // from question 3, and zmyry is 6, from seven6.
        assertEquals("5", sh.fields.get("ztpj"));
        assertEquals("4", server.data().evaluations.get(0).scores.get("azmyd"));
        assertEquals("6", server.data().evaluations.get(0).scores.get("zmyry"));

        row = row(list(follow(tap(home, R.id.prepare_list)), R.id.rv), "工单编号：GD2026120100001");
        TextView rated = row.findViewById(R.id.tv_appraise);
        // Once rated, the row shows the score and its button is disabled, so a sheet can be rated
        // only once.
        assertEquals("已评价：5分", rated.getText().toString());
        assertFalse(rated.isEnabled());
    }

    @Test
    public void progressLoadsTheNextPageWhenScrolledToTheEnd() {
        // Nine sheets are added for PHONE. The first load shows 10 rows, and reaching the end with
        // an idle scroll state loads the rest, 13 in all.
        for (int i = 1; i <= 9; i++) {
            Model.Sheet sh = new Model.Sheet();
            sh.sheetNo = "GD20261201" + (10000 + i);
            sh.sheetType = 1;
            sh.phone = PHONE;
            sh.applyState = "已受理";
            sh.createTime = "2026-12-01 09:00:00";
            sh.fields.put("applyType", "7");
            server.sheets().add(sh);
        }
        EleProgressActivity progress = follow(progressMenu(mainOnTab(PHONE, "我的")));
        RecyclerView xr = list(progress, R.id.xr);
        assertEquals(10, xr.getAdapter().getItemCount());
        // Only the first row starts with its details expanded.
        assertTrue(xr.getChildAt(0).findViewById(R.id.detail_ll).isShown());
        assertFalse(xr.getChildAt(1).findViewById(R.id.detail_ll).isShown());
        xr.scrollToPosition(9);
        xr.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
        assertEquals(13, xr.getAdapter().getItemCount());
    }

    /** Nothing in the app opens the heating form (its step 1 is missing): started as step 1 would start it. */
    @Test
    public void heatingTransferStartedDirectlyIsSubmittedWithItsAgreements() throws Exception {
        loggedInAs(PHONE);
        // The extras carry what step 1 would send, under its keys as they stand, including titil.
        // The title decides the kind, so 热过户预受理 gives 过户.
        Intent intent = new Intent().putExtra("titil", "热过户预受理").putExtra("username", "张伟")
                .putExtra("tel", "13611112222").putExtra("gdj", "东城供热服务站")
                .putExtra("detailadd", "和平路18号3单元502室").putExtra("outletid", 11)
                .putExtra("userid", "H0101001").putExtra("newname", "张小伟");
        WarmExcelActivity2 form = start(WarmExcelActivity2.class, intent);
        assertEquals("过户", text(form, R.id.applytype));
        click(form.findViewById(R.id.read_tv_2));
        assertEquals("warm", next(form).getStringExtra("type"));
        // The heating form has its own user types, such as 小家, and a reason field.
        pick(form, R.id.document_type, "小家");
        type(form.findViewById(R.id.reason), "房屋买卖");
        click(form.findViewById(R.id.area_noup));
        photo(form, R.id.idcard_up, OWNER);
        photo(form, R.id.idcard_down, BACK);
        photo(form, R.id.idcard2_up, "{\"姓名\":\"张小伟\",\"身份证号\":\"140702201001012219\"}");
        photo(form, R.id.idcard2_down, BACK);
        photo(form, R.id.ghxy, "{\"过户协议\":\"和平路18号3单元502室\"}");
        click(form.findViewById(R.id.read_rl));
        click(form.findViewById(R.id.isok));

        ReceiptActivity receipt = follow(next(form));
        assertEquals("张小伟", text(receipt, R.id.username));
        Model.Sheet sheet = sheet(text(receipt, R.id.num));
        // Heating sheets are type 2, heat transfer is applyType 24, and userCode holds the heating
        // account. Unlike the electricity transfer, jhrSfzNo here comes from idcard2_up, which
        // holds 张小伟's card.
        assertEquals(2, sheet.sheetType);
        assertEquals("24", sheet.fields.get("applyType"));
        assertEquals("H0101001", sheet.fields.get("userCode"));
        assertEquals("140702201001012219", sheet.fields.get("jhrSfzNo"));
        assertEquals(sent(form, R.id.ghxy), sheet.fields.get("fwcqzBase64"));
        assertNotNull(row(list(start(PrepareListActivity.class), R.id.rv), "工单编号：" + sheet.sheetNo));
        // EleProgressActivity opened with tag all lists heating sheets too, named 热过户.
        View progress = row(list(start(EleProgressActivity.class, new Intent().putExtra("tag", "all")), R.id.xr),
                "工单号：" + sheet.sheetNo);
        assertEquals("热过户", ((TextView) progress.findViewById(R.id.name)).getText().toString());

        // Changing only the title to 热报停预受理 makes read_tv_4 open its page with type cns.
        form = start(WarmExcelActivity2.class, intent.putExtra("titil", "热报停预受理"));
        click(form.findViewById(R.id.read_tv_4));
        assertEquals("cns", next(form).getStringExtra("type"));
    }

    /** Nothing in the app opens the two contract screens. */
    @Test
    public void contractTextsStartedDirectly() {
        EleConHighActivity high = start(EleConHighActivity.class);
        assertEquals("高 压 供 用 电 合 同", text(high, R.id.tv_toolbar_title));
        // More than 100 characters shows the contract text was loaded, without checking what it
        // says.
        assertTrue(text(high, R.id.text_content).length() > 100);
        EleConLowActivity low = start(EleConLowActivity.class);
        assertEquals("供 用 电 合 同", text(low, R.id.tv_toolbar_title));
        assertTrue(text(low, R.id.text_content).length() > 100);
        click(low.findViewById(R.id.btn_tb_back));
        assertTrue(low.isFinishing());
    }
}
