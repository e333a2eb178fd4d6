/*
 * Covers the recharge-record screens, the prize list and the lucky-draw screen under Robolectric.
 * Tests seed the `server` fixture first (orders, odds, activity dates), then open a screen, since
 * the screen loads its data on start. energyTile stores the opened home screen in lastHome, and
 * energyPopupItem and the first test read it, so energyTile must run before them. Draw tests go
 * through drawAfterTopUp, which saves a top-up's prepay id and an account list before CJActivity
 * starts. spin then advances the main looper past the wheel before reading the result popup
 * through a private field.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.ui.CJActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.PayRecordActivity;
import com.fenvaza.fenvaza.ui.PayRecordDetailActivity;
import com.fenvaza.fenvaza.ui.PayRecordListActivity;
import com.fenvaza.fenvaza.ui.ZJJLListActivity;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.server.Model;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;

/** Recharge records, prize records and the lucky draw. */
public class RecordsDrawTest extends AppCase {

    /**
     * Owner of every order added by addOrder, and the login used by the screens.
     */
    static final String PHONE = "13800000001";
    /**
     * The current year as text, used to prefix seeded order times and expected month headers.
     */
    static final String YEAR = String.valueOf(Year.now().getValue());

    @Test
    public void energyTabListsThisYearsRechargesByMonth() {
        // an unpaid water order in August: listed, but not in the month's total
        addOrder("UNPAID0001", YEAR + "-08-25 18:00:00", Model.STATUS_UNPAID, "", 30, Model.WATER, "S00012301");

        // The rl6 tile on the 用能 tab opens the record screen for the current year.
        PayRecordActivity records = follow(next(energyTile(R.id.rl6)));
        assertEquals("充值记录查询", text(records, R.id.tv_title));
        List<View> rows = adapterRows(records.findViewById(R.id.listView));
        assertEquals(4, rows.size());
        assertEquals(YEAR + "-08", text(rows.get(0), R.id.month));
        // The first row of a month carries the header. The unpaid 30.00 order is listed first, but
        // the August total of 50.0 counts only the paid water order.
        assertEquals("¥50.0", text(rows.get(0), R.id.monthmoney));
        assertEquals("¥30.00", text(rows.get(0), R.id.tv_money));
        View water = rows.get(1);
        // Later rows of the same month hide the header.
        assertEquals(View.GONE, water.findViewById(R.id.month_rl).getVisibility());
        assertEquals("S00012301 张伟", text(water, R.id.tv_name));
        assertEquals("锦华市东城区和平路18号3单元502室", text(water, R.id.address));
        assertEquals("¥50.00", text(water, R.id.tv_money));
        // The next month's header total, 306.95, is the sum of the two sub-orders 155.97 + 150.98
        // opened in the merged-payment test.
        assertEquals("¥306.95", text(rows.get(2), R.id.monthmoney));
        assertEquals(YEAR + "-03-05 10:12:00", text(rows.get(3), R.id.tv_time));

        // 用能 - 电 - 充值查询: electricity recharges only
        click(energyPopupItem(R.id.rl1, "elepopWnd", R.id.ele_02));
        // The popup item starts the record screen from the same home screen. This list holds
        // electricity only, so it has two rows.
        records = follow(next(lastHome));
        rows = adapterRows(records.findViewById(R.id.listView));
        assertEquals(2, rows.size());
        assertEquals("¥100.00", text(rows.get(1), R.id.tv_money));
    }

    @Test
    public void pickingAnotherYearListsThatYear() {
        PayRecordActivity records = follow(next(energyTile(R.id.rl6)));
        // ibt_date opens the year picker. After the previous year is picked, only that year's
        // single order remains.
        click(records.findViewById(R.id.ibt_date));
        pickPreviousYear();
        List<View> rows = adapterRows(records.findViewById(R.id.listView));
        assertEquals(1, rows.size());
        assertEquals("¥501.2", text(rows.get(0), R.id.monthmoney));
        assertEquals("H0101001 张伟", text(rows.get(0), R.id.tv_name));
    }

    @Test
    public void failedRechargesAreGroupedByReason() {
        // A failed order with a reason. Reasons are grouped in rv, so one failed order gives one
        // reason row.
        Model.Order failed = addOrder("FAILED0001", YEAR + "-02-01 08:00:00", "下装失败", "电表通讯失败，请到营业厅补写卡",
                80, Model.ELE, "14092400101");

        PayRecordActivity records = follow(next(energyTile(R.id.rl6)));
        RecyclerView reasons = records.findViewById(R.id.rv);
        assertEquals(1, reasons.getAdapter().getItemCount());
        View reason = reasons.getChildAt(0);
        assertEquals(failed.failReason, text(reason, R.id.reason));
        // Clicking a reason opens recordPopup with that reason's orders. Clicking rl inside it
        // closes it.
        click(reason);
        PopupWindow pop = ReflectionHelpers.getField(records, "recordPopup");
        assertTrue(pop.isShowing());
        List<View> group = adapterRows(pop.getContentView().findViewById(R.id.list));
        assertEquals(1, group.size());
        assertEquals("¥80.00", text(group.get(0), R.id.tv_money));
        click(pop.getContentView().findViewById(R.id.rl));
        assertFalse(pop.isShowing());

        ListView list = records.findViewById(R.id.listView);
        List<View> rows = adapterRows(list);
        // The failed order also appears in the main list. Clicking it shows its reason as a toast
        // and opens no detail screen.
        assertEquals("¥80.00", text(rows.get(3), R.id.tv_money));
        list.performItemClick(rows.get(3), 3, 3);
        assertEquals(failed.failReason, toast());
        assertNull(next(records));
    }

    @Test
    public void aMergedPaymentOpensItsSubOrders() {
        // electricity and water paid together: the row has no type, and shows its status
        Model.Order mixed = addOrder("MIXED0001", YEAR + "-01-15 09:00:00", Model.STATUS_DONE, "", 40, Model.ELE, "14092400101");
        // A second item on the same order makes it a two-account payment.
        Model.OrderItem water = new Model.OrderItem();
        water.energyType = Model.WATER;
        water.userID = "S00012301";
        water.money = 20;
        mixed.items.add(water);

        PayRecordActivity records = follow(next(energyTile(R.id.rl6)));
        ListView list = records.findViewById(R.id.listView);
        List<View> rows = adapterRows(list);
        assertEquals(Model.STATUS_DONE, text(rows.get(3), R.id.tv_pay_status));
        // Clicking row 2 starts nothing. Row 1, a merged order from the sample data, opens its
        // sub-orders.
        list.performItemClick(rows.get(2), 2, 2);
        assertNull(next(records));
        list.performItemClick(rows.get(1), 1, 1);
        Intent intent = next(records);
        assertEquals(PayRecordListActivity.class.getName(), intent.getComponent().getClassName());
        PayRecordListActivity subOrders = follow(intent);
        assertEquals("支付详情", text(subOrders, R.id.tv_title));
        rows = adapterRows(subOrders.findViewById(R.id.listView));
        assertEquals(2, rows.size());
        assertEquals("14092400102 张伟", text(rows.get(0), R.id.tv_name));
        assertEquals("锦华市东城区和平路18号底商3号", text(rows.get(0), R.id.address));
        assertEquals("¥155.97", text(rows.get(0), R.id.tv_money));
        assertEquals("¥150.98", text(rows.get(1), R.id.tv_money));
    }

    @Test
    public void aPaymentRecordShowsItsFields() {
        // Each field is passed as a String extra and shown unchanged.
        Intent intent = new Intent()
                .putExtra("STATUS", "已支付")
                .putExtra("CHARGE_RECORD", "202603051012000001")
                .putExtra("CHARGE_MONEY", "100.00")
                .putExtra("MIS_USER", "14092400101 张伟")
                .putExtra("USER_TYPE", "电费")
                .putExtra("LOGINNAME", PHONE)
                .putExtra("CHARGE_DATE", YEAR + "-03-05 10:12:00");
        PayRecordDetailActivity detail = start(PayRecordDetailActivity.class, intent);
        assertEquals("订单详情", text(detail, R.id.tv_toolbar_title));
        assertEquals("已支付", text(detail, R.id.text_status));
        assertEquals("202603051012000001", text(detail, R.id.text_charge_record));
        assertEquals("100.00", text(detail, R.id.text_charge_money));
        assertEquals("14092400101 张伟", text(detail, R.id.text_mis_user));
        assertEquals("电费", text(detail, R.id.text_user_type));
        assertEquals(PHONE, text(detail, R.id.text_login_name));
        assertEquals(YEAR + "-03-05 10:12:00", text(detail, R.id.text_charge_date));
        // The toolbar's back button finishes the detail screen.
        click(detail.findViewById(R.id.btn_tb_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void myTabListsMyPrizes() {
        MainActivityNew home = mainOnTab(PHONE, "我的");
        // The prize tile is the rl inside the zjinfo block of the 我的 tab. The sample data holds a
        // single prize, listed as pending.
        click(shownFragment(home).getView().findViewById(R.id.zjinfo).findViewById(R.id.rl));
        ZJJLListActivity prizes = follow(next(home));
        assertEquals("中奖纪录查询", text(prizes, R.id.tv_toolbar_title));
        RecyclerView rv = prizes.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("节日电费活动", text(row, R.id.tv_period));
        assertEquals("中奖金额：10元", text(row, R.id.tv_zjje));
        assertEquals("兑奖户号：14092400101", text(row, R.id.tv_user_code));
        assertEquals("待兑奖", text(row, R.id.tv_status));
    }

    @Test
    public void drawShowsItsRulesAndPeriod() {
        CJActivity draw = drawAfterTopUp("14092400101");
        assertEquals("幸运抽奖", text(draw, R.id.tv_toolbar_title));
        String rules = text(draw, R.id.time);
        // The rules text is checked at both ends: the fixed prefix, and the period taken from the
        // first activity's KSRQ and DJRQ.
        assertTrue(rules, rules.startsWith("预付费单户使用微信充值满50送电费"));
        Model.Activity a = server.data().activities.get(0);
        assertTrue(rules, rules.endsWith("活动时间：" + a.KSRQ + " - " + a.DJRQ));
        assertNull(next(draw));
    }

    @Test
    public void spinningToNothingGoesHomeWithoutPrize() {
        // Odds of 100 for nothing fix the outcome as a loss.
        odds(100, 0);
        CJActivity draw = drawAfterTopUp("14092400101");
        PopupWindow pop = spin(draw);
        assertEquals("很遗憾", text(pop.getContentView(), R.id.tv1));
        assertEquals("下次好运一定与您相伴", text(pop.getContentView(), R.id.tv2));
        click(pop.getContentView().findViewById(R.id.sure));
        assertEquals(MainActivityNew.class.getName(), next(draw).getComponent().getClassName());
        // The sample's single prize remains, so a loss adds no prize record.
        assertEquals(1, server.data().prizes.size());
    }

    @Test
    public void aPrizeIsClaimedForTheChosenAccount() {
        odds(0, 100);
        // Two accounts joined by "-" give two choices in the claim dialog. Item 1 picks the second
        // account.
        CJActivity draw = drawAfterTopUp("14092400101-14092400102");
        PopupWindow pop = spin(draw);
        assertEquals("恭喜您", text(pop.getContentView(), R.id.tv1));
        assertEquals("获得了5元电费", text(pop.getContentView(), R.id.tv2));
        click(pop.getContentView().findViewById(R.id.sure));
        AlertDialog choose = (AlertDialog) dialog();
        assertEquals(2, choose.getListView().getCount());
        choose.getListView().performItemClick(null, 1, 1);
        click(choose.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(MainActivityNew.class.getName(), next(draw).getComponent().getClassName());
        assertEquals("您可前往 我的-中奖纪录查询 中查询您的中奖信息", toast());
        // The new prize is second in the list and is tied to the top-up's order number, not its
        // prepay id.
        Model.Prize prize = server.data().prizes.get(1);
        assertEquals(5, prize.zjje);
        assertEquals("14092400102", prize.djElecUserCode);
        assertEquals(topUp().orderNum, prize.chargeRecord);

        // 同一笔充值不能再抽
        draw = drawAfterTopUp("14092400101");
        // A second spin on the same top-up is refused at sure: nothing starts and no prize is
        // added.
        click(spin(draw).getContentView().findViewById(R.id.sure));
        assertEquals("该笔缴费已参与过抽奖", toast());
        assertNull(next(draw));
        assertEquals(2, server.data().prizes.size());
    }

    @Test
    public void outsideThePeriodTheDrawSendsHome() {
        // Moving the start date to next year puts now before the period. The screen then toasts
        // and goes home without a spin.
        server.data().activities.get(0).KSRQ = (Year.now().getValue() + 1) + "-01-01 00:00:00";
        CJActivity draw = drawAfterTopUp("14092400101");
        assertEquals("不在活动时间内，请下次再来", toast());
        assertEquals(MainActivityNew.class.getName(), next(draw).getComponent().getClassName());
    }

    @Test
    public void anExpiredLoginLeadsBackToLogin() {
        PayRecordActivity records = follow(next(energyTile(R.id.rl6)));
        server.expireTokens();
        // After the tokens expire, confirming the date dialog triggers a request that fails and
        // sends the user to login.
        click(records.findViewById(R.id.ibt_date));
        click(findText(dialog().getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class.getName(), lastStarted(records));
        assertTrue(records.isFinishing());

        loggedInAs(PHONE);
        server.expireTokens();
        // The draw screen's request on start checks the login, so expiry sends the user to login
        // before any spin.
        CJActivity draw = start(CJActivity.class);
        assertEquals(LoginActivity.class.getName(), lastStarted(draw));
        assertTrue(draw.isFinishing());
    }

    // ------------------------------------------------------------ helpers

    private MainActivityNew lastHome;

    /** Logs in, opens the 用能 tab and clicks one of its tiles; returns the home screen. */
    private MainActivityNew energyTile(int tile) {
        lastHome = mainOnTab(PHONE, "用能");
        click(shownFragment(lastHome).getView().findViewById(tile));
        return lastHome;
    }

    /** Opens an energy popup through its tile on the home screen last opened and returns one of its items. */
    private View energyPopupItem(int tile, String popup, int item) {
        click(shownFragment(lastHome).getView().findViewById(tile));
        // The popup is a private field of the shown fragment, read by name through reflection.
        PopupWindow pop = ReflectionHelpers.getField(shownFragment(lastHome), popup);
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(item);
    }

    /** Adds an order of one account of 张伟 to the server's state. */
    private Model.Order addOrder(String num, String time, String status, String reason, double money, String type, String account) {
        Model.Order order = new Model.Order();
        order.orderNum = num;
        order.phone = PHONE;
        order.provider = "wx";
        order.createTime = time;
        order.status = status;
        order.failReason = reason;
        order.money = money;
        Model.OrderItem item = new Model.OrderItem();
        item.energyType = type;
        item.userID = account;
        // misUser joins the account, owner and address with spaces. The list shows the first two
        // as tv_name and the rest as address.
        item.misUser = account + " 张伟 锦华市东城区和平路18号3单元502室";
        item.money = money;
        order.items.add(item);
        server.orders().add(order);
        return order;
    }

    /** The draw screen as a user reaches it after a WeChat top-up of 100 of account 14092400101. */
    private CJActivity drawAfterTopUp(String users) {
        loggedInAs(PHONE);
        // Both values are stored before start(), so CJActivity has them when it launches. users
        // may list several accounts joined by "-".
        SaveUserInfo.saveOrdernum(RuntimeEnvironment.getApplication(), topUp().prepayId);
        SaveUserInfo.saveUsers(RuntimeEnvironment.getApplication(), users);
        return start(CJActivity.class);
    }

    /** The sample's WeChat top-up of 100 that has no prize yet. */
    private Model.Order topUp() {
        // Finds the sample top-up by its prepay id, and fails the test with an AssertionError if
        // the sample lacks it.
        for (Model.Order o : server.orders()) {
            if ("wx0305101200001".equals(o.prepayId)) {
                return o;
            }
        }
        throw new AssertionError("no top-up in the sample data");
    }

    /** Sets the chances of 0 and of 5 yuan (in percent), the other prizes none. */
    private void odds(int nothing, int five) {
        // Only the first activity is changed. Using 100 and 0, or 0 and 100, makes the spin's
        // result fixed.
        Model.Activity a = server.data().activities.get(0);
        a.PERCENTITEM6 = nothing;
        a.PERCENTITEM1 = five;
        a.PERCENTITEM2 = 0;
        a.PERCENTITEM3 = 0;
        a.PERCENTITEM4 = 0;
    }

    /** Taps the start button and waits for the wheel to stop; returns the result popup. */
    private static PopupWindow spin(CJActivity draw) {
        click(draw.findViewById(R.id.cj));
        // Six seconds of main-looper time are given for the wheel to stop before the popWnd field
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        PopupWindow pop = ReflectionHelpers.getField(draw, "popWnd");
        assertTrue(pop.isShowing());
        return pop;
    }

    private static String lastStarted(android.app.Activity activity) {
        // Drains every queued started Intent and returns the class of the last one, or null if
        // none was started.
        String last = null;
        for (Intent i = next(activity); i != null; i = next(activity)) {
            last = i.getComponent().getClassName();
        }
        return last;
    }

    /** Every row of a list, drawn by its adapter. */
    private static List<View> adapterRows(ListView list) {
        List<View> rows = new ArrayList<>();
        // getView with no recycled view builds every row, including those a ListView would not lay
        // out on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }
}
