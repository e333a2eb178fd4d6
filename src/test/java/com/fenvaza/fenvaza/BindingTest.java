/*
 * Drives the account screens reached from the 我的 tab of MainActivityNew and checks what they show
 * against the data held by server, the backend object shared through AppCase. Where a case needs
 * it, a test edits that data first and then opens a screen with myRow or start. List contents are
 * read through laidOutRows, which forces every row into existence; ids picks each row's account
 * number and shown joins all row texts. bound reads the server's side afterwards, so each change
 * made on screen is checked both in the list and on the server.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvaza.fenvaza.ui.BalanceActivity;
import com.fenvaza.fenvaza.ui.BindingActivity;
import com.fenvaza.fenvaza.ui.KnowledgeDetailActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.PayWarmFeesActivity;
import com.fenvaza.fenvaza.ui.PayWaterFeesActivity;
import com.fenvaza.fenvaza.ui.UserFilesActivity;
import com.fenvaza.server.BackendServer;
import com.fenvaza.server.Model;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Binding utility accounts, account files and balances (BindingActivity, UserFilesActivity, BalanceActivity). */
public class BindingTest extends AppCase {

    /**
     * Login phone numbers of two users. The tests show ZHANG with at least one account bound of
     * each of four kinds, and LI starting with 14092400203 and 14092400101 bound.
     */
    static final String ZHANG = "13800000001";
    static final String LI = "13900000002";

    // ------------------------------------------------------------ helpers

    /** Clicks a row of the 我的 tab and starts the screen it opens. */
    static <T extends Activity> T myRow(MainActivityNew main, int row) {
        // The fragment behind the tab currently shown. Each row of 我的 is an included layout whose
        // clickable part is R.id.rl, so the click goes to that child rather than to the row id.
        Fragment my = shownFragment(main);
        click(my.getView().findViewById(row).findViewById(R.id.rl));
        // next(main) gives the intent the click launched and follow starts it, so the caller
        // receives the new activity typed as T.
        return follow(next(main));
    }

    static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The rows of a list, laid out tall enough to hold them all. */
    static List<View> laidOutRows(ViewGroup list) {
        // A 20000 px exact height lets the list bind every row instead of only those that fit a
        // screen. idle runs before the children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        idle();
        List<View> rows = new ArrayList<>();
        // Only rows that got a view are children, which at this height means every row of a list
        // shorter than 20000 px.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The account numbers (tv_user_id) of a list's rows. */
    static List<String> ids(Activity activity, int list) {
        List<String> ids = new ArrayList<>();
        for (View row : laidOutRows((ViewGroup) view(activity, list))) {
            ids.add(text(row, R.id.tv_user_id));
        }
        return ids;
    }

    /** Every text shown in a list's rows, one string. */
    static String shown(Activity activity, int list) {
        StringBuilder sb = new StringBuilder();
        for (View row : laidOutRows((ViewGroup) activity.findViewById(list))) {
            texts(row, sb);
        }
        return sb.toString();
    }

    static void texts(View view, StringBuilder sb) {
        // Every visible TextView adds its text and a '|', even when the text is empty, so three
        // fields give "WY1001|张伟|和平花园3单元502室|". Visibility is tested on text views only, so groups
        // are walked whatever their own visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The server's bound account numbers of a user. */
    List<String> bound(String phone) {
        List<String> ids = new ArrayList<>();
        // boundAccounts is the server's list itself, which tests also edit in place with removeIf,
        // and a new binding shows after the existing ones.
        for (Model.Bound b : server.boundAccounts(phone)) {
            ids.add(b.userID);
        }
        return ids;
    }

    // ------------------------------------------------------------ BindingActivity

    @Test
    public void myTabOpensTheBoundAccountsOfEachKindAndDeletesOneAfterConfirming() {
        // ZHANG has two electricity accounts and one of each other kind, each kind in its own
        // list.
        BindingActivity binding = myRow(mainOnTab(ZHANG, "我的"), R.id.elebind);
        assertEquals("户号绑定", text(binding.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertEquals("用户名：" + ZHANG, text(binding.getWindow().getDecorView(), R.id.cid));
        assertEquals(List.of("14092400101", "14092400102"), ids(binding, R.id.elerv));
        assertEquals(List.of("H0101001"), ids(binding, R.id.warmrv));
        assertEquals(List.of("WY1001"), ids(binding, R.id.wyrv));
        assertEquals(List.of("S00012301"), ids(binding, R.id.waterrv));

        // Row index 1 is 14092400102, and tapping a row asks for confirmation before anything is
        // deleted.
        click(laidOutRows((ViewGroup) view(binding, R.id.elerv)).get(1));
        Dialog confirm = dialog();
        assertEquals("确定删除该户号吗？", text(confirm.getWindow().getDecorView(), R.id.dialog_text_title));
        // Cancel only closes the dialog, and the binding stays on the server.
        click(confirm.findViewById(R.id.btn_cancel));
        assertFalse(confirm.isShowing());
        assertTrue(bound(ZHANG).contains("14092400102"));

        click(laidOutRows((ViewGroup) view(binding, R.id.elerv)).get(1));
        // Confirming deletes the binding on the server and refreshes the list down to one row.
        click(dialog().findViewById(R.id.btn_summit));
        assertFalse(bound(ZHANG).contains("14092400102"));
        assertEquals(List.of("14092400101"), ids(binding, R.id.elerv));
        // With one row left the list is 44dp tall, converted as (int)(44 × density + 0.5); at
        // density 2.0 that is (int)(88.5) = 88 px.
        float density = binding.getResources().getDisplayMetrics().density;
        assertEquals((int) (44 * density + 0.5f), view(binding, R.id.elerv).getLayoutParams().height);
    }

    @Test
    public void addFormSearchesTheUsersOwnAccountsLeavesOutBoundOnesAndBindsThePickedOne() {
        // With 14092400102 unbound beforehand, it is the only result the search of ZHANG's own
        // accounts can show, since 14092400101 stays bound and is left out.
        server.boundAccounts(ZHANG).removeIf(b -> b.userID.equals("14092400102"));
        BindingActivity binding = myRow(mainOnTab(ZHANG, "我的"), R.id.elebind);
        View add = view(binding, R.id.tv_right_text);
        View form = view(binding, R.id.add_ele_ll);
        TextView number = (TextView) view(binding, R.id.ele_fee_number);
        assertEquals("添加", ((TextView) add).getText().toString());
        assertEquals(View.GONE, form.getVisibility());
        // The 添加 text hides while the form is open and comes back when the form closes.
        click(add);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.GONE, add.getVisibility());

        // Electricity is the preselected type, and picking another kind deselects it.
        assertTrue(view(binding, R.id.type_ele).isSelected());
        click(view(binding, R.id.type_warm));
        assertTrue(view(binding, R.id.type_warm).isSelected());
        assertFalse(view(binding, R.id.type_ele).isSelected());
        // A heating search finds nothing for ZHANG and shows a toast instead of a list.
        click(view(binding, R.id.find));
        assertEquals("未查询到与您身份信息关联的户号", toast());

        click(view(binding, R.id.type_ele));
        click(view(binding, R.id.find));
        ListView found = (ListView) view(binding, R.id.list);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(List.of("14092400102"), ids(binding, R.id.list));
        // Picking a result copies its number into the input and hides the result list.
        shadowOf(found).performItemClick(0);
        assertEquals(View.GONE, found.getVisibility());
        assertEquals("14092400102", number.getText().toString());

        type(view(binding, R.id.ele_psd), "152216");
        // A right number and password bind the account, close the form, clear the input and append
        // the account to the electricity list.
        click(view(binding, R.id.ele_next));
        assertTrue(bound(ZHANG).contains("14092400102"));
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals("", number.getText().toString());
        assertEquals(List.of("14092400101", "14092400102"), ids(binding, R.id.elerv));

        click(add);
        type(number, "123");
        // Cancel also clears what was typed, here "123".
        click(view(binding, R.id.ele_cancel));
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals("", number.getText().toString());

        // The help link opens KnowledgeDetailActivity with the page title in the "title" extra,
        // and following it checks that the page shows that title.
        click(view(binding, R.id.ele_check_number));
        Intent help = next(binding);
        assertEquals(KnowledgeDetailActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("如何查询户号", help.getStringExtra("title"));
        Activity page = follow(help);
        assertTrue(findText(page.getWindow().getDecorView(), "如何查询户号") != null);
    }

    @Test
    public void bindingChecksTheNumberAndTheOwnersIdNumberAndBindsWaterByHand() {
        BindingActivity binding = myRow(mainOnTab(LI, "我的"), R.id.elebind);
        click(view(binding, R.id.tv_right_text));
        View next = view(binding, R.id.ele_next);
        View number = view(binding, R.id.ele_fee_number);
        View psd = view(binding, R.id.ele_psd);
        // The checks run in this order, each with its own toast: empty number, a number that is
        // not 11 digits long ("1409240030" has 10), empty password, a password that does not match
        // the owner's ID number, and an unknown number.
        click(next);
        assertEquals("请输入户号", toast());
        type(number, "1409240030");
        click(next);
        assertEquals("请输入11位户号", toast());
        type(number, "14092400305");
        click(next);
        assertEquals("请输入验证密码", toast());
        type(psd, "224326");
        click(next);
        assertEquals("验证密码与户主身份证号不符", toast());
        type(number, "14092400999");
        click(next);
        assertEquals("户号不存在", toast());
        // None of the refused attempts changed LI's bindings.
        assertEquals(List.of("14092400203", "14092400101"), bound(LI));

        // The type is still electricity here, and LI's search ends in the 请先进行实名认证 toast, while a
        // property search still lists WY1002.
        click(view(binding, R.id.find));
        assertEquals("请先进行实名认证", toast());
        click(view(binding, R.id.type_wy));
        click(view(binding, R.id.find));
        assertEquals(List.of("WY1002"), ids(binding, R.id.list));

        // Water is bound by typing the number, and the full 18-character ID number is accepted as
        // its password.
        click(view(binding, R.id.type_water));
        type(number, "S00012302");
        type(psd, "140702199007224326");
        click(next);
        assertEquals(List.of("S00012302"), ids(binding, R.id.waterrv));
        // Index 2, because the new binding follows LI's two earlier ones.
        assertEquals("水费", server.boundAccounts(LI).get(2).energyType);
    }

    // ------------------------------------------------------------ UserFilesActivity, BalanceActivity

    @Test
    public void myTabOpensTheAccountFilesOfEachKind() {
        // rows, titles and files are read by the same index. Each files entry is the row texts as
        // shown joins them, so the electricity entry holds both accounts at three fields each.
        MainActivityNew main = mainOnTab(ZHANG, "我的");
        int[] rows = {R.id.elerecord, R.id.warmrecord, R.id.waterrecord, R.id.wyrecord};
        String[] titles = {"用电档案", "用暖档案", "用水档案", "物业档案"};
        String[] files = {
                "14092400101|张伟|锦华市东城区和平路18号3单元502室|14092400102|张伟|锦华市东城区和平路18号底商3号|",
                "H0101001|张伟|锦华市东城区和平路18号3单元502室|",
                "S00012301|张伟|锦华市东城区和平路18号3单元502室|",
                "WY1001|张伟|和平花园3单元502室|"};
        for (int i = 0; i < rows.length; i++) {
            UserFilesActivity page = myRow(main, rows[i]);
            assertEquals(titles[i], text(page.getWindow().getDecorView(), R.id.tv_toolbar_title));
            assertEquals(files[i], shown(page, R.id.rv));
            // Back finishes the page and leaves main as the base for the next row.
            click(view(page, R.id.btn_tb_back));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void energyTabShowsBalancesAndArrearsOfEachKind() {
        // Marks every bill of 14092400102 paid except the last, which gets 88.50 due. It also
        // clears all heating debts except the first season's 120 plus a 3 late fee, so each
        // arrears page shows one line and heating totals 120 + 3 = 123.0.
        Model.EleAccount postpaid = server.ele("14092400102");
        postpaid.bills.forEach(b -> b.paid = true);
        Model.EleBill unpaid = postpaid.bills.get(postpaid.bills.size() - 1);
        unpaid.paid = false;
        unpaid.fee = 88.5;
        Model.HeatAccount heat = server.heat("H0101001");
        heat.seasons.forEach(h -> h.owe = 0);
        heat.seasons.get(0).owe = 120;
        heat.seasons.get(0).lateFee = 3;

        MainActivityNew main = mainOnTab(ZHANG, "用能");
        Fragment energy = shownFragment(main);
        // Each path is a tile on the 用能 tab followed by the item to tap in the popup that tile
        // opens; titles and shown share its index.
        int[][] paths = {{R.id.rl1, R.id.ele_05}, {R.id.rl1, R.id.ele_03}, {R.id.rl2, R.id.warm_03}};
        String[] titles = {"电费余额查询", "电费欠费明细", "暖费欠费明细"};
        // The bill month is shown without its dash, so a yyyy-MM month reads yyyyMM before
        // "：88.50元". The name and the end of the address are masked with '*'.
        String[] shown = {
                "*伟|用户户号：14092400101|用户地址：锦华市东城区和平路18号3单元****|账户余额：¥56.3|"
                        + "更新时间：" + server.ele("14092400101").updatetime + "\n调整金额：5.0\n调整说明：节日电费活动奖励,5|",
                "*伟|用户户号：14092400102|用户地址：锦华市东城区和平路18号****|欠费金额：88.50|"
                        + unpaid.month.replace("-", "") + "：88.50元|",
                "*伟|用户户号：H0101001|用户地址：锦华市东城区和平路18号3单元****|欠费金额：123.0|"
                        + heat.seasons.get(0).period + "  欠费:120.00  违约金:3.00|"};
        for (int i = 0; i < paths.length; i++) {
            click(energy.getView().findViewById(paths[i][0]));
            click(popup().getContentView().findViewById(paths[i][1]));
            Activity page = follow(next(main));
            assertEquals(titles[i], text(page.getWindow().getDecorView(), R.id.tv_toolbar_title));
            assertEquals(shown[i], shown(page, R.id.rv));
        }

        // 用能页的水费菜单从不弹出，水余额页直接以它的 type 打开
        Activity water = start(BalanceActivity.class, new Intent().putExtra("type", "water"));
        assertEquals("水余额查询", text(water.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertTrue(shown(water, R.id.rv).startsWith("*伟|用户户号：S00012301|用户地址：锦华市东城区和平路18号3单元****|账户余额：¥42.60|水表余额：42.60"));
    }

    // ------------------------------------------------------------ the bill screens

    @Test
    public void boundAccountsShowOnTheBillScreensOfTheirKindAndADeletedOneOnNone() {
        MainActivityNew main = mainOnTab(LI, "我的");
        // LI binds a heating, a water and a property account with the password 224326, then
        // deletes row 1 of the electricity list, 14092400101.
        BindingActivity binding = myRow(main, R.id.elebind);
        int[] kinds = {R.id.type_warm, R.id.type_water, R.id.type_wy};
        String[] numbers = {"H0201002", "S00012302", "WY1002"};
        for (int i = 0; i < kinds.length; i++) {
            click(view(binding, R.id.tv_right_text));
            click(view(binding, kinds[i]));
            type(view(binding, R.id.ele_fee_number), numbers[i]);
            type(view(binding, R.id.ele_psd), "224326");
            click(view(binding, R.id.ele_next));
        }
        click(laidOutRows((ViewGroup) view(binding, R.id.elerv)).get(1));
        click(dialog().findViewById(R.id.btn_summit));
        assertEquals(List.of("14092400203", "H0201002", "S00012302", "WY1002"), bound(LI));
        click(view(binding, R.id.btn_tb_back));

        // On the 首页 tab, tiles rl1, rl2 and rl3 open the electricity, heating and property bill
        // lists in that order, which matches expected.
        click(findText(main.getWindow().getDecorView(), "首页"));
        Fragment home = shownFragment(main);
        List<String> lists = new ArrayList<>();
        for (int tile : new int[]{R.id.rl1, R.id.rl2, R.id.rl3}) {
            click(home.getView().findViewById(tile));
            lists.add(shown(follow(next(main)), R.id.rv));
        }
        // 水费缴费页没有入口，直接打开
        lists.add(shown(start(PayWaterFeesActivity.class), R.id.rv));
        String[] expected = {"14092400203", "H0201002", "WY1002", "S00012302"};
        // Each list shows the account of its own kind, and none shows the deleted 14092400101.
        for (int i = 0; i < expected.length; i++) {
            assertTrue(lists.get(i), lists.get(i).contains("用户户号：" + expected[i] + "|"));
            assertFalse(lists.get(i), lists.get(i).contains("14092400101"));
        }
    }

    @Test
    public void anExpiredLoginLeadsEachScreenBackToTheLoginPage() {
        MainActivityNew main = mainOnTab(ZHANG, "我的");
        BindingActivity binding = myRow(main, R.id.elebind);
        // After expireTokens, each screen that next calls the server opens LoginActivity and
        // finishes itself.
        server.expireTokens();
        click(view(binding, R.id.tv_right_text));
        type(view(binding, R.id.ele_fee_number), "14092400305");
        type(view(binding, R.id.ele_psd), "081513");
        click(view(binding, R.id.ele_next));
        assertEquals(LoginActivity.class.getName(), next(binding).getComponent().getClassName());
        assertTrue(binding.isFinishing());
        assertFalse(bound(ZHANG).contains("14092400305"));

        // loggedInAs restores a login before each following case, and each case then expires it
        // again.
        loggedInAs(ZHANG);
        server.expireTokens();
        Activity files = myRow(main, R.id.elerecord);
        assertEquals(LoginActivity.class.getName(), next(files).getComponent().getClassName());
        assertTrue(files.isFinishing());

        loggedInAs(ZHANG);
        server.expireTokens();
        Activity balance = start(BalanceActivity.class, new Intent().putExtra("type", "yele"));
        assertEquals(LoginActivity.class.getName(), next(balance).getComponent().getClassName());
        assertTrue(balance.isFinishing());

        // logged in again without the network: the stored expired answer is not taken for the files
        loggedInAs(ZHANG);
        BackendServer.stop();
        files = myRow(main, R.id.elerecord);
        assertFalse(files.isFinishing());
        // An empty string means no row showed any visible text.
        assertEquals("", shown(files, R.id.rv));
        Activity bindingOffline = myRow(main, R.id.elebind);
        // Without the network the screens stay open instead of going to the login page.
        assertFalse(bindingOffline.isFinishing());
        assertFalse(start(PayWarmFeesActivity.class).isFinishing());
    }
}
