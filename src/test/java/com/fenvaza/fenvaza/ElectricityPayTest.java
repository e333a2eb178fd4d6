/*
 * Robolectric tests that drive the electricity screens the way a user would, then check their
 * text, the toasts, the dialogs and the Intents they send, all answered by the fake server
 * inherited from AppCase. Most tests log in as one phone number whose two electricity accounts are
 * a prepaid one (…101) and a postpaid one (…102). The helpers reach each screen from the home or
 * 用能 tab, and each test reshapes the server's data before the screen first loads it. Payment tests
 * stop at the JSON charge records handed to ChoosePayTypeActivity, or at the order the server
 * records when payment starts.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvaza.fenvaza.ui.AllOrderActivity;
import com.fenvaza.fenvaza.ui.BindingActivity;
import com.fenvaza.fenvaza.ui.CheckYearPowerFeeActivity;
import com.fenvaza.fenvaza.ui.ChoosePayTypeActivity;
import com.fenvaza.fenvaza.ui.EleOrderActivity;
import com.fenvaza.fenvaza.ui.ElePriceActivity;
import com.fenvaza.fenvaza.ui.LifePayFirstActivity;
import com.fenvaza.fenvaza.ui.LifePayLaterActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.PayEleFeesActivity;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.server.Model;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

/**
 * Electricity payment (PayEleFees), usage, monthly and recharge bills (CheckYearPowerFee, EleOrder, AllOrder),
 * tariffs (ElePrice), and the prepaid / postpaid payment screens nothing opens (LifePayFirst, LifePayLater).
 */
@Config(qualifiers = "h4000dp")
public class ElectricityPayTest extends AppCase {

    /**
     * Every test logs in with this number, so the server fixture's accounts for it decide what
     * each list shows.
     */
    static final String PHONE = "13800000001";
    /**
     * Both year values are read from the clock when the class loads, so the expected bill months
     * such as YEAR + "10" follow the current year rather than a fixed one.
     */
    static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    static final int LAST_YEAR = Calendar.getInstance().get(Calendar.YEAR) - 1;

    // ------------------------------------------------------------ helpers

    /** The home tab's 电费缴纳 tile. */
    PayEleFeesActivity payEleFees() {
        // Log in before the activity starts, since the home screen reads the login when it is
        // created.
        loggedInAs(PHONE);
        MainActivityNew home = start(MainActivityNew.class);
        // rl1 on the home tab's fragment is the 电费缴纳 tile, and clicking it only queues an Intent
        // that follow() then starts.
        click(shownFragment(home).getView().findViewById(R.id.rl1));
        return follow(next(home));
    }

    /** The 用能 tab's electricity menu, then one of its entries. */
    <T extends Activity> T energyMenu(int entry) {
        // On the 用能 tab rl1 opens a popup menu instead of a screen; entry is the id of a menu item
        // such as ele_01 for usage, ele_04 for monthly bills or ele_06 for tariffs.
        MainActivityNew home = mainOnTab(PHONE, "用能");
        click(shownFragment(home).getView().findViewById(R.id.rl1));
        click(popup().getContentView().findViewById(entry));
        return follow(next(home));
    }

    // ------------------------------------------------------------ 电费缴纳

    @Test
    public void homeTileListsTheElectricityAccountsWithBalanceAndArrears() {
        // Nothing is selected yet, so the pay button total starts at 0.0.
        PayEleFeesActivity pay = payEleFees();
        assertEquals("电费缴纳", text(pay, R.id.tv_toolbar_title));
        assertEquals(2, rows(pay.findViewById(R.id.rv)).size());
        View prepaid = accountRow(pay, "14092400101");
        assertEquals("*伟", text(prepaid, R.id.one));
        assertEquals("付费类型：预付费", text(prepaid, R.id.four));
        assertEquals("账户余额：¥56.3", text(prepaid, R.id.five));
        View postpaid = accountRow(pay, "14092400102");
        assertEquals("付费类型：后付费", text(postpaid, R.id.four));
        // The arrears line is the sum of the two monthly bills listed under it: 156.47 + 164.44 =
        // 320.91.
        assertEquals("欠费金额：320.91\n" + YEAR + "10：156.47元\n" + YEAR + "11：164.44元", text(postpaid, R.id.five));
        assertEquals("一键缴费（总计：0.0元）", text(pay, R.id.pay));
    }

    /**
     * Tapping a row toggles its selection. A prepaid row adds its chosen amount and a postpaid row
     * adds all of its arrears.
     */
    @Test
    public void presetOrTypedAmountAndSelectedBillsMakeTheTotal() {
        PayEleFeesActivity pay = payEleFees();
        click(accountRow(pay, "14092400101").findViewById(R.id.ll));
        click(pay.findViewById(R.id.money_200));
        assertEquals("一键缴费（总计：200.0元）", text(pay, R.id.pay));
        type(pay.findViewById(R.id.define_money), "35.8");
        // Typed amounts keep whole units only: "35.8" stays "35". Typing also clears the preset
        // button, so the total drops from 200.0 to 35.0.
        assertEquals("35", text(pay, R.id.define_money));
        assertTrue(!pay.findViewById(R.id.money_200).isSelected());
        assertEquals("一键缴费（总计：35.0元）", text(pay, R.id.pay));
        click(accountRow(pay, "14092400102").findViewById(R.id.ll));
        // Selecting the postpaid account adds its arrears: 35 + 320.91 = 355.91.
        assertEquals("一键缴费（总计：355.91元）", text(pay, R.id.pay));
        click(accountRow(pay, "14092400101").findViewById(R.id.ll));
        // Deselecting the prepaid account removes its 35 and leaves 320.91.
        assertEquals("一键缴费（总计：320.91元）", text(pay, R.id.pay));
        click(accountRow(pay, "14092400101").findViewById(R.id.ll));
        type(pay.findViewById(R.id.define_money), ".");
        // A lone "." is cleared, so the reselected prepaid account adds nothing and the total
        // stays at 320.91.
        assertEquals("", text(pay, R.id.define_money));
        assertEquals("一键缴费（总计：320.91元）", text(pay, R.id.pay));
    }

    @Test
    public void addAnAccountByItsNumberWithTheChecks() {
        PayEleFeesActivity pay = payEleFees();
        // The checks run in this order: empty input, already listed, unknown number, then success.
        click(pay.findViewById(R.id.sure));
        assertEquals("请输入户号或表号", toast());
        addAccount(pay, "14092400101");
        assertEquals("当前户号已存在列表中！", toast());
        addAccount(pay, "14099999999");
        assertEquals("未查询到该户号", toast());

        addAccount(pay, "14092400203");
        assertEquals("添加成功", toast());
        // A successful add empties the input field and appends a third row.
        assertEquals("", text(pay, R.id.put_user_fee_number));
        View added = accountRow(pay, "14092400203");
        assertEquals("*娜", text(added, R.id.one));
        assertEquals("付费类型：后付费", text(added, R.id.four));
        assertEquals(3, rows(pay.findViewById(R.id.rv)).size());
    }

    @Test
    public void anAccountAddedWhenTheListFailedToLoadIsListed() {
        // a bound entry the server cannot describe: the account list request fails (HTTP 500)
        server.user(PHONE).bound.add(new Model.Bound(null, "14092400203", "M201"));
        PayEleFeesActivity pay = payEleFees();
        addAccount(pay, "14092400203");
        assertEquals("添加成功", toast());
        assertEquals("*娜", text(accountRow(pay, "14092400203"), R.id.one));
    }

    @Test
    public void addAnAccountByItsMeterWithTheChecks() {
        PayEleFeesActivity pay = payEleFees();
        click(pay.findViewById(R.id.type_bh));
        // The type_bh switch changes the hint, and from then on input is treated as a meter
        // number.
        assertEquals("请输入电表编号", ((TextView) pay.findViewById(R.id.put_user_fee_number)).getHint().toString());
        addAccount(pay, "14092400350");
        // Meter numbers must be 12 digits; this one has 11.
        assertEquals("请输入12位表号！", toast());
        addAccount(pay, "130000000001");
        assertEquals("该电表不支持远程充值", toast());
        addAccount(pay, "140924001235");
        // This meter belongs to an account that is already listed, so the duplicate check also
        // covers meters.
        assertEquals("当前户号已存在列表中！", toast());

        addAccount(pay, "140924003501");
        // The added row is keyed by its account number (…305), not by the meter number that was
        // typed.
        View added = accountRow(pay, "14092400305");
        assertNotNull(added);
        assertEquals("*建国", text(added, R.id.one));
        // After a successful meter add, the input area is hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_imput).getVisibility());
    }

    @Test
    public void oneTapPayHandsTheRecordsToThePaymentChoice() {
        PayEleFeesActivity pay = payEleFees();
        click(accountRow(pay, "14092400101").findViewById(R.id.ll));
        click(pay.findViewById(R.id.money_100));
        click(accountRow(pay, "14092400102").findViewById(R.id.ll));
        click(pay.findViewById(R.id.pay));
        Intent next = next(pay);
        assertEquals(ChoosePayTypeActivity.class.getName(), next.getComponent().getClassName());
        // The prepaid record has an empty yearMonth and the chosen amount. The postpaid account
        // gives one record per unpaid month, each with that month's bill amount.
        assertEquals("[{\"chargeType\":\"预付费\",\"subject\":\"电费\",\"userID\":\"14092400101\",\"yearMonth\":\"\",\"money\":\"100\"},"
                        + "{\"chargeType\":\"后付费\",\"subject\":\"电费\",\"userID\":\"14092400102\",\"yearMonth\":\"" + YEAR + "10\",\"money\":\"156.47\"},"
                        + "{\"chargeType\":\"后付费\",\"subject\":\"电费\",\"userID\":\"14092400102\",\"yearMonth\":\"" + YEAR + "11\",\"money\":\"164.44\"}]",
                chargeRecords(next));
        // Paying also saves the prepaid account number for the user.
        assertEquals("14092400101", SaveUserInfo.getUsers(pay));
        ChoosePayTypeActivity choose = follow(next);
        assertEquals("选择支付方式", text(choose, R.id.tv_toolbar_title));
    }

    @Test
    public void payRefusesNothingChosenAndAnUnpaidAdjustment() {
        // A tzje of -150 means the account owes an adjustment of 150, so a recharge must be larger
        // than 150: 100 is refused and 200 passes.
        server.ele("14092400101").tzje = -150;
        PayEleFeesActivity pay = payEleFees();
        click(pay.findViewById(R.id.pay));
        // With nothing selected, pay does nothing and shows no toast that this test checks.
        assertNull(next(pay));
        click(accountRow(pay, "14092400101").findViewById(R.id.ll));
        click(pay.findViewById(R.id.money_100));
        click(pay.findViewById(R.id.pay));
        assertEquals("14092400101有一笔调整金额需要交纳，当前充值金额必须大于调整金额", toast());
        assertNull(next(pay));
        click(pay.findViewById(R.id.money_200));
        click(pay.findViewById(R.id.pay));
        assertEquals(ChoosePayTypeActivity.class.getName(), next(pay).getComponent().getClassName());
    }

    @Test
    public void anExpiredLoginGoesBackToTheLoginScreen() {
        loggedInAs(PHONE);
        MainActivityNew home = start(MainActivityNew.class);
        // Tokens expire after the home screen has loaded but before the tile is tapped, so the
        // first request PayEleFeesActivity makes meets the expired login.
        server.expireTokens();
        click(shownFragment(home).getView().findViewById(R.id.rl1));
        PayEleFeesActivity pay = follow(next(home));
        assertEquals(LoginActivity.class.getName(), next(pay).getComponent().getClassName());
        // The screen closes itself while it opens login, so Back cannot return to it.
        assertTrue(pay.isFinishing());
    }

    // ------------------------------------------------------------ 用电明细

    @Test
    public void usageDetailShowsTheYearChangesYearAndAccount() {
        CheckYearPowerFeeActivity detail = energyMenu(R.id.ele_01);
        assertEquals("用电明细", text(detail, R.id.tv_title));
        assertEquals("*伟", text(detail, R.id.tv_user_name));
        assertEquals("14092400101", text(detail, R.id.tv_user_id));
        // ll1 holds the chart, and one child means a chart was drawn for the current year.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll1)).getChildCount());
        List<View> months = rows(detail.findViewById(R.id.rv));
        // The fixture has bills through month 11 of this year, listed newest first.
        assertEquals(11, months.size());
        assertNotNull(findText(months.get(0), YEAR + "-11"));
        assertNotNull(findText(months.get(0), "电量：128度"));

        click(detail.findViewById(R.id.ibt_date));
        // The year picker reloads the months: all 12 for last year, newest (-12) first.
        pickYear(LAST_YEAR);
        months = rows(detail.findViewById(R.id.rv));
        assertEquals(12, months.size());
        assertNotNull(findText(months.get(0), LAST_YEAR + "-12"));

        click(detail.findViewById(R.id.change_user));
        List<View> accounts = rows(popup().getContentView().findViewById(R.id.rv));
        assertEquals(2, accounts.size());
        // The account popup lists both accounts. A row is only marked until sure confirms it, and
        // then the screen reloads for the second account.
        click(accounts.get(1));
        click(popup().getContentView().findViewById(R.id.sure));
        assertEquals("客户编号  14092400102", text(detail, R.id.tv_user_id));
        assertNotNull(findText(rows(detail.findViewById(R.id.rv)).get(0), "电量：369度"));

        // a year without bills: the chart and the months shown before are gone
        click(detail.findViewById(R.id.ibt_date));
        // Ten years earlier has no bills, so the toast appears and the old chart and rows are both
        // cleared rather than left on screen.
        pickYear(LAST_YEAR - 10);
        assertEquals("暂无数据", toast());
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.ll1)).getChildCount());
        assertEquals(0, rows(detail.findViewById(R.id.rv)).size());
    }

    @Test
    public void usageDetailWithoutAnElectricityAccountOrLoginLeaves() {
        loggedInAs(PHONE);
        // Removing every electricity-type binding makes the screen send the user to
        // BindingActivity.
        server.user(PHONE).bound.removeIf(b -> "电费".equals(b.energyType));
        CheckYearPowerFeeActivity detail = start(CheckYearPowerFeeActivity.class);
        assertEquals("未绑定用电户号，请绑定用电户号后再次查询！", toast());
        assertEquals(BindingActivity.class.getName(), next(detail).getComponent().getClassName());

        server.expireTokens();
        detail = start(CheckYearPowerFeeActivity.class);
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        // With an expired login, only the redirect to login is sent and no second Intent follows
        // it.
        assertNull(next(detail));
    }

    // ------------------------------------------------------------ 电费账单

    @Test
    public void monthlyBillsShowTheYearChangeYearAndAccount() {
        EleOrderActivity bills = energyMenu(R.id.ele_04);
        assertEquals("电费账单查询", text(bills, R.id.tv_title));
        assertEquals("14092400101", text(bills, R.id.tv_user_id));
        assertEquals("账单年份：" + YEAR, text(bills, R.id.time));
        assertEquals("电量：128", text(bills, R.id.power11));
        assertEquals("电费：63.78", text(bills, R.id.money11));
        // Month 12 of this year has no bill yet, so its label has no value after the colon.
        assertEquals("电量：", text(bills, R.id.power12));
        assertEquals("充值：100.0", text(bills, R.id.pay3));
        // The recharge total has two decimals, while each recharge entry shows one.
        assertEquals("充值总额：100.00", text(bills, R.id.paymoney));
        // orderlist holds this year's recharges, and the fixture has one.
        assertEquals(1, ((ListView) bills.findViewById(R.id.orderlist)).getAdapter().getCount());

        click(bills.findViewById(R.id.ibt_date));
        pickYear(LAST_YEAR);
        assertEquals("账单年份：" + LAST_YEAR, text(bills, R.id.time));
        // Last year has no recharges, so the total is 0.00.
        assertEquals("充值总额：0.00", text(bills, R.id.paymoney));

        click(bills.findViewById(R.id.change_user));
        click(rows(popup().getContentView().findViewById(R.id.rv)).get(1));
        click(popup().getContentView().findViewById(R.id.sure));
        assertEquals("14092400102", text(bills, R.id.tv_user_id));
    }

    // ------------------------------------------------------------ 充值账单

    @Test
    public void rechargeBillsShowBothTabsExpandAndListPayments() {
        MainActivityNew home = mainOnTab(PHONE, "用能");
        // rl5 on the 用能 tab opens the recharge bills directly, with no popup menu.
        click(shownFragment(home).getView().findViewById(R.id.rl5));
        AllOrderActivity bills = follow(next(home));
        assertEquals("充值账单查询", text(bills, R.id.tv_title));
        // eleall shows the year's total for the shown tab.
        assertEquals("2736.15", text(bills, R.id.eleall));
        List<View> accounts = rows(bills.findViewById(R.id.elelist));
        assertEquals(2, accounts.size());
        assertEquals("14092400101", text(accounts.get(0), R.id.num));
        // The first account row starts expanded and the others start collapsed; clicking of
        // toggles one of them.
        assertEquals(View.VISIBLE, accounts.get(0).findViewById(R.id.month_ll).getVisibility());
        assertEquals(View.GONE, accounts.get(1).findViewById(R.id.month_ll).getVisibility());
        click(accounts.get(1).findViewById(R.id.of));
        // Rows are read again because the adapter may rebind the views after the click.
        assertEquals(View.VISIBLE, rows(bills.findViewById(R.id.elelist)).get(1).findViewById(R.id.month_ll).getVisibility());

        click(rows(bills.findViewById(R.id.elelist)).get(0).findViewById(R.id.paymoney));
        // Clicking an account's paymoney opens a popup that lists that account's payments.
        ListView payments = popup().getContentView().findViewById(R.id.list);
        assertEquals(1, payments.getAdapter().getCount());

        // hotall_rl switches to the heating tab: warmlist and the tip show and elelist hides.
        click(bills.findViewById(R.id.hotall_rl));
        assertEquals(View.VISIBLE, bills.findViewById(R.id.warmlist).getVisibility());
        assertEquals(View.GONE, bills.findViewById(R.id.elelist).getVisibility());
        assertEquals(View.VISIBLE, bills.findViewById(R.id.tip).getVisibility());

        click(bills.findViewById(R.id.ibt_date));
        pickYear(LAST_YEAR);
        // After the year changes, the total is for last year and the heating tab stays selected.
        assertEquals("3074.02", text(bills, R.id.eleall));
        click(rows(bills.findViewById(R.id.warmlist)).get(0).findViewById(R.id.paymoney));
        payments = popup().getContentView().findViewById(R.id.list);
        assertEquals(1, payments.getAdapter().getCount());
        // The adapter builds the row view directly so its money text can be read.
        assertEquals("¥501.20", text(payments.getAdapter().getView(0, null, payments), R.id.tv_money));
    }

    // ------------------------------------------------------------ 电价

    @Test
    public void tariffFollowsTheUserType() {
        // The tariff screen starts on the type that matches the user and shows its price.
        ElePriceActivity price = energyMenu(R.id.ele_06);
        assertEquals("电价查询", text(price, R.id.tv_toolbar_title));
        assertEquals("居民生活用电", text(price, R.id.type));
        assertEquals("0.49", text(price, R.id.price));
        click(price.findViewById(R.id.type));
        // The type picker is a ListPopupWindow, which Robolectric's application shadow tracks
        // apart from ordinary popups.
        ListPopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertEquals(8, types.getListView().getAdapter().getCount());
        // Position 7 is the last of the 8 types.
        types.getListView().performItemClick(null, 7, 7);
        assertEquals("大工业（35千伏及以上）", text(price, R.id.type));
        assertEquals("0.43", text(price, R.id.price));
        // Only some types fill remake; here it carries the basic charge.
        assertEquals("基本电费26元/KVA月", text(price, R.id.remake));
    }

    // ------------------------------------------------------------ 生活缴费（预付费充值、后付费账单），没有入口

    static Intent account(String type, String userID, String userType) {
        // Builds the extras that LifePayFirstActivity and LifePayLaterActivity read. type is the
        // subject (电费 or 暖费), and userType tells prepaid from postpaid.
        return new Intent().putExtra("type", type).putExtra("userID", userID).putExtra("userName", "张伟")
                .putExtra("userAddr", "锦华市东城区和平路18号3单元502室").putExtra("userType", userType);
    }

    @Test
    public void prepaidRechargeShowsTheBalanceAndPaysTheAmount() {
        loggedInAs(PHONE);
        LifePayFirstActivity recharge = start(LifePayFirstActivity.class, account("电费", "14092400101", "预付费"));
        // The name shows only its last character, and the last part of the address is replaced by
        // ****.
        assertEquals("*伟", text(recharge, R.id.tv_user_name));
        assertEquals("锦华市东城区和平路18号3单元****", text(recharge, R.id.tv_address));
        assertEquals("¥56.3", text(recharge, R.id.tv_left_amount));
        assertEquals("¥5.0", text(recharge, R.id.tv_tz_money));
        // The explanation text is followed by the adjustment amount on a new line.
        assertEquals("节日电费活动奖励\n5", text(recharge, R.id.tv_tz_explan));
        assertTrue(recharge.findViewById(R.id.btn_recharge).isClickable());

        type(recharge.findViewById(R.id.et_recharge_amount), "60.5");
        // The decimal part is dropped here too, so 60.5 becomes 60.
        assertEquals("60", text(recharge, R.id.et_recharge_amount));
        click(recharge.findViewById(R.id.btn_recharge));
        Intent next = next(recharge);
        // Unlike the one-tap pay screen, this screen puts the current year and month 12 into
        // yearMonth.
        assertEquals("[{\"chargeType\":\"预付费\",\"subject\":\"电费\",\"userID\":\"14092400101\",\"yearMonth\":\"" + YEAR + "12\",\"money\":\"60\"}]",
                chargeRecords(next));
        assertTrue(SaveUserInfo.getCancj(recharge));
        ChoosePayTypeActivity choose = follow(next);
        // Starting payment makes the server record a new order, and the last one in its list is
        // that order.
        click(choose.findViewById(R.id.btn_pay_now));
        Model.Order order = server.orders().get(server.orders().size() - 1);
        assertEquals(60.0, order.money, 0.001);
        assertEquals(Model.STATUS_UNPAID, order.status);
    }

    @Test
    public void prepaidRechargeRefusesAMissingZeroOrTooSmallAmount() {
        loggedInAs(PHONE);
        // With an adjustment of 30 owed, 20 is refused for being no larger than it.
        server.ele("14092400101").tzje = -30;
        LifePayFirstActivity recharge = start(LifePayFirstActivity.class, account("电费", "14092400101", "预付费"));
        click(recharge.findViewById(R.id.btn_recharge));
        assertEquals("请输入充值金额", toast());
        type(recharge.findViewById(R.id.et_recharge_amount), ".5");
        click(recharge.findViewById(R.id.btn_recharge));
        // Whole units only, so ".5" leaves nothing and the result is the same as an empty field.
        assertEquals("请输入充值金额", toast());
        type(recharge.findViewById(R.id.et_recharge_amount), "0");
        click(recharge.findViewById(R.id.btn_recharge));
        assertEquals("充值金额必须大于0元", toast());
        type(recharge.findViewById(R.id.et_recharge_amount), "20");
        click(recharge.findViewById(R.id.btn_recharge));
        assertEquals("你有一笔调整金额需要交纳，当前充值金额必须大于调整金额", toast());
        assertNull(next(recharge));

        // Opening the prepaid screen for a postpaid account shows the toast and makes the button
        // not clickable.
        LifePayFirstActivity postpaid = start(LifePayFirstActivity.class, account("电费", "14092400102", "后付费"));
        assertEquals("该户为后付费用户，请按账单缴费", toast());
        assertTrue(!postpaid.findViewById(R.id.btn_recharge).isClickable());
    }

    static List<View> bills(Activity later) {
        // Bill rows of the LifePayLater screen's listView.
        return rows(later.findViewById(R.id.listView));
    }

    @Test
    public void postpaidBillsArePaidOneAtATime() {
        loggedInAs(PHONE);
        LifePayLaterActivity later = start(LifePayLaterActivity.class, account("电费", "14092400102", "后付费"));
        assertEquals("电费-账户信息", text(later, R.id.tv_type));
        List<View> bills = bills(later);
        assertEquals(2, bills.size());
        // Bills are listed oldest month first.
        assertEquals(YEAR + "10", text(bills.get(0), R.id.tv_year_month));
        assertEquals("¥156.47", text(bills.get(0), R.id.tv_qfje));
        click(later.findViewById(R.id.btn_pay_now));
        assertEquals("请选择一笔欠费账单", toast());

        clickRow(later.findViewById(R.id.listView), 1);
        // Only one bill can be selected, so clicking row 1 and then row 0 leaves just the oldest
        // bill, as the single record shows.
        clickRow(later.findViewById(R.id.listView), 0);
        click(later.findViewById(R.id.btn_pay_now));
        Intent next = next(later);
        assertEquals("[{\"chargeType\":\"后付费\",\"subject\":\"电费\",\"userID\":\"14092400102\",\"yearMonth\":\"" + YEAR + "10\",\"money\":\"156.47\"}]",
                chargeRecords(next));
        click(follow(next).findViewById(R.id.btn_pay_now));
        assertEquals(156.47, server.orders().get(server.orders().size() - 1).money, 0.001);

        // A prepaid account has no bills, so the screen shows its empty view.
        LifePayLaterActivity none = start(LifePayLaterActivity.class, account("电费", "14092400101", "预付费"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void heatBillWithARewardAsksForTheSubsidyAccount() {
        loggedInAs(PHONE);
        LifePayLaterActivity later = start(LifePayLaterActivity.class, account("暖费", "H0101001", "后付费"));
        assertEquals("暖费-账户信息", text(later, R.id.tv_type));
        View bill = bills(later).get(0);
        // This heating season carries a 50 electricity reward, so selecting it opens the popup for
        // choosing a subsidy account.
        assertEquals("缴纳本笔账单可享受50元电费奖励", text(bill, R.id.tzje2));
        clickRow(later.findViewById(R.id.listView), 0);
        PopupWindow accounts = popup();
        assertTrue(accounts.isShowing());
        assertEquals("补贴户选择", text(accounts.getContentView(), R.id.titil));
        // Confirming without picking a row takes the first electricity account.
        click(accounts.getContentView().findViewById(R.id.sure));
        assertEquals("14092400101", text(later, R.id.tv_yhhh));

        click(later.findViewById(R.id.btn_pay_now));
        Dialog confirm = dialog();
        assertNotNull(findText(confirm.getWindow().getDecorView(), "请确认奖励户号与对应金额！\n14092400101奖励50元\n"));
        // button1 is the dialog's positive button. The record then carries the reward amount
        // (tzmoney) and the chosen account (subsidycode).
        click(confirm.findViewById(android.R.id.button1));
        // A heating season runs from month 10 of this year to month 04 of the next year, hence the
        // "-" and the year plus one.
        assertEquals("[{\"chargeType\":\"后付费\",\"subject\":\"暖费\",\"userID\":\"H0101001\",\"yearMonth\":\"" + YEAR + "10-" + (Integer.parseInt(YEAR) + 1) + "04\","
                        + "\"money\":\"501.20\",\"tzmoney\":\"50\",\"subsidycode\":\"14092400101\"}]",
                chargeRecords(next(later)));

        LifePayLaterActivity twoSeasons = start(LifePayLaterActivity.class, account("暖费", "H0201002", "后付费"));
        // Row 1 is the later season while the earlier one is still unpaid, so payment is refused
        // with a toast.
        clickRow(twoSeasons.findViewById(R.id.listView), 1);
        click(twoSeasons.findViewById(R.id.btn_pay_now));
        assertEquals("请依次补交历史欠费后再缴费", toast());
        assertNull(next(twoSeasons));
    }

    @Test
    public void heatBillWithARewardWhenTheSubsidyAccountsFailedToLoad() {
        loggedInAs(PHONE);
        // Clearing OkGo's cache keeps a subsidy account answer cached by an earlier request from
        // hiding this request's failure.
        OkGo.getInstance().clearCache();
        // the heating account's owner is unknown to the server: the subsidy account request fails (HTTP 500)
        server.heat("H0101001").idNumber = null;
        LifePayLaterActivity later = start(LifePayLaterActivity.class, account("暖费", "H0101001", "后付费"));
        clickRow(later.findViewById(R.id.listView), 0);
        // Even after the failure, the subsidy account row is shown. Tapping it picks nothing, so
        // payment warns that the reward will be given up.
        assertEquals(View.VISIBLE, later.findViewById(R.id.ll_yhhh).getVisibility());
        click(later.findViewById(R.id.tv_yhhh));
        click(later.findViewById(R.id.btn_pay_now));
        assertNotNull(findText(dialog().getWindow().getDecorView(), "您有一笔奖励金额未选择奖励户号，点击放弃将视为放弃本次奖励，请谨慎选择！"));
    }

    @Test
    public void billsPaidMeanwhileAreGoneOnReturn() {
        loggedInAs(PHONE);
        // A controller is used instead of start() so the test can pause and resume the same
        // instance.
        ActivityController<LifePayLaterActivity> screen =
                Robolectric.buildActivity(LifePayLaterActivity.class, account("暖费", "H0101001", "后付费")).setup();
        // idle() lets the requests queued during setup finish before the rows are counted.
        idle();
        LifePayLaterActivity later = screen.get();
        assertEquals(1, bills(later).size());
        // Paying every season on the server turns all bills to zero while the screen stays open.
        for (Model.HeatSeason season : server.heat("H0101001").seasons) {
            season.owe = 0;
        }
        // Resuming loads the bills again, so the paid one disappears, the empty view shows and the
        // pay button is not clickable.
        screen.pause().resume();
        idle();
        assertEquals(0, bills(later).size());
        assertTrue(!later.findViewById(R.id.btn_pay_now).isClickable());
        assertEquals(View.VISIBLE, later.findViewById(R.id.tv_empty).getVisibility());
    }
}
