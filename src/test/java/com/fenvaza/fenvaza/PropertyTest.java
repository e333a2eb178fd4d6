/*
 * Drives the property-fee screens under Robolectric against the `server` fixture. Each test logs
 * in as PHONE, opens a screen, clicks views, then checks texts, toasts and the next Intent the
 * screen started. The fee list is reached through propertyFees, which follows the Intent fired by
 * the home tile. WY1001 is already in that list, and HOUSE is only added during a test. Expected
 * periods and charge-record JSON are built from YEAR, so the assertions move with the current
 * calendar year. Tests that change the server's property data must do so before the screen opens,
 * because the screen reads that data when it loads.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvaza.fenvaza.ui.ChoosePayTypeActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.WYFeePayActivity;
import com.fenvaza.fenvaza.ui.WYPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Year;

/** Property fees: the houses' bills from the home and energy tabs (WYFeePay), one house's bill (WYPay, nothing opens it). */
@Config(qualifiers = "h4000dp")
public class PropertyTest extends AppCase {

    /**
     * Login used by every test in this class, whether through propertyFees or directly through
     * loggedInAs.
     */
    static final String PHONE = "13800000001";
    /**
     * The current calendar year. Expected periods are built from it, for example YEAR - 1 +
     * "-10-01" for HOUSE's first unpaid quarter.
     */
    static final int YEAR = Year.now().getValue();
    /** 赵敏's house, bound to nobody: four unpaid quarters from October of last year */
    static final String HOUSE = "1409240050101";

    /** 首页 or 用能 tab, then its 物业费 tile. */
    WYFeePayActivity propertyFees(String tab) {
        // The tile is looked up in whichever fragment is currently shown, so the same id works
        // from both the 首页 and 用能 tabs.
        MainActivityNew home = mainOnTab(PHONE, tab);
        click(shownFragment(home).getView().findViewById(R.id.rl3));
        // next takes the Intent the tile click started, and follow launches it as the fee list
        // screen.
        return follow(next(home));
    }

    /**
     * Builds the expected JSON of one 300.0 quarter of HOUSE, in the exact key order the screen
     * emits, because chargeRecords is compared as a whole string. For example, sheet("年第1季度",
     * YEAR, "-01-01", "-03-31") gives yearMonth YEAR + "年第1季度", running from YEAR-01-01 to
     * YEAR-03-31.
     */
    static String sheet(String period, int year, String start, String end) {
        return "{\"chargeType\":\"后付费\",\"subject\":\"物业费\",\"userID\":\"" + HOUSE + "\",\"yearMonth\":\"" + year + period
                + "\",\"money\":\"300.0\",\"wyFeeStartDate\":\"" + year + start + "\",\"wyFeeEndDate\":\"" + year + end + "\"}";
    }

    @Test
    public void homeTileListsMyHousesBillAndOpensItsSheets() {
        WYFeePayActivity pay = propertyFees("首页");
        assertEquals("物业缴费", text(pay, R.id.tv_toolbar_title));
        // Before anything is added, the list holds only the house already bound to PHONE.
        assertEquals(1, ((ViewGroup) pay.findViewById(R.id.rv)).getChildCount());
        View mine = accountRow(pay, "WY1001");
        // The owner's name is masked to its last character, and the address is cut after a prefix.
        assertEquals("*伟", text(mine, R.id.one));
        assertEquals("用户地址：和平花园*****", text(mine, R.id.there));
        assertEquals("需缴金额：1288.8元 [" + YEAR + "-01-01," + YEAR + "-12-31]", text(mine, R.id.four));
        // The adjustment note is hidden for this house but shown for HOUSE (see the energy-tab
        // test).
        assertEquals(View.GONE, mine.findViewById(R.id.six).getVisibility());
        assertEquals(getString(R.string.all_pay), text(pay, R.id.pay));

        ViewGroup sheets = mine.findViewById(R.id.five);
        // The sheets are hidden until R.id.of is clicked, and a second click hides them again. The
        // rows are the previous year's paid sheet followed by the unpaid one.
        assertEquals(View.GONE, sheets.getVisibility());
        click(mine.findViewById(R.id.of));
        assertEquals(View.VISIBLE, sheets.getVisibility());
        assertEquals(2, sheets.getChildCount());
        assertEquals("账期：" + (YEAR - 1) + "年度", text(sheets.getChildAt(0), R.id.sheet_period));
        assertEquals("已缴", text(sheets.getChildAt(0), R.id.sheet_state));
        assertEquals("未缴", text(sheets.getChildAt(1), R.id.sheet_state));
        click(mine.findViewById(R.id.of));
        assertEquals(View.GONE, sheets.getVisibility());
    }

    @Test
    public void addAHouseByItsPropertyNumberFromTheEnergyTab() {
        WYFeePayActivity pay = propertyFees("用能");
        // The input area starts hidden, and tv_right_text toggles it, reading 取消 while it is open.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_imput).getVisibility());
        click(pay.findViewById(R.id.tv_right_text));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_imput).getVisibility());
        assertEquals("取消", text(pay, R.id.tv_right_text));

        // Checks run in this order: length first, locally, then the server lookup. "WY1002" fails
        // the 13-digit rule, and the unknown 13-digit number passes that rule but is not found.
        addAccount(pay, "WY1002");
        assertEquals("请输入13位物业号", toast());
        addAccount(pay, "1409240059999");
        assertEquals("没有查询到该房屋", toast());
        addAccount(pay, HOUSE);
        assertEquals("添加成功！", toast());
        View added = accountRow(pay, HOUSE);
        assertEquals("*敏", text(added, R.id.one));
        assertEquals("调整说明：物业费按季度收取", text(added, R.id.six));
        // Four unpaid quarters of 300.0 give 1200.0, spanning October of last year to the end of
        // September this year.
        assertEquals("需缴金额：1200.0元 [" + (YEAR - 1) + "-10-01," + YEAR + "-09-30]", text(added, R.id.four));
        // Adding the same number again is refused, so the list stays at two rows: WY1001 plus
        // HOUSE.
        addAccount(pay, HOUSE);
        assertEquals("当前户号已存在列表中！", toast());
        assertEquals(2, ((ViewGroup) pay.findViewById(R.id.rv)).getChildCount());
    }

    @Test
    public void addAHouseFoundByIdCardOrPhone() {
        WYFeePayActivity pay = propertyFees("首页");
        click(pay.findViewById(R.id.tv_right_text));
        // Switches to id-card mode. Submitting an empty field gives a prompt, 17 digits fail the
        // 18-digit rule, and 18 digits open a popup of matching houses.
        click(pay.findViewById(R.id.type_id));
        click(pay.findViewById(R.id.sure));
        assertEquals("请输入身份证号码", toast());
        addAccount(pay, "14070219881105234");
        assertEquals("请输入18位身份证号码", toast());
        addAccount(pay, "140702198811052345");
        ViewGroup found = popup().getContentView().findViewById(R.id.rv);
        assertEquals(1, found.getChildCount());
        assertEquals("物业号：" + HOUSE, text(found.getChildAt(0), R.id.num));
        // A house must be picked in the popup before its sure button adds it.
        click(found.getChildAt(0));
        click(popup().getContentView().findViewById(R.id.sure));
        assertEquals("添加成功！", toast());
        assertEquals("*敏", text(accountRow(pay, HOUSE), R.id.one));

        click(pay.findViewById(R.id.type_phone));
        // In phone mode, 10 digits fail the 11-digit rule, and 11 digits list the houses found for
        // that phone.
        addAccount(pay, "1390000000");
        assertEquals("请输入11位电话号码", toast());
        addAccount(pay, "13900000002");
        found = popup().getContentView().findViewById(R.id.rv);
        assertEquals("物业号：WY1002", text(found.getChildAt(0), R.id.num));
        // Cancel closes the popup without adding the house it listed.
        click(popup().getContentView().findViewById(R.id.cancel));
        assertTrue(!popup().isShowing());
        assertNull(accountRow(pay, "WY1002"));
    }

    @Test
    public void choosePeriodSelectAndPayTheChosenSheets() {
        WYFeePayActivity pay = propertyFees("首页");
        // an annual bill longer than the chosen 6 months: nothing of it falls in the window
        click(accountRow(pay, "WY1001").findViewById(R.id.ll));
        // Selecting a row adds its whole due amount to the pay button's total.
        assertEquals("一键缴费（总计：1288.8元）", text(pay, R.id.pay));
        click(accountRow(pay, "WY1001").findViewById(R.id.select_6));
        // With a 6-month window, the annual 1288.8 bill does not fit, so this house's due drops to
        // 0 and so does the total.
        assertEquals("一键缴费（总计：0.0元）", text(pay, R.id.pay));
        assertEquals("需缴金额：0", text(accountRow(pay, "WY1001"), R.id.four));
        // Deselects WY1001, so the totals below count HOUSE alone.
        click(accountRow(pay, "WY1001").findViewById(R.id.ll));

        click(pay.findViewById(R.id.tv_right_text));
        addAccount(pay, HOUSE);
        click(accountRow(pay, HOUSE).findViewById(R.id.select_6));
        View house = accountRow(pay, HOUSE);
        assertTrue(house.findViewById(R.id.select_6).isSelected());
        // Six months take the first two quarters: 2 × 300.0 = 600.0, from October last year to the
        // end of March.
        assertEquals("需缴金额：600.0元 [" + (YEAR - 1) + "-10-01," + YEAR + "-03-31]", text(house, R.id.four));
        click(house.findViewById(R.id.ll));
        assertEquals("一键缴费（总计：600.0元）", text(pay, R.id.pay));
        // Twelve months take all four quarters (1200.0). Switching back to 6 leaves two quarters
        // for the payment below.
        click(accountRow(pay, HOUSE).findViewById(R.id.select_12));
        assertEquals("一键缴费（总计：1200.0元）", text(pay, R.id.pay));
        click(accountRow(pay, HOUSE).findViewById(R.id.select_6));

        click(pay.findViewById(R.id.pay));
        Intent next = next(pay);
        assertEquals(ChoosePayTypeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("show", false));
        // The chosen quarters travel to the payment-type screen in period order, as a JSON array
        // in the chargeRecords extra.
        assertEquals("[" + sheet("年第4季度", YEAR - 1, "-10-01", "-12-31") + "," + sheet("年第1季度", YEAR, "-01-01", "-03-31") + "]",
                chargeRecords(next));
    }

    @Test
    public void aHouseWithNothingOwedCannotBeChosen() {
        // Sets the second sheet's WSJEFEE to 0.00 and its XSJEFEE to the full amount, which leaves
        // nothing owed on WY1001.
        server.property("WY1001").sheet.get(1).XSJEFEE = "1288.80";
        server.property("WY1001").sheet.get(1).WSJEFEE = "0.00";
        WYFeePayActivity pay = propertyFees("首页");
        View mine = accountRow(pay, "WY1001");
        assertEquals("需缴金额：0", text(mine, R.id.four));
        // A house owing nothing has no period choice, cannot be selected, and the pay button
        // starts no screen.
        assertEquals(View.GONE, mine.findViewById(R.id.choose).getVisibility());
        click(mine.findViewById(R.id.ll));
        assertEquals("本户需缴金额为0，无需缴费", toast());
        click(pay.findViewById(R.id.pay));
        assertNull(next(pay));
    }

    @Test
    public void aHouseOwingWithoutListedSheetsShowsNothingToPay() {
        // qfje still says 1288.80, but with no sheets the shown due is 0, so the due amount is
        // summed from the sheets.
        server.property("WY1001").sheet = null;
        server.property("WY1001").qfje = "1288.80";
        WYFeePayActivity pay = propertyFees("首页");
        View mine = accountRow(pay, "WY1001");
        assertEquals("需缴金额：0", text(mine, R.id.four));
        click(mine.findViewById(R.id.ll));
        assertEquals("本户需缴金额为0，无需缴费", toast());

        // The single-house screen shows 0.0 for the same data and leaves its pay button
        // unclickable.
        WYPayActivity one = start(WYPayActivity.class, new Intent().putExtra("userID", "WY1001"));
        assertEquals("*伟", text(one, R.id.tv_user_name));
        assertEquals("0.0", text(one, R.id.pay_money));
        assertTrue(!one.findViewById(R.id.btn_recharge).isClickable());
    }

    @Test
    public void oneHousesBillByPeriodAndPay() {
        loggedInAs(PHONE);
        // Built through a controller so the lifecycle can be driven again after paying. setup runs
        // create, start and resume.
        ActivityController<WYPayActivity> screen = Robolectric.buildActivity(WYPayActivity.class, new Intent().putExtra("userID", HOUSE)).setup();
        // Runs pending work so the loaded bill is on screen before it is read.
        idle();
        WYPayActivity pay = screen.get();
        assertEquals("生活缴费", text(pay, R.id.tv_toolbar_title));
        assertEquals("*敏", text(pay, R.id.tv_user_name));
        assertEquals(HOUSE, text(pay, R.id.tv_user_id));
        assertEquals("锦绣家园*****", text(pay, R.id.tv_address));
        assertEquals("物业费按季度收取", text(pay, R.id.tv_tz_explan));
        assertEquals(5, ((ViewGroup) pay.findViewById(R.id.rv)).getChildCount());
        // By default all four quarters are counted (1200.0). select_6 narrows this to two (600.0).
        assertEquals("1200.0", text(pay, R.id.pay_money));
        click(pay.findViewById(R.id.select_6));
        assertEquals("600.0", text(pay, R.id.pay_money));
        assertTrue(pay.findViewById(R.id.btn_recharge).isClickable());

        click(pay.findViewById(R.id.btn_recharge));
        Intent next = next(pay);
        assertEquals(ChoosePayTypeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("show", false));
        // The single-house screen sends the same two quarter sheets as the list screen.
        assertEquals("[" + sheet("年第4季度", YEAR - 1, "-10-01", "-12-31") + "," + sheet("年第1季度", YEAR, "-01-01", "-03-31") + "]",
                chargeRecords(next));

        // back from the payment choice, the shown total can still be paid
        screen.pause().stop().restart().start().resume();
        idle();
        // After the full stop and restart, the screen keeps the 600.0 selection and its button
        // stays clickable.
        assertEquals("600.0", text(pay, R.id.pay_money));
        assertTrue(pay.findViewById(R.id.btn_recharge).isClickable());
    }

    @Test
    public void anExpiredLoginGoesBackToTheLoginScreen() {
        loggedInAs(PHONE);
        MainActivityNew home = start(MainActivityNew.class);
        // The tokens expire after the home screen is open, so the fee screen's own request is the
        // one that fails.
        server.expireTokens();
        click(shownFragment(home).getView().findViewById(R.id.rl3));
        WYFeePayActivity pay = follow(next(home));
        // A failed token sends the user to the login screen and finishes the fee screen.
        assertEquals(LoginActivity.class.getName(), next(pay).getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    static String getString(int id) {
        // Reads the string from the Robolectric application, so the check uses the same resource
        // the screen shows.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
