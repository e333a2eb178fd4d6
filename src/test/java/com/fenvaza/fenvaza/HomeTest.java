/*
 * Checks the main screen's 首页, 用能 and 服务 tabs under Robolectric: the banner carousels and their
 * local cache, each tile and popup-menu entry, the customer phone dialog with its permission flow,
 * and the expired-login redirect. opens clicks a view and asserts which activity the main screen
 * started, and menu drives a popup from a table of entry ids, target classes and expected extras.
 * Banners are checked three ways: as shown, as stored in the app's Room database under the request
 * name, and as shown again after the server is stopped, when they are read back from that
 * database.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.bean.BannerBean;
import com.fenvaza.fenvaza.room.entity.BannerPic;
import com.fenvaza.fenvaza.ui.AllOrderActivity;
import com.fenvaza.fenvaza.ui.BalanceActivity;
import com.fenvaza.fenvaza.ui.BindingActivity;
import com.fenvaza.fenvaza.ui.CheckYearPowerFeeActivity;
import com.fenvaza.fenvaza.ui.CheckYearWarmFeeActivity;
import com.fenvaza.fenvaza.ui.EleExcelActivity;
import com.fenvaza.fenvaza.ui.EleOrderActivity;
import com.fenvaza.fenvaza.ui.ElePriceActivity;
import com.fenvaza.fenvaza.ui.H5InfoActivity;
import com.fenvaza.fenvaza.ui.KnowledgeActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.NavigationActivity;
import com.fenvaza.fenvaza.ui.NewsWebActivity;
import com.fenvaza.fenvaza.ui.NoticeActivity;
import com.fenvaza.fenvaza.ui.OnlineCustomerActivity;
import com.fenvaza.fenvaza.ui.PayEleFeesActivity;
import com.fenvaza.fenvaza.ui.PayRecordActivity;
import com.fenvaza.fenvaza.ui.PayWarmFeesActivity;
import com.fenvaza.fenvaza.ui.PrepareListActivity;
import com.fenvaza.fenvaza.ui.QYDTActivity;
import com.fenvaza.fenvaza.ui.WYFeePayActivity;
import com.fenvaza.fenvaza.ui.WarmOrderActivity;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.server.BackendServer;
import com.fenvaza.server.Model;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The 首页, 用能 and 服务 tabs: banners, tiles, WeChat mini programs, the call dialog. */
public class HomeTest extends AppCase {

    /**
     * The logged-in user for every test here.
     */
    static final String PHONE = "13800000001";

    private MainActivityNew main() {
        loggedInAs(PHONE);
        return start(MainActivityNew.class);
    }

    /**
     * getRealCount gives the real number of pages, and reading each page's bean through the
     * adapter gives names in carousel order.
     */
    private static List<String> names(Banner banner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < banner.getRealCount(); i++) {
            names.add(((BannerBean.DataBean.GraphicBean) banner.getAdapter().getData(i)).getName());
        }
        return names;
    }

    private static List<String> stored(String msg) {
        List<String> names = new ArrayList<>();
        // Rows are stored keyed by the request name, getGraphicTop or getGraphicBottom.
        for (BannerPic pic : MyApplication.getInstance().northDatabase.bannerInfoDao().getBannerPic(msg)) {
            names.add(pic.getName());
        }
        return names;
    }

    /** Asserts that the click opened the given screen, and returns its intent. */
    private static Intent opens(MainActivityNew main, View view, Class<?> screen) {
        // next returns the intent the main screen last started, so each call checks only the
        // activity launched by this one click.
        click(view);
        Intent intent = next(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void bannersAreStoredThenShownFromTheCacheAndTheBottomOneOpensItsNews() {
        List<String> top = new ArrayList<>();
        List<String> bottom = new ArrayList<>();
        for (Model.Banner b : server.data().banners) {
            ("bottom".equals(b.position) ? bottom : top).add(b.name);
        }
        MainActivityNew main = main();
        assertEquals(top, names(main.findViewById(R.id.banner_top)));
        assertEquals(bottom, names(main.findViewById(R.id.banner_bottom)));
        assertEquals(top, stored("getGraphicTop"));
        assertEquals(bottom, stored("getGraphicBottom"));

        // the bottom banner's page opens its news
        Banner<?, ?> banner = main.findViewById(R.id.banner_bottom);
        // The ViewPager2's first child is its internal RecyclerView, and each page view carries
        // its bean under the library's banner_data_key tag.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        BannerBean.DataBean.GraphicBean shown = (BannerBean.DataBean.GraphicBean)
                pages.getChildAt(0).getTag(com.youth.banner.R.id.banner_data_key);
        Intent news = opens(main, pages.getChildAt(0), NewsWebActivity.class);
        assertEquals(shown.getContent(), news.getStringExtra("web"));
        // showmore 1 is an int extra, so the default 0 shows when the extra is absent.
        assertEquals(1, news.getIntExtra("showmore", 0));
        NewsWebActivity page = follow(news);
        // The news page loads the content string as HTML data rather than as a URL.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data.contains(shown.getContent()));

        // next start without the network: the stored banners are shown
        BackendServer.stop();
        main = start(MainActivityNew.class);
        assertEquals(top, names(main.findViewById(R.id.banner_top)));
        assertEquals(bottom, names(main.findViewById(R.id.banner_bottom)));
    }

    @Test
    public void expiredLoginOnTheHomeTabGoesBackToLogin() {
        // Starting on the 用能 tab and then switching to 首页 makes the home request meet the expired
        // token.
        MainActivityNew main = mainOnTab(PHONE, "用能");
        server.expireTokens();
        click(findText(main.getWindow().getDecorView(), "首页"));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Going back to login also clears the saved token to an empty string.
        assertEquals("", SaveUserInfo.getLoginUser(main).getToken());
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        MainActivityNew main = main();
        opens(main, main.findViewById(R.id.bind), BindingActivity.class);
        Object[][] tiles = {
                {R.id.rl1, PayEleFeesActivity.class}, {R.id.rl2, PayWarmFeesActivity.class},
                {R.id.rl3, WYFeePayActivity.class}, {R.id.rl5, OnlineCustomerActivity.class},
                {R.id.rl6, QYDTActivity.class}, {R.id.rl7, KnowledgeActivity.class},
                {R.id.rl8, NavigationActivity.class},
        };
        for (Object[] tile : tiles) {
            Intent intent = opens(main, main.findViewById((Integer) tile[0]), (Class<?>) tile[1]);
            // The plain tiles pass no extras at all.
            assertNull(intent.getExtras());
        }
        click(main.findViewById(R.id.rl4));
        assertEquals("暂未开放，敬请期待！", toast());
        assertNull(next(main));

        // The hotline tile opens the web page screen with the title 12398, and that screen loads a
        // fixed page.
        Intent hotline = opens(main, main.findViewById(R.id.jbrx), H5InfoActivity.class);
        assertEquals("12398", hotline.getStringExtra("title"));
        H5InfoActivity page = follow(hotline);
        assertEquals("12398", ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("http://www.nea.gov.cn/ztzl/12398nyjgrx/index.htm",
                shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());

        // WeChat is not installed: the mini-program tiles hand the request to its SDK, which drops it
        for (int id : new int[]{R.id.rl9, R.id.rl10, R.id.rl11}) {
            click(main.findViewById(id));
            assertNull(next(main));
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void callDialogCallsWhenAllowedAndSaysSoWhenRefused() {
        MainActivityNew main = main();
        click(main.findViewById(R.id.tel));
        Dialog dialog = dialog();
        // The number shown in the dialog is kept so the tel: URI of the placed call can be checked
        // against it.
        String number = ((TextView) dialog.findViewById(R.id.tv_customer_phone_number)).getText().toString();
        click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        assertNull(next(main));

        // not yet allowed: the permission is asked, the user refuses
        denyPermissions(Manifest.permission.CALL_PHONE);
        click(main.findViewById(R.id.tel));
        click(dialog().findViewById(R.id.btn_call));
        // ASK_PERMISSIONS is the action of the permission request intent; answerPermission feeds
        // the user's answer back to the main screen.
        assertEquals(ASK_PERMISSIONS, next(main).getAction());
        answerPermission(main, Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_DENIED);
        assertEquals("打电话权限被禁止", toast());
        assertNull(next(main));

        // asked again, the user allows: the call is placed
        click(main.findViewById(R.id.tel));
        click(dialog().findViewById(R.id.btn_call));
        assertEquals(ASK_PERMISSIONS, next(main).getAction());
        // The grant is recorded before the answer, so the permission check the app makes after the
        // callback passes and the call is placed.
        grantPermissions(Manifest.permission.CALL_PHONE);
        answerPermission(main, Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
        Intent call = next(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());

        // already allowed: the call is placed at once
        click(main.findViewById(R.id.tel));
        dialog = dialog();
        click(dialog.findViewById(R.id.btn_call));
        assertFalse(dialog.isShowing());
        assertEquals("tel:" + number, next(main).getDataString());
    }

    @Test
    public void eachEnergyTileAndMenuEntryOpensItsScreen() {
        MainActivityNew main = mainOnTab(PHONE, "用能");
        // Each entry is a view id, the expected class, then key-value pairs of expected extras.
        Object[][] ele = {
                {R.id.ele_01, CheckYearPowerFeeActivity.class, "title", "用电明细"},
                {R.id.ele_02, PayRecordActivity.class, "title", "电充值查询", "type", 1},
                {R.id.ele_03, BalanceActivity.class, "type", "hele"},
                {R.id.ele_04, EleOrderActivity.class},
                {R.id.ele_05, BalanceActivity.class, "type", "yele"},
                {R.id.ele_06, ElePriceActivity.class},
        };
        Object[][] warm = {
                {R.id.warm_01, CheckYearWarmFeeActivity.class, "title", "用暖明细"},
                {R.id.warm_02, PayRecordActivity.class, "title", "热充值查询", "type", 2},
                {R.id.warm_03, BalanceActivity.class, "type", "warm"},
                {R.id.warm_04, WarmOrderActivity.class},
        };
        menu(main, R.id.rl1, ele);
        menu(main, R.id.rl2, warm);
        // warm_05 only toasts and starts nothing.
        click(main.findViewById(R.id.rl2));
        click(popup().getContentView().findViewById(R.id.warm_05));
        assertEquals("数据更新中，暂未开放，敬请期待！", toast());
        assertNull(next(main));

        opens(main, main.findViewById(R.id.rl3), WYFeePayActivity.class);
        click(main.findViewById(R.id.rl4));
        assertEquals("暂未开放，敬请期待！", toast());
        assertNull(next(main));
        opens(main, main.findViewById(R.id.rl5), AllOrderActivity.class);
        Intent records = opens(main, main.findViewById(R.id.rl6), PayRecordActivity.class);
        assertEquals("充值记录查询", records.getStringExtra("title"));
        // The 用能 tab's records tile carries a title but no type, unlike the menu entries.
        assertFalse(records.hasExtra("type"));
    }

    /** Opens the tile's menu, checks that each entry opens its screen with its extras, then closes the menu. */
    private static void menu(MainActivityNew main, int tile, Object[][] entries) {
        click(main.findViewById(tile));
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        for (Object[] entry : entries) {
            Intent intent = opens(main, popup.getContentView().findViewById((Integer) entry[0]), (Class<?>) entry[1]);
            // The extras count is (length - 2) / 2; for example the ele_02 entry has length 6, so
            // 2 extras.
            assertEquals((entry.length - 2) / 2, intent.getExtras() == null ? 0 : intent.getExtras().size());
            for (int i = 2; i < entry.length; i += 2) {
                // Values are compared with their boxed types, so an Integer extra does not match a
                // String value.
                assertEquals(entry[i + 1], intent.getExtras().get((String) entry[i]));
            }
        }
        click(popup.getContentView().findViewById(R.id.close));
        assertFalse(popup.isShowing());
    }

    @Test
    public void eachServiceEntryOpensItsScreen() {
        MainActivityNew main = mainOnTab(PHONE, "服务");
        // Each business entry opens the same form screen; only the extra keyed titil differs.
        Object[][] business = {
                {R.id.ele_new, "电新装业务受理"}, {R.id.ele_transfer, "电过户业务受理"},
                {R.id.ele_capacity, "电增容业务受理"}, {R.id.ele_change_type, "电改类业务受理"},
                {R.id.ele_change_meter, "换电表业务受理"}, {R.id.ele_close, "电销户业务受理"},
        };
        for (Object[] entry : business) {
            Intent intent = opens(main, main.findViewById((Integer) entry[0]), EleExcelActivity.class);
            assertEquals(entry[1], intent.getStringExtra("titil"));
        }
        opens(main, main.findViewById(R.id.prepare_list), PrepareListActivity.class);
        opens(main, main.findViewById(R.id.notice), NoticeActivity.class);
    }
}
