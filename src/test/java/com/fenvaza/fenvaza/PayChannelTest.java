/*
 * Exercises the payment channel choice screen and where each channel leads. Checked are the order
 * created on the fake server with its provider, the number stored through SaveUserInfo, the WeChat
 * QR code screen, the result page and the bank's web page. Most tests reach the choice screen
 * through choosePayType, the electricity route with a prepaid account and 100 元. The QR test
 * instead starts the screen directly with a bill list, as the property screens do. lastOrder takes
 * the last order in server.orders(), and setPaid marks an order done so that the following status
 * check reports success.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.ui.ChoosePayTypeActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.PayEleFeesActivity;
import com.fenvaza.fenvaza.ui.PayStateActivity;
import com.fenvaza.fenvaza.ui.WXCodePayActivity;
import com.fenvaza.fenvaza.ui.WebActivity;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.server.Model;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The payment channels every bill screen ends in (ChoosePayType, WXCodePay, PayState, WebActivity). */
@Config(qualifiers = "h4000dp")
public class PayChannelTest extends AppCase {

    static final String PHONE = "13800000001";

    /**
     * Reads, through the drawable's shadow, the resource id the image was created from, so tests
     * can tell which mipmap (choosed_blue or no_choose, pay_ok or pay_err) an ImageView shows.
     */
    static int imageRes(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** 首页 → 电费缴纳 → the prepaid account with 100 元 → 一键缴费 → 选择支付方式. */
    ChoosePayTypeActivity choosePayType() {
        loggedInAs(PHONE);
        MainActivityNew home = start(MainActivityNew.class);
        click(shownFragment(home).getView().findViewById(R.id.rl1));
        PayEleFeesActivity pay = follow(next(home));
        // Selects the prepaid account by its number and the 100 amount before paying, so every
        // order made from here is for 100.0 on that account.
        click(accountRow(pay, "14092400101").findViewById(R.id.ll));
        click(pay.findViewById(R.id.money_100));
        click(pay.findViewById(R.id.pay));
        return follow(next(pay));
    }

    Model.Order lastOrder() {
        List<Model.Order> orders = server.orders();
        // The newest order is the last one in server.orders(); with no orders, get(-1) throws and
        // the test fails.
        return orders.get(orders.size() - 1);
    }

    void setPaid(Model.Order order) {
        // Changes the order in the server's own list, so the app's next status query sees it as
        // done.
        order.status = Model.STATUS_DONE;
    }

    @Test
    public void choosingAChannelMovesTheMarkAndAlipayIsNotOpen() {
        ChoosePayTypeActivity choose = choosePayType();
        // Reached without the "show" extra, the QR row stays hidden and WeChat is preselected;
        // choosing another channel moves the blue mark and clears the previous one.
        assertEquals(View.VISIBLE, choose.findViewById(R.id.ll_pay_wx).getVisibility());
        assertEquals(View.GONE, choose.findViewById(R.id.ll_pay_wxcode).getVisibility());
        assertEquals(R.mipmap.choosed_blue, imageRes(choose, R.id.iv_wx_choose));
        click(choose.findViewById(R.id.ll_pay_nh));
        assertEquals(R.mipmap.choosed_blue, imageRes(choose, R.id.iv_nh_choose));
        assertEquals(R.mipmap.no_choose, imageRes(choose, R.id.iv_wx_choose));

        // The order count is taken before paying, so the test can show that Alipay creates no
        // order.
        int orders = server.orders().size();
        click(choose.findViewById(R.id.ll_pay_zfb));
        assertEquals(R.mipmap.choosed_blue, imageRes(choose, R.id.iv_zfb_choose));
        assertEquals(R.mipmap.no_choose, imageRes(choose, R.id.iv_nh_choose));
        click(choose.findViewById(R.id.btn_pay_now));
        assertEquals("支付宝支付功能暂未开通，敬请期待", toast());
        assertEquals(orders, server.orders().size());
    }

    @Test
    public void weChatAppPayOrdersAndSaysWeChatIsNotInstalled() {
        ChoosePayTypeActivity choose = choosePayType();
        click(choose.findViewById(R.id.btn_pay_now));
        Model.Order order = lastOrder();
        // The WeChat order carries the chosen account as its first item and 100.0 money, and its
        // orderNum is saved; with no WeChat installed, the pay button is left unclickable.
        assertEquals("wx", order.provider);
        assertEquals(Model.STATUS_UNPAID, order.status);
        assertEquals("14092400101", order.items.get(0).userID);
        assertEquals(100.0, order.money, 0.001);
        assertEquals(order.orderNum, SaveUserInfo.getOrdernum(choose));
        assertEquals("您还没有安装微信，请先安装微信客户端", toast());
        assertFalse(choose.findViewById(R.id.btn_pay_now).isClickable());
    }

    @Test
    public void bankPayOrdersAndSaysTheBankAppIsMissing() {
        ChoosePayTypeActivity choose = choosePayType();
        click(choose.findViewById(R.id.ll_pay_nh));
        click(choose.findViewById(R.id.btn_pay_now));
        Model.Order order = lastOrder();
        assertEquals("abc", order.provider);
        assertEquals(Model.STATUS_UNPAID, order.status);
        // For the bank channel the saved number is the prepayId, not the orderNum, and the pay
        // button stays clickable after the missing-app toast.
        assertEquals(order.prepayId, SaveUserInfo.getOrdernum(choose));
        assertEquals("您还未下载农行APP，请前往应用市场下载农行APP后再试", toast());
        assertTrue(choose.findViewById(R.id.btn_pay_now).isClickable());
    }

    @Test
    public void qrPayShowsTheOrdersCodeAndAsksWhetherItWasPaid() throws Exception {
        loggedInAs(PHONE);
        // The property bill screens open the channel choice this way (list and "show" = true).
        ChargeRecordFormObject record = new ChargeRecordFormObject();
        // A single 120.5 property charge for December of ElectricityPayTest.YEAR.
        record.setChargeType("后付费");
        record.setSubject("物业费");
        record.setUserID("WY1001");
        record.setYearMonth(ElectricityPayTest.YEAR + "-12");
        record.setMoney("120.5");
        ArrayList<ChargeRecordFormObject> records = new ArrayList<>();
        records.add(record);
        ChargeRecordFormList list = new ChargeRecordFormList();
        list.setList(records);
        ChoosePayTypeActivity choose = start(ChoosePayTypeActivity.class, new Intent().putExtra("list", list).putExtra("show", true));
        click(choose.findViewById(R.id.ll_pay_wxcode));
        assertEquals(R.mipmap.choosed_blue, imageRes(choose, R.id.iv_wxcode_choose));
        click(choose.findViewById(R.id.btn_pay_now));
        Model.Order order = lastOrder();
        // The QR order's codeUrl and orderNum are passed on to the code screen, and the choice
        // screen finishes.
        assertEquals("wxcode", order.provider);
        Intent next = next(choose);
        assertEquals(order.codeUrl, next.getStringExtra("codeurl"));
        assertEquals(order.orderNum, next.getStringExtra("ordernum"));
        assertTrue(choose.isFinishing());

        WXCodePayActivity code = follow(next);
        assertEquals("扫码支付", text(code, R.id.tv_toolbar_title));
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv)).getDrawable()).getBitmap();
        // The QR bitmap's pixels are copied into an int array and decoded with ZXing, so the image
        // must encode exactly the order's codeUrl.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(order.codeUrl, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // Unpaid: asked four times, 3 s apart, then the failure page.
        click(code.findViewById(R.id.pay_now));
        Intent state = null;
        // The status checks run on real time, so the loop sleeps 200 ms, lets the main looper run
        // and looks for a launched intent until one appears or 30 s pass; if none appears, state
        // stays null and the next line fails.
        for (long end = System.currentTimeMillis() + 30000; state == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(200);
            idle();
            state = next(code);
        }
        assertEquals("err", state.getStringExtra("state"));
        PayStateActivity failed = follow(state);
        assertEquals("支付失败", text(failed, R.id.tv_toolbar_title));
        assertEquals(R.mipmap.pay_err, imageRes(failed, R.id.iv));

        setPaid(order);
        // Once the order is marked done, a single click reaches the success page with no wait,
        // because the first check already finds it paid.
        click(code.findViewById(R.id.pay_now));
        state = next(code);
        assertEquals("ok", state.getStringExtra("state"));
        PayStateActivity paid = follow(state);
        assertEquals("支付成功", text(paid, R.id.tv_toolbar_title));
        assertEquals(R.mipmap.pay_ok, imageRes(paid, R.id.iv));
    }

    @Test
    public void bankResultPageAsksTheNoticeAndReturnsHome() {
        ChoosePayTypeActivity choose = choosePayType();
        click(choose.findViewById(R.id.ll_pay_nh));
        click(choose.findViewById(R.id.btn_pay_now));
        Model.Order order = lastOrder();
        // The bank app returns to PayStateActivity with its parameters.
        Intent back = new Intent().putExtra("from_bankabc_param", "TokenID=" + order.orderNum + "&STT=0000");
        // The same bank return parameters give failure while the order is unpaid and success once
        // it is done, so the outcome follows the server status, not the STT value alone.
        PayStateActivity state = start(PayStateActivity.class, back);
        assertEquals("支付失败", text(state, R.id.tv_toolbar_title));

        setPaid(order);
        state = start(PayStateActivity.class, back);
        assertEquals("支付成功", text(state, R.id.tv_toolbar_title));
        assertEquals(R.mipmap.pay_ok, imageRes(state, R.id.iv));
        // Both the return button and the back key lead to the main screen.
        click(state.findViewById(R.id.retern));
        assertEquals(MainActivityNew.class.getName(), next(state).getComponent().getClassName());
        state.onBackPressed();
        assertEquals(MainActivityNew.class.getName(), next(state).getComponent().getClassName());
    }

    @Test
    public void bankWebPageReportsTheOrderAndShowsTheResult() {
        ChoosePayTypeActivity choose = choosePayType();
        click(choose.findViewById(R.id.ll_pay_nh));
        click(choose.findViewById(R.id.btn_pay_now));
        Model.Order order = lastOrder();
        setPaid(order);
        // The success URL carries the order number; handing it to the web client's onPageStarted
        // acts as the bank page navigating there.
        String done = API.HOST + "pay/success?orderNum=" + order.orderNum;
        WebActivity web = start(WebActivity.class, new Intent().putExtra("url", API.HOST + "pay/abc")
                .putExtra("ljurl", done).putExtra("myorder", order.prepayId).putExtra("nhorder", order.orderNum));
        assertEquals("农行支付", text(web, R.id.tv_toolbar_title));
        WebView wv = web.findViewById(R.id.wv);
        shadowOf(wv).getWebViewClient().onPageStarted(wv, done, null);
        idle();
        // On that URL the web screen finishes and opens the result page with state ok.
        assertTrue(web.isFinishing());
        Intent state = next(web);
        assertEquals(PayStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("ok", state.getStringExtra("state"));
    }

    @Test
    public void anExpiredLoginAtPayTimeGoesBackToTheLoginScreen() {
        ChoosePayTypeActivity choose = choosePayType();
        // With tokens expired, paying creates no order, clears the saved token and sends the user
        // to login while the choice screen finishes.
        int orders = server.orders().size();
        server.expireTokens();
        click(choose.findViewById(R.id.btn_pay_now));
        assertEquals(LoginActivity.class.getName(), next(choose).getComponent().getClassName());
        assertTrue(choose.isFinishing());
        assertEquals(orders, server.orders().size());
        assertTrue(TextUtils.isEmpty(SaveUserInfo.getLoginUser(choose).getToken()));
    }
}
