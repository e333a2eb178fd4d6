/*
 * Drives the heating screens under Robolectric against the in-process test server inherited from
 * AppCase: the heating fee list with one-tap pay, the season bill, the heat bills and the heat
 * price table. payWarmFees and heatMenu log in, start the main screen, click through to the screen
 * under test and launch the intent it started, so whatever the screen reads when it opens comes
 * from the server as it stands at that moment. Each test therefore edits the server's accounts,
 * seasons, bindings or tokens first and only then navigates. choose, message and the copy helpers
 * work the account popup, read dialog text and add extra accounts.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.ui.BindingActivity;
import com.fenvaza.fenvaza.ui.CheckYearWarmFeeActivity;
import com.fenvaza.fenvaza.ui.ChoosePayTypeActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.PayWarmFeesActivity;
import com.fenvaza.fenvaza.ui.WarmOrderActivity;
import com.fenvaza.fenvaza.ui.WarmPriceActivity;
import com.fenvaza.server.Model;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

/** Heating accounts, arrears and one-tap pay; season bill, heat bills, heat prices. */
@Config(qualifiers = "h4000dp")
public class HeatingTest extends AppCase {

    /**
     * The logged-in user in every test except the unbound-user cases; helpers append to this
     * user's bound list on the server.
     */
    static final String PHONE = "13800000001";
    /**
     * Read once when the class loads; every expected season string is built from it as Y + "10-" +
     * (Y + 1) + "04", so expectations follow the calendar year the tests run in.
     */
    static final int Y = Calendar.getInstance().get(Calendar.YEAR);

    /** The home tab's 暖费缴费 tile. */
    PayWarmFeesActivity payWarmFees() {
        // The login must come before start, so the main screen opens with a session and loads the
        // home tab.
        loggedInAs(PHONE);
        MainActivityNew home = start(MainActivityNew.class);
        // rl2 is looked up in the fragment currently shown, because the other tabs reuse the same
        // id for their own tiles.
        click(shownFragment(home).getView().findViewById(R.id.rl2));
        return follow(next(home));
    }

    /** The 用能 tab's heating menu, then one of its entries. */
    <T extends Activity> T heatMenu(int entry) {
        // T is inferred from the variable the caller assigns to, so a caller that names the wrong
        // screen class fails with a cast error rather than an assertion.
        MainActivityNew home = mainOnTab(PHONE, "用能");
        click(shownFragment(home).getView().findViewById(R.id.rl2));
        click(popup().getContentView().findViewById(entry));
        return follow(next(home));
    }

    /** Picks the given row of the open account popup, then 确定 (or 取消). */
    static void choose(int index, boolean sure) {
        View content = popup().getContentView();
        // A negative index picks no row, so choose(-1, false) only dismisses the popup with 取消.
        if (index >= 0) {
            click(rows(content.findViewById(R.id.rv)).get(index));
        }
        click(content.findViewById(sure ? R.id.sure : R.id.cancel));
    }

    static String message(Dialog dialog) {
        // Reads the platform message view inside the dialog's window, which is where an
        // AlertDialog puts the text passed to setMessage.
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** A second heating account of the same user (李娜's, bound by the test). */
    void bindSecondHeatingAccount() {
        // Only changes the server's binding list, so it has an effect only when called before the
        // screen that loads the list is opened.
        server.user(PHONE).bound.add(new Model.Bound("暖费", "H0201002", "M109"));
    }

    /** A copy of the given heating account under another number, known to the server. */
    Model.HeatAccount copyOf(String houseCode, String copyCode) {
        // The Gson round trip gives a deep copy, so the later changes to the copy's number or
        // seasons leave the source account as it was. The copy is known to the server but bound to
        // nobody, so it can be found by adding its number yet is absent from the user's list.
        Model.HeatAccount copy = new Gson().fromJson(new Gson().toJson(server.heat(houseCode)), Model.HeatAccount.class);
        copy.houseCode = copyCode;
        server.data().heatAccounts.add(copy);
        return copy;
    }

    /** A copy of the given heating account under another number, bound to the user. */
    Model.HeatAccount bindCopyOf(String houseCode, String copyCode) {
        // Binds the number to the user and then creates the account, so the copy shows up in the
        // list that is loaded on open; its meter code is "M1" followed by the copy's number.
        server.user(PHONE).bound.add(new Model.Bound("暖费", copyCode, "M1" + copyCode));
        return copyOf(houseCode, copyCode);
    }

    // ------------------------------------------------------------ 暖费缴费

    @Test
    public void homeTileListsTheHeatingAccountWithItsArrearsAndReward() {
        PayWarmFeesActivity pay = payWarmFees();
        assertEquals("暖费缴费", text(pay, R.id.tv_toolbar_title));
        List<View> rows = rows(pay.findViewById(R.id.rv));
        assertEquals(1, rows.size());
        View row = rows.get(0);
        assertEquals("*伟", text(row, R.id.one));
        assertEquals("用户户号：H0101001", text(row, R.id.two));
        assertEquals("用户地址：锦华市东城区和平路18号3单元****", text(row, R.id.there));
        // The row text holds the season heading, the arrears and late fee with two decimals, the
        // reward line, and a total with trailing zeros dropped (501.2). Nothing is selected when
        // the screen opens, so the pay button reads 0.0.
        assertEquals(Y + "-" + (Y + 1) + "年\n欠费:501.20  违约金:0.00\n缴纳本笔账单可享受50元电费奖励\n\n总计：501.2",
                text(row, R.id.five));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tz_elenum).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.choose).getVisibility());
        // The one-tap total counts only selected rows.
        assertEquals("一键缴费（总计：0.0元）", text(pay, R.id.pay));
    }

    @Test
    public void addRowOpensAndClosesAndAddsAnAccountByNumberWithTheChecks() {
        PayWarmFeesActivity pay = payWarmFees();
        // The input area starts hidden, and the right toolbar text toggles it between 添加 and 取消.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_imput).getVisibility());
        click(pay.findViewById(R.id.tv_right_text));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_imput).getVisibility());
        assertEquals("取消", text(pay, R.id.tv_right_text));

        // An empty number is rejected before any lookup. A number already in the list is then
        // rejected, and a number the server does not know comes next.
        click(pay.findViewById(R.id.sure));
        assertEquals("请输入户号", toast());
        addAccount(pay, "H0101001");
        assertEquals("当前户号已存在列表中！", toast());
        addAccount(pay, "H9999999");
        assertEquals("没有查询到此户号，请核对后再试！", toast());

        addAccount(pay, "H0201002");
        assertEquals("添加成功！", toast());
        // A successful add clears the input and appends the row; the added account totals 551.6.
        assertEquals("", text(pay, R.id.put_user_fee_number));
        View added = accountRow(pay, "H0201002");
        assertEquals("*娜", text(added, R.id.one));
        assertTrue(text(added, R.id.five).endsWith("总计：551.6"));
        assertEquals(2, rows(pay.findViewById(R.id.rv)).size());

        click(pay.findViewById(R.id.tv_right_text));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_imput).getVisibility());
        assertEquals("添加", text(pay, R.id.tv_right_text));
    }

    @Test
    public void selectingARowAsksForTheSubsidyAccountAndOneTapPayCarriesTheReward() {
        PayWarmFeesActivity pay = payWarmFees();
        click(pay.findViewById(R.id.pay));
        // Paying with nothing selected starts no screen.
        assertNull(next(pay));

        // Selecting a row that carries a reward opens the subsidy popup. Its two rows are the
        // subsidy accounts the server offers for this user.
        click(accountRow(pay, "H0101001").findViewById(R.id.ll));
        assertTrue(popup().isShowing());
        assertEquals("补贴户选择", text(popup().getContentView(), R.id.titil));
        assertEquals(2, rows(popup().getContentView().findViewById(R.id.rv)).size());
        choose(0, true);
        assertEquals("补贴户号：14092400101", text(accountRow(pay, "H0101001"), R.id.tz_elenum));
        assertEquals("一键缴费（总计：501.2元）", text(pay, R.id.pay));
        // A second tap deselects the row and drops the total back to 0.0. A third tap selects it
        // again without reopening the popup, because the subsidy account picked earlier is kept.
        click(accountRow(pay, "H0101001").findViewById(R.id.ll));
        assertEquals("一键缴费（总计：0.0元）", text(pay, R.id.pay));
        click(pay.findViewById(R.id.pay));
        assertNull(next(pay));
        click(accountRow(pay, "H0101001").findViewById(R.id.ll));
        assertFalse(popup().isShowing());

        click(pay.findViewById(R.id.pay));
        AlertDialog confirm = (AlertDialog) dialog();
        // The confirm dialog lists each chosen subsidy account with its reward.
        assertEquals("请确认奖励户号与对应金额！\n14092400101奖励50元\n", message(confirm));
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent next = next(pay);
        assertEquals(ChoosePayTypeActivity.class.getName(), next.getComponent().getClassName());
        // Each selected season becomes one charge record. tzmoney is the reward and subsidycode
        // the account picked in the popup.
        assertEquals("[{\"chargeType\":\"后付费\",\"subject\":\"暖费\",\"userID\":\"H0101001\",\"yearMonth\":\""
                + Y + "10-" + (Y + 1) + "04\",\"money\":\"501.20\",\"tzmoney\":\"50\",\"subsidycode\":\"14092400101\"}]",
                chargeRecords(next));
    }

    @Test
    public void givingUpTheRewardMarksOnlyTheRowsWithoutSubsidyAccount() {
        // Gives the second account a 30 reward on the current season, so selecting it opens the
        // subsidy popup too.
        server.heat("H0201002").subsidyYear = Y + "10-" + (Y + 1) + "04";
        server.heat("H0201002").subsidyMoney = "30";
        PayWarmFeesActivity pay = payWarmFees();
        click(pay.findViewById(R.id.tv_right_text));
        addAccount(pay, "H0201002");

        click(accountRow(pay, "H0101001").findViewById(R.id.ll));
        // The first account gets the second subsidy row. The second account's popup is cancelled,
        // which leaves that account selected with no subsidy account.
        choose(1, true);
        click(accountRow(pay, "H0201002").findViewById(R.id.ll));
        choose(-1, false);
        // 1052.8 = 501.2 + 551.6, the full totals of both selected accounts.
        assertEquals("一键缴费（总计：1052.8元）", text(pay, R.id.pay));

        click(pay.findViewById(R.id.pay));
        AlertDialog giveUp = (AlertDialog) dialog();
        assertEquals("您有一笔奖励金额未选择奖励户号，点击放弃将视为放弃本次奖励，请谨慎选择！", message(giveUp));
        click(giveUp.getButton(AlertDialog.BUTTON_POSITIVE));
        String season = Y + "10-" + (Y + 1) + "04";
        Intent next = next(pay);
        assertEquals(ChoosePayTypeActivity.class.getName(), next.getComponent().getClassName());
        // The second account contributes two records: an older season of 126.00 and the current
        // one of 425.60 (126.00 + 425.60 = 551.60). Only the season that carries the unclaimed
        // reward is marked giveup; the first account keeps its reward and subsidy code.
        assertEquals("[{\"chargeType\":\"后付费\",\"subject\":\"暖费\",\"userID\":\"H0101001\",\"yearMonth\":\"" + season
                        + "\",\"money\":\"501.20\",\"tzmoney\":\"50\",\"subsidycode\":\"14092400102\"},"
                        + "{\"chargeType\":\"后付费\",\"subject\":\"暖费\",\"userID\":\"H0201002\",\"yearMonth\":\"" + (Y - 1) + "10-" + Y + "04"
                        + "\",\"money\":\"126.00\"},"
                        + "{\"chargeType\":\"后付费\",\"subject\":\"暖费\",\"userID\":\"H0201002\",\"yearMonth\":\"" + season
                        + "\",\"money\":\"425.60\",\"tzmoney\":\"30\",\"giveup\":\"giveup\"}]",
                chargeRecords(next));
    }

    @Test
    public void arrearsAndLateFeesAddUpToTheCent() {
        // Season index 3 is the one whose amounts make up the displayed total; the cents are
        // changed to check the sums.
        Model.HeatSeason season = server.heat("H0101001").seasons.get(3);
        season.owe = 501.23;
        season.lateFee = 6.01;
        PayWarmFeesActivity pay = payWarmFees();
        // 501.23 + 6.01 = 507.24, which has to show exactly, with no binary floating-point tail,
        // both in the row and on the pay button.
        assertTrue(text(accountRow(pay, "H0101001"), R.id.five).endsWith("总计：507.24"));
        click(accountRow(pay, "H0101001").findViewById(R.id.ll));
        choose(0, true);
        assertEquals("一键缴费（总计：507.24元）", text(pay, R.id.pay));
    }

    @Test
    public void anAccountAddedWhenTheListFailedToLoadIsListed() {
        // The cache is cleared so the account list request reaches the server instead of being
        // answered from an earlier test's cached response.
        OkGo.getInstance().clearCache();
        // a bound entry the server cannot describe: the account list request fails (HTTP 500)
        server.user(PHONE).bound.add(new Model.Bound(null, "H0201002", "M109"));
        PayWarmFeesActivity pay = payWarmFees();
        click(pay.findViewById(R.id.tv_right_text));
        addAccount(pay, "H0201002");
        assertEquals("添加成功！", toast());
        // The account added by number is listed even though the initial load failed.
        assertEquals("*娜", text(accountRow(pay, "H0201002"), R.id.one));
    }

    @Test
    public void selectionStaysWithItsAccountWhenTheListIsRedrawn() {
        // six heating accounts on screen, so adding a seventh redraws the rows on other holders
        bindSecondHeatingAccount();
        server.user(PHONE).bound.add(new Model.Bound("暖费", "H0301003", "M110"));
        server.user(PHONE).bound.add(new Model.Bound("暖费", "H0401004", "M111"));
        bindCopyOf("H0301003", "H0501005");
        bindCopyOf("H0301003", "H0601006");
        copyOf("H0301003", "H0701007");
        PayWarmFeesActivity pay = payWarmFees();
        assertEquals(6, rows(pay.findViewById(R.id.rv)).size());
        click(accountRow(pay, "H0201002").findViewById(R.id.ll));
        // 551.6 is the second account's total, so only that row is selected.
        assertEquals("一键缴费（总计：551.6元）", text(pay, R.id.pay));

        click(pay.findViewById(R.id.tv_right_text));
        addAccount(pay, "H0701007");
        assertEquals(7, rows(pay.findViewById(R.id.rv)).size());
        // After the redraw the selection marks must follow the account, not the row position.
        assertFalse(accountRow(pay, "H0101001").findViewById(R.id.choose).isSelected());
        assertTrue(accountRow(pay, "H0201002").findViewById(R.id.choose).isSelected());
        click(accountRow(pay, "H0301003").findViewById(R.id.ll));
        // 1124.48 = 551.6 plus the third account's total of 572.88.
        assertEquals("一键缴费（总计：1124.48元）", text(pay, R.id.pay));
    }

    /**
     * The short screen leaves only a few rows attached, so scrolling reuses holders for rows
     * further down.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void aLateAnswerDoesNotFillTheRowScrolledInOnItsPlace() {
        // twelve more accounts with a reward, then four with nothing owed
        for (int i = 10; i < 22; i++) {
            // The loop adds H0901010 to H0901021, each a rewarded copy of the first account.
            bindCopyOf("H0101001", "H09010" + i);
        }
        for (int i = 10; i < 14; i++) {
            for (Model.HeatSeason season : bindCopyOf("H0301003", "H09030" + i).seasons) {
                // The four copies H0903010 to H0903013 owe nothing in any season, so their rows
                // have nothing to select and no reward.
                season.owe = 0;
            }
        }
        PayWarmFeesActivity pay = payWarmFees();
        RecyclerView list = pay.findViewById(R.id.rv);
        // one fling to the end: rows passed on the way hand their holders on before their answers arrive
        list.scrollBy(0, 100000);
        // idle lets the per-row answers still pending after the scroll arrive.
        idle();
        View last = accountRow(pay, "H0903013");
        // The last row must show its own zero arrears and hidden controls, not the reward data of
        // the row that earlier held its view.
        assertEquals("欠费金额：0", text(last, R.id.five));
        for (View row : rows(list)) {
            if (text(row, R.id.two).startsWith("用户户号：H0903")) {
                assertEquals(View.GONE, row.findViewById(R.id.tz_elenum).getVisibility());
                assertEquals(View.GONE, row.findViewById(R.id.choose).getVisibility());
            }
        }
    }

    @Test
    public void anExpiredLoginGoesBackToTheLoginScreen() {
        loggedInAs(PHONE);
        MainActivityNew home = start(MainActivityNew.class);
        // Tokens expire after the main screen has loaded, so only the pay screen's request meets
        // the expired login.
        server.expireTokens();
        click(shownFragment(home).getView().findViewById(R.id.rl2));
        PayWarmFeesActivity pay = follow(next(home));
        assertEquals(LoginActivity.class.getName(), next(pay).getComponent().getClassName());
        // The pay screen starts login and finishes itself.
        assertTrue(pay.isFinishing());
    }

    // ------------------------------------------------------------ 用暖明细

    @Test
    public void seasonBillShowsTheCurrentSeasonOfTheFirstAccount() {
        CheckYearWarmFeeActivity bill = heatMenu(R.id.warm_01);
        assertEquals("用暖明细", text(bill, R.id.tv_title));
        assertEquals("客户名称  *伟", text(bill, R.id.tv_user_name));
        assertEquals("客户编号  H0101001", text(bill, R.id.tv_user_id));
        assertEquals("锦华市东城区和平路18号3单元****", text(bill, R.id.tv_address));
        assertEquals(String.valueOf(Y), text(bill, R.id.tv_warm_fee_year));
        assertEquals("501.20", text(bill, R.id.tv_warm_housefee));
        assertEquals("0.00", text(bill, R.id.tv_warm_otherfee));
        assertEquals("0.00", text(bill, R.id.tv_warm_hotwaterfee));
        assertEquals("0.00", text(bill, R.id.tv_warm_owefee));
        // With a single heating account the switch control stays hidden.
        assertEquals("已缴清", text(bill, R.id.tv_paid_or_not));
        assertEquals(View.GONE, bill.findViewById(R.id.change_user).getVisibility());
    }

    @Test
    public void seasonBillFollowsThePickedYear() {
        CheckYearWarmFeeActivity bill = heatMenu(R.id.warm_01);
        click(bill.findViewById(R.id.ibt_date));
        // Picking Y + 1 shows the season that ends in Y + 1, which still owes its arrears.
        pickYear(Y + 1);
        assertEquals(String.valueOf(Y + 1), text(bill, R.id.tv_warm_fee_year));
        assertEquals("501.20", text(bill, R.id.tv_warm_owefee));
        assertEquals("未缴费", text(bill, R.id.tv_paid_or_not));
        click(bill.findViewById(R.id.ibt_date));
        pickYear(Y + 5);
        // A year with no season gives a toast naming the season that would end in that year: Y + 5
        // maps to (Y + 4)10-(Y + 5)04.
        assertEquals("暂无" + (Y + 4) + "10-" + (Y + 5) + "04采暖期账单", toast());
    }

    @Test
    public void seasonBillSwitchesToAnotherAccount() {
        bindSecondHeatingAccount();
        CheckYearWarmFeeActivity bill = heatMenu(R.id.warm_01);
        // A second bound account makes the switch control visible.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.change_user).getVisibility());
        click(bill.findViewById(R.id.change_user));
        choose(1, true);
        // After a switch the name and address are shown unmasked and the owed figures are the
        // second account's, marked as paid in instalments.
        assertEquals("李娜", text(bill, R.id.tv_user_name));
        assertEquals("H0201002", text(bill, R.id.tv_user_id));
        assertEquals("锦华市西城区解放大街66号2单元301室", text(bill, R.id.tv_address));
        assertEquals("425.60", text(bill, R.id.tv_warm_housefee));
        assertEquals("120.00", text(bill, R.id.tv_warm_owefee));
        assertEquals("分期缴费", text(bill, R.id.tv_paid_or_not));
    }

    @Test
    public void seasonBillWithoutAHeatingAccountOrLoginLeaves() {
        // This user has no heating account bound: the screen toasts and sends the user to binding.
        loggedInAs("13900000002");
        CheckYearWarmFeeActivity bill = start(CheckYearWarmFeeActivity.class);
        assertEquals("未绑定用暖户号，请绑定用暖户号后再次查询！", toast());
        assertEquals(BindingActivity.class.getName(), next(bill).getComponent().getClassName());

        // With tokens expired the same screen goes to login instead and finishes.
        server.expireTokens();
        bill = start(CheckYearWarmFeeActivity.class);
        assertEquals(LoginActivity.class.getName(), next(bill).getComponent().getClassName());
        assertTrue(bill.isFinishing());
    }

    // ------------------------------------------------------------ 热账单查询

    @Test
    public void heatBillsShowThisYearAndLastSeason() {
        WarmOrderActivity bills = heatMenu(R.id.warm_04);
        assertEquals("热账单查询", text(bills, R.id.tv_title));
        assertEquals("*伟", text(bills, R.id.tv_user_name));
        assertEquals("H0101001", text(bills, R.id.tv_user_id));
        // time2 holds the last season's period and time holds the selected year.
        assertEquals("账单周期: " + (Y - 1) + "10-" + Y + "04", text(bills, R.id.time2));
        assertEquals("应缴费用： 501.20", text(bills, R.id.tatalmoney2));
        assertEquals("账单周期: " + Y, text(bills, R.id.time));
        assertEquals("应缴费用： 501.20", text(bills, R.id.tatalmoney));
        assertEquals("充值金额： 0.00", text(bills, R.id.paymoney));
        // The current year has no payments, so the order list is empty.
        assertEquals(0, ((ListView) bills.findViewById(R.id.orderlist)).getAdapter().getCount());
    }

    @Test
    public void heatBillsOfThePickedYearListItsPayments() {
        WarmOrderActivity bills = heatMenu(R.id.warm_04);
        click(bills.findViewById(R.id.ibt_date));
        // Picking Y - 1 lists that year's single payment, dated in the November of Y - 1.
        pickYear(Y - 1);
        assertEquals("账单周期: " + (Y - 1), text(bills, R.id.time));
        assertEquals("充值金额： 501.20", text(bills, R.id.paymoney));
        List<View> rows = rows(bills.findViewById(R.id.orderlist));
        assertEquals(1, rows.size());
        assertEquals("¥501.20", text(rows.get(0), R.id.tv_money));
        assertEquals("支付成功", text(rows.get(0), R.id.tv_pay_status));
        assertEquals((Y - 1) + "10-" + Y + "04", text(rows.get(0), R.id.month));
        assertEquals("¥501.20", text(rows.get(0), R.id.monthmoney));
        assertEquals((Y - 1) + "-11-02 11:20:00", text(rows.get(0), R.id.tv_time));
    }

    @Test
    public void heatBillsSwitchToAnotherAccount() {
        bindSecondHeatingAccount();
        WarmOrderActivity bills = heatMenu(R.id.warm_04);
        // Switching uses the same popup as the season bill; the second row is the second account.
        click(bills.findViewById(R.id.change_user));
        choose(1, true);
        assertEquals("李娜", text(bills, R.id.tv_user_name));
        assertEquals("锦华市西城区解放大街66号2单元301室", text(bills, R.id.tv_address));
        assertEquals("H0201002", text(bills, R.id.tv_user_id));
        assertEquals("应缴费用： 425.60", text(bills, R.id.tatalmoney));
    }

    @Test
    public void heatBillsWithoutAHeatingAccountOrLoginLeave() {
        // No heating account leads to binding, and an expired login leads to login.
        loggedInAs("13900000002");
        WarmOrderActivity bills = start(WarmOrderActivity.class);
        assertEquals("未绑定用暖户号，请绑定用暖户号后再次查询！", toast());
        assertEquals(BindingActivity.class.getName(), next(bills).getComponent().getClassName());

        server.expireTokens();
        bills = start(WarmOrderActivity.class);
        assertEquals(LoginActivity.class.getName(), next(bills).getComponent().getClassName());
    }

    // ------------------------------------------------------------ 热价（nothing in the app opens it）

    @Test
    public void heatPriceTableListsThePrices() {
        loggedInAs(PHONE);
        // Started directly, because no screen in the app opens it.
        WarmPriceActivity price = start(WarmPriceActivity.class);
        assertEquals("热价", text(price, R.id.tv_toolbar_title));
        GridLayout grid = price.findViewById(R.id.grid_layout);
        // The grid is filled cell by cell; cell 0 is the row number, cell 1 the category and cell
        // 2 the price.
        assertEquals(12, grid.getChildCount());
        assertEquals("1", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("居民住宅（按建筑面积）", ((TextView) grid.getChildAt(1)).getText().toString());
        assertEquals("5.60元/平方米·月", ((TextView) grid.getChildAt(2)).getText().toString());
        assertEquals("按30%收取", ((TextView) grid.getChildAt(11)).getText().toString());
        // rl stays hidden while the prices load. With tokens expired the screen starts login and
        // shows rl.
        assertEquals(View.GONE, price.findViewById(R.id.rl).getVisibility());

        server.expireTokens();
        price = start(WarmPriceActivity.class);
        assertEquals(LoginActivity.class.getName(), next(price).getComponent().getClassName());
        assertEquals(View.VISIBLE, price.findViewById(R.id.rl).getVisibility());
    }
}
