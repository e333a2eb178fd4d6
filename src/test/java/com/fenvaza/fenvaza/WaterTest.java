/*
 * Tests the water screens against a backend server started for each test: the recharge list, a
 * single account's recharge, the payment result, the Bluetooth meter write and the year's recharge
 * records. Each test logs a sample user in through AppCase, starts a screen, taps and types, and
 * lets idle() finish every request before it checks texts, visibility, toasts, dialogs and the
 * next started intent. Some tests change the server's accounts, orders or tokens first, or stop
 * and restart it to see how screens behave without the network. The tall screen qualifier lets
 * every list row be laid out, so rows() and accountRow see them all.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvaza.fenvaza.ui.BLEActivity;
import com.fenvaza.fenvaza.ui.ChoosePayTypeActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.PayWaterFeesActivity;
import com.fenvaza.fenvaza.ui.PayWaterRecordActivity;
import com.fenvaza.fenvaza.ui.PayWaterStateActivity;
import com.fenvaza.fenvaza.ui.WaterPayActivity;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.server.BackendServer;
import com.fenvaza.server.Model;
import com.jmesh.blebase.base.BleManager;
import com.jmesh.blebase.base.SimulatedWaterMeter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.Year;

/**
 * Water: the recharge list (PayWaterFees, nothing opens it), one account's recharge (WaterPay, nothing
 * opens it), the result and the Bluetooth write into the meter (PayWaterState, BLE), the year's recharges
 * (PayWaterRecord, its menu is never shown).
 */
@Config(qualifiers = "h4000dp")
public class WaterTest extends AppCase {

    /**
     * The sample user whose account list starts with the one bound account S00012301.
     */
    static final String PHONE = "13800000001";
    /**
     * Expected dates are built from this because the texts the screens show carry the current
     * year.
     */
    static final String YEAR = String.valueOf(Year.now().getValue());

    /**
     * Returns a View visibility constant, compared against View.VISIBLE or View.GONE; fails with a
     * NullPointerException if the id is not under root.
     */
    static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    /**
     * start() already idles, so the account list has loaded when this returns.
     */
    PayWaterFeesActivity waterList() {
        loggedInAs(PHONE);
        return start(PayWaterFeesActivity.class);
    }

    // ------------------------------------------------------------ 用水缴费

    @Test
    public void waterListShowsEachAccountAndWhetherItCanBeRecharged() {
        PayWaterFeesActivity pay = waterList();
        assertEquals("用水缴费", text(pay, R.id.tv_toolbar_title));
        // Only the bound account is listed before any is added by hand.
        assertEquals(1, ((ViewGroup) pay.findViewById(R.id.rv)).getChildCount());
        View mine = accountRow(pay, "S00012301");
        // The list masks the name down to its last character and the end of the address; the
        // single recharge screen shows the full address instead.
        assertEquals("*伟", text(mine, R.id.one));
        assertEquals("用户地址：锦华市东城区和平路18号3单元****", text(mine, R.id.there));
        assertEquals("用户类型：居民生活用水", text(mine, R.id.four));
        assertEquals("用水单价：3.60", text(mine, R.id.eight));
        assertEquals("上次结存：42.60", text(mine, R.id.five));
        assertEquals("代收金额：0.00", text(mine, R.id.six));
        assertEquals("水表余额：42.60", text(mine, R.id.seven));
        assertEquals("调整金额：2.50", text(mine, R.id.tzje));
        // The explanation arrives with a line break before and after it.
        assertEquals("调整说明：\n水价调整补差2.5元\n", text(mine, R.id.tzje_explan));
        assertEquals("更新时间：" + YEAR + "-12-10 09:20:00", text(mine, R.id.updatetime));
        // A chargeable account shows its choose mark and hides the meter-write button; the pending
        // account further down shows the reverse.
        assertEquals(View.VISIBLE, shown(mine, R.id.choose));
        assertEquals(View.GONE, shown(mine, R.id.usewater));
        // The total starts at 0.0 because no account or amount is chosen yet.
        assertEquals("一键缴费（总计：0.0元）", text(pay, R.id.pay));
    }

    @Test
    public void addAnAccountByHouseholdOrMeterNumberWithTheChecks() {
        PayWaterFeesActivity pay = waterList();
        // An empty number is refused before any request is made.
        click(pay.findViewById(R.id.sure));
        assertEquals("请输入户号或表号", toast());
        addAccount(pay, "S00012301");
        assertEquals("当前户号已存在列表中！", toast());
        // An unknown number reaches the server and comes back with no user.
        addAccount(pay, "S00099999");
        assertEquals("没有查询到该用户", toast());

        // a recharge paid but not yet written into the meter: no new recharge, only the meter write
        addAccount(pay, "S00012302");
        View pending = accountRow(pay, "S00012302");
        assertEquals("*娜", text(pending, R.id.one));
        assertEquals(View.GONE, shown(pending, R.id.choose));
        assertEquals(View.VISIBLE, shown(pending, R.id.usewater));
        // Tapping a pending account's row does not select it for charging.
        click(pending.findViewById(R.id.ll));
        assertEquals("该用户暂不支持远程充值或存在未结算订单", toast());

        // Switches the add row to meter numbers, which changes its hint.
        click(pay.findViewById(R.id.type_bh));
        assertEquals("请输入水表编号", ((TextView) pay.findViewById(R.id.put_user_fee_number)).getHint().toString());
        // The meter number belongs to S00012301, so the duplicate check compares accounts, not the
        // typed text.
        addAccount(pay, "0230010001");
        assertEquals("当前户号已存在列表中！", toast());
        addAccount(pay, "0230010003");
        // The row is found by its household number, which the server resolved from the meter
        // number.
        assertEquals("*建国", text(accountRow(pay, "S00012303"), R.id.one));
        // The original account plus S00012302 and S00012303.
        assertEquals(3, ((ViewGroup) pay.findViewById(R.id.rv)).getChildCount());
    }

    @Test
    public void chosenAmountMakesTheTotalAndPayHandsTheRecordOn() {
        // Set before the screen starts, so the row's collected amount reads 90.00.
        server.water("S00012301").zdsfy = 90;
        PayWaterFeesActivity pay = waterList();
        View mine = accountRow(pay, "S00012301");
        assertEquals("代收金额：90.00", text(mine, R.id.six));
        click(mine.findViewById(R.id.ll));
        // The total is shown with one decimal: choosing 100 gives 100.0.
        click(pay.findViewById(R.id.money_100));
        assertEquals("一键缴费（总计：100.0元）", text(pay, R.id.pay));
        // A typed amount replaces the chosen preset and deselects it.
        type(pay.findViewById(R.id.define_money), "35");
        assertTrue(!pay.findViewById(R.id.money_100).isSelected());
        assertEquals("一键缴费（总计：35.0元）", text(pay, R.id.pay));

        // 35 + 2.50 adjusted + 42.60 left does not cover the 90 collected on the account's behalf
        click(pay.findViewById(R.id.pay));
        // 35 + 2.50 + 42.60 = 80.10, which is below 90, so no payment screen opens.
        assertEquals("充值金额加上上次结存和调整金额需要能抵扣代收金额！", toast());
        assertNull(next(pay));

        // 200 + 2.50 + 42.60 = 245.10 covers the 90, so the check passes.
        click(pay.findViewById(R.id.money_200));
        click(pay.findViewById(R.id.pay));
        Intent next = next(pay);
        assertEquals(ChoosePayTypeActivity.class.getName(), next.getComponent().getClassName());
        // The record's money is the amount as one-decimal text, and yearMonth stays empty for
        // water.
        assertEquals("[{\"chargeType\":\"居民生活用水\",\"subject\":\"水费\",\"userID\":\"S00012301\",\"yearMonth\":\"\",\"money\":\"200.0\"}]",
                chargeRecords(next));
        assertEquals(1, next.getIntExtra("water", -1));
        // The paid account and its meter are kept in Constants, where the Bluetooth screen reads
        // them later.
        assertEquals("0230010001", Constants.bleMeterNo);
        assertEquals("S00012301", Constants.bleUserNo);
    }

    // ------------------------------------------------------------ 蓝牙写表

    @Test
    public void pendingRechargeIsWrittenIntoTheMeterOverBluetoothAndReported() {
        // The simulated meter comes from the BleManager singleton, so its answered frames are
        // compared as a difference from this count.
        SimulatedWaterMeter meter = BleManager.getInstance().getSimulatedMeter();
        int answered = meter.getFramesAnswered();
        PayWaterFeesActivity pay = waterList();
        addAccount(pay, "S00012302");
        // For a pending account the meter-write button skips payment and opens the success screen
        // directly.
        click(accountRow(pay, "S00012302").findViewById(R.id.usewater));
        Intent toState = next(pay);
        assertEquals("ok", toState.getStringExtra("state"));
        assertTrue(toState.getBooleanExtra("nomalback", false));
        PayWaterStateActivity state = follow(toState);
        assertEquals("支付成功", text(state, R.id.tv_toolbar_title));
        assertEquals(View.VISIBLE, shown(state.getWindow().getDecorView(), R.id.ok_ll));

        // All four permissions are granted first, so tapping gotoble opens the Bluetooth screen
        // without asking.
        grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        click(state.findViewById(R.id.gotoble));
        BLEActivity ble = follow(next(state));
        assertEquals("蓝牙连接", text(ble, R.id.tv_toolbar_title));

        // the server's command and the app's confirmation both reached the meter and were answered
        assertEquals(answered + 2, meter.getFramesAnswered());
        // The exact bytes of the last command, as hex text.
        assertEquals("68100200013002290581060011007316", meter.getLastCommandHex());
        // After the write the server holds no pending recharge for the account and records 45 as
        // its meter balance.
        assertEquals(0, server.water("S00012302").pendingMeter, 0);
        assertEquals(45, server.water("S00012302").meterLeftMoney, 0.001);
        assertEquals("蓝牙充值成功!", toast());
        // A successful write goes to the main screen and closes the Bluetooth screen.
        assertEquals(MainActivityNew.class.getName(), next(ble).getComponent().getClassName());
        assertTrue(ble.isFinishing());
    }

    @Test
    public void meterWriteStopsWithoutPermissionOrMeterOrPendingRecharge() {
        loggedInAs(PHONE);
        // No permissions are granted in this test, so tapping gotoble asks for them.
        Intent intent = new Intent().putExtra("state", "ok").putExtra("nomalback", true);
        PayWaterStateActivity state = start(PayWaterStateActivity.class, intent);
        click(state.findViewById(R.id.gotoble));
        assertEquals(ASK_PERMISSIONS, next(state).getAction());
        int code = shadowOf(state).getLastRequestedPermission().requestCode;
        // The denial is delivered straight to the activity's callback; it shows the settings
        // dialog and starts nothing.
        state.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(findText(dialog().getWindow().getDecorView(), "蓝牙写表需要蓝牙和定位权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。"));
        assertNull(next(state));

        // Set by hand because no list screen has filled them in this test.
        Constants.bleMeterNo = "0230010002";
        Constants.bleUserNo = "S00012302";
        SimulatedWaterMeter meter = BleManager.getInstance().getSimulatedMeter();
        // The meter is shared, so finally puts it back in range even if an assertion fails.
        meter.setInRange(false);
        try {
            BLEActivity ble = start(BLEActivity.class);
            assertEquals("搜索水表中···", text(ble, R.id.progress));
            // Moving the clock 20 seconds lets the search run out and report that no meter was
            // found.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertEquals("未找到水表，请隔近后再试！", toast());
            assertTrue(ble.isFinishing());
        } finally {
            meter.setInRange(true);
        }

        // With nothing pending, the Bluetooth screen finds no command to write and closes.
        server.water("S00012302").pendingMeter = 0;
        BLEActivity ble = start(BLEActivity.class);
        assertEquals("没有可用的充值指令!", toast());
        assertTrue(ble.isFinishing());
    }

    // ------------------------------------------------------------ 支付结果

    @Test
    public void paymentResultFromTheBankAndLeavingIt() {
        loggedInAs(PHONE);
        Model.Order order = new Model.Order();
        order.orderNum = "ABC0000000009";
        order.phone = PHONE;
        order.provider = "abc";
        order.createTime = YEAR + "-12-01 10:00:00";
        order.status = Model.STATUS_UNPAID;
        server.orders().add(order);
        // The bank's parameter names the order by its number in TokenID.
        Intent fromBank = new Intent().putExtra("from_bankabc_param", "TokenID=ABC0000000009&STT=0000");

        PayWaterStateActivity state = start(PayWaterStateActivity.class, fromBank);
        // The same intent gives failure here and success below; only the order's status on the
        // server differs.
        assertEquals("支付失败", text(state, R.id.tv_toolbar_title));
        assertEquals(View.VISIBLE, shown(state.getWindow().getDecorView(), R.id.err_ll));
        click(state.findViewById(R.id.retern));
        assertEquals(MainActivityNew.class.getName(), next(state).getComponent().getClassName());

        order.status = Model.STATUS_DONE;
        state = start(PayWaterStateActivity.class, fromBank);
        assertEquals("支付成功", text(state, R.id.tv_toolbar_title));
        assertEquals(View.VISIBLE, shown(state.getWindow().getDecorView(), R.id.ok_ll));

        // without the network the notice fails; back on the screen it asks again and shows only the success
        BackendServer.stop();
        // Built as a controller rather than by start() so it can be paused and resumed once the
        // network is back.
        ActivityController<PayWaterStateActivity> again = Robolectric.buildActivity(PayWaterStateActivity.class, fromBank).setup();
        idle();
        assertEquals(View.VISIBLE, shown(again.get().getWindow().getDecorView(), R.id.err_ll));
        // The restarted server needs the login and the order again before the screen asks.
        server = BackendServer.start();
        loggedInAs(PHONE);
        server.orders().add(order);
        // Resuming makes the screen ask about the order again; the success then hides the error
        // panel.
        again.pause().resume();
        idle();
        assertEquals("支付成功", text(again.get(), R.id.tv_toolbar_title));
        assertEquals(View.VISIBLE, shown(again.get().getWindow().getDecorView(), R.id.ok_ll));
        assertEquals(View.GONE, shown(again.get().getWindow().getDecorView(), R.id.err_ll));

        // For the ok state, goback only finishes the screen and starts nothing.
        state = start(PayWaterStateActivity.class, new Intent().putExtra("state", "ok").putExtra("nomalback", true));
        click(state.findViewById(R.id.goback));
        assertTrue(state.isFinishing());
        assertNull(next(state));
    }

    // ------------------------------------------------------------ 单户充值

    @Test
    public void oneAccountsRechargeWithTheChecks() {
        loggedInAs(PHONE);
        // The userID extra picks the account the screen loads.
        WaterPayActivity pay = start(WaterPayActivity.class, new Intent().putExtra("userID", "S00012301"));
        assertEquals("生活缴费", text(pay, R.id.tv_toolbar_title));
        assertEquals("*伟", text(pay, R.id.tv_user_name));
        assertEquals("S00012301", text(pay, R.id.tv_user_id));
        assertEquals("锦华市东城区和平路18号3单元502室", text(pay, R.id.tv_address));
        assertEquals("42.60", text(pay, R.id.tv_left_amount));
        assertEquals("2.50", text(pay, R.id.tv_tz_money));
        assertEquals("水价调整补差2.5元\n", text(pay, R.id.tv_tz_explan));
        // The button is clickable because this account has no recharge waiting for the meter.
        assertTrue(pay.findViewById(R.id.btn_recharge).isClickable());

        click(pay.findViewById(R.id.btn_recharge));
        assertEquals("请输入充值金额", toast());
        type(pay.findViewById(R.id.et_recharge_amount), "0");
        click(pay.findViewById(R.id.btn_recharge));
        assertEquals("充值金额必须大于0元", toast());
        // Input is cut to two decimals, so 60.505 becomes 60.50.
        type(pay.findViewById(R.id.et_recharge_amount), "60.505");
        assertEquals("60.50", text(pay, R.id.et_recharge_amount));
        click(pay.findViewById(R.id.btn_recharge));
        Intent next = next(pay);
        assertEquals(ChoosePayTypeActivity.class.getName(), next.getComponent().getClassName());
        // Here the money keeps the typed two-decimal text, unlike the list's 200.0.
        assertEquals("[{\"chargeType\":\"居民生活用水\",\"subject\":\"水费\",\"userID\":\"S00012301\",\"yearMonth\":\"\",\"money\":\"60.50\"}]",
                chargeRecords(next));
        assertEquals(1, next.getIntExtra("water", -1));
        // A flag read through SaveUserInfo.getCancj is true after the recharge is handed on.
        assertTrue(SaveUserInfo.getCancj(pay));
    }

    @Test
    public void screensOpenedWithoutTheNetworkWorkOnceItIsBack() {
        loggedInAs(PHONE);
        // The server is down before both screens start, so their first loads fail.
        BackendServer.stop();
        PayWaterFeesActivity list = start(PayWaterFeesActivity.class);
        // Kept as a controller so its lifecycle can be run again later.
        ActivityController<WaterPayActivity> screen = Robolectric.buildActivity(WaterPayActivity.class,
                new Intent().putExtra("userID", "S00012301")).setup();
        idle();
        server = BackendServer.start();
        loggedInAs(PHONE);

        // the recharge list still takes an account added by hand
        addAccount(list, "S00012301");
        assertEquals("*伟", text(accountRow(list, "S00012301"), R.id.one));

        // back on the recharge screen charging is allowed, but the account's amounts never came
        screen.pause().stop().restart().start().resume();
        idle();
        WaterPayActivity pay = screen.get();
        // Charging is allowed again, but the click is refused because the balance never loaded,
        // and nothing opens.
        assertTrue(pay.findViewById(R.id.btn_recharge).isClickable());
        type(pay.findViewById(R.id.et_recharge_amount), "60");
        click(pay.findViewById(R.id.btn_recharge));
        assertEquals("未获取到账户余额信息，请稍后重试", toast());
        assertNull(next(pay));
    }

    @Test
    public void aRechargeNotYetInTheMeterOffersOnlyTheMeterWrite() {
        loggedInAs(PHONE);
        WaterPayActivity pay = start(WaterPayActivity.class, new Intent().putExtra("userID", "S00012302"));
        // An account with a recharge not yet in the meter blocks charging and shows a dialog as
        // the screen opens.
        assertTrue(!pay.findViewById(R.id.btn_recharge).isClickable());
        View dialog = dialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "您有一笔充值还未下装到水表中，暂时无法充值！"));
        // The dialog's urgent-water choice opens the success screen for the meter write and fills
        // Constants with that account's meter.
        click(findText(dialog, "急用水"));
        Intent next = next(pay);
        assertEquals(PayWaterStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ok", next.getStringExtra("state"));
        assertTrue(next.getBooleanExtra("nomalback", false));
        assertEquals("0230010002", Constants.bleMeterNo);
        assertEquals("S00012302", Constants.bleUserNo);
    }

    // ------------------------------------------------------------ 水充值查询

    @Test
    public void thisYearsRechargesByMonthThenAnotherYear() {
        loggedInAs(PHONE);
        // An unpaid water order of 20 for this year is added beside the server's paid August
        // record.
        Model.Order unpaid = new Model.Order();
        unpaid.orderNum = "UNPAIDWATER01";
        unpaid.phone = PHONE;
        unpaid.provider = "abc";
        unpaid.createTime = YEAR + "-09-02 08:00:00";
        unpaid.status = Model.STATUS_UNPAID;
        Model.OrderItem item = new Model.OrderItem();
        item.energyType = Model.WATER;
        item.userID = "S00012301";
        item.money = 20;
        unpaid.items.add(item);
        server.orders().add(unpaid);

        PayWaterRecordActivity records = start(PayWaterRecordActivity.class, new Intent().putExtra("title", "水充值查询"));
        assertEquals("充值记录查询", text(records, R.id.tv_title));
        ViewGroup list = records.findViewById(R.id.listView);
        // One row for the unpaid order and one for the paid record.
        assertEquals(2, list.getChildCount());
        View open = list.getChildAt(0);
        // The unpaid row has no month header.
        assertEquals(View.GONE, shown(open, R.id.month_rl));
        assertEquals("未支付", text(open, R.id.tv_pay_status));
        // The provider abc is shown as the bank's app name.
        assertEquals("未支付  农行掌银", text(open, R.id.tv_time));
        View paid = list.getChildAt(1);
        assertEquals(YEAR + "-08", text(paid, R.id.month));
        // The month total has one decimal while the item amount has two.
        assertEquals("¥50.0", text(paid, R.id.monthmoney));
        assertEquals("S00012301  张伟", text(paid, R.id.tv_name));
        assertEquals("¥50.00", text(paid, R.id.tv_money));
        assertEquals(YEAR + "-08-20 09:05:00  微信支付", text(paid, R.id.tv_time));

        click(records.findViewById(R.id.ibt_date));
        // Turning to the previous year empties the list and shows the empty view.
        pickPreviousYear();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, shown(records.getWindow().getDecorView(), R.id.tvEmpty));
    }

    @Test
    public void anExpiredLoginGoesBackToTheLoginScreen() {
        loggedInAs(PHONE);
        // The stored token stops working, so each screen's first request sends the user to login
        // and finishes the screen.
        server.expireTokens();
        PayWaterFeesActivity pay = start(PayWaterFeesActivity.class);
        assertEquals(LoginActivity.class.getName(), next(pay).getComponent().getClassName());
        assertTrue(pay.isFinishing());

        PayWaterRecordActivity records = start(PayWaterRecordActivity.class, new Intent().putExtra("title", "水充值查询"));
        assertEquals(LoginActivity.class.getName(), next(records).getComponent().getClassName());
        assertTrue(records.isFinishing());
    }
}
