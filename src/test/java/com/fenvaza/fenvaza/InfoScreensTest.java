/*
 * Drives the app's information screens end to end. Each test logs in, opens a screen from a main
 * tab and follows each click through the intent it launched. It then checks what the screen shows
 * against the fake server's seeded data in server.data(). Covered are notices and their detail
 * pages, push messages, company news, knowledge categories, outlets with their map and navigation,
 * and online customer service. The tests also check how removed content, expired tokens and
 * refused permissions are reported. Several tests change the server data mid-test, by clearing
 * notices, expiring tokens or editing an address, so that the app's next request sees the change.
 */
package com.fenvaza.fenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.ui.KnowledgeActivity;
import com.fenvaza.fenvaza.ui.KnowledgeDetailActivity;
import com.fenvaza.fenvaza.ui.KnowledgeSubActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.MainActivityNew;
import com.fenvaza.fenvaza.ui.MapActivity;
import com.fenvaza.fenvaza.ui.NavigationActivity;
import com.fenvaza.fenvaza.ui.NavigationDetailActivity;
import com.fenvaza.fenvaza.ui.NewsWebActivity;
import com.fenvaza.fenvaza.ui.NoticeActivity;
import com.fenvaza.fenvaza.ui.OnlineCustomerActivity;
import com.fenvaza.fenvaza.ui.OnlineCustomerListActivity;
import com.fenvaza.fenvaza.ui.PushMessageActivity;
import com.fenvaza.fenvaza.ui.QYDTActivity;
import com.fenvaza.fenvaza.ui.StopPowerMessageActivity;
import com.fenvaza.server.Model;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Notices, messages, news, knowledge, outlets and the map, online customer service. */
public class InfoScreensTest extends AppCase {

    /**
     * Login phone for every test here; the push message test also filters messages by this number.
     */
    static final String PHONE = "13800000001";

    /** Logs in, opens the tab and clicks the entry with the given id; returns the screen it opened. */
    private <T extends Activity> T fromTab(String tab, int entry) {
        MainActivityNew main = mainOnTab(PHONE, tab);
        click(main.findViewById(entry));
        // next(main) is the intent the click launched and follow brings up its screen; the generic
        // return type lets each caller take the concrete activity class without writing a cast,
        // and a wrong class fails at the caller's assignment.
        return follow(next(main));
    }

    /**
     * Finds a seeded notice by id in the live server data, so expected values are the very objects
     * the screens were served; an unknown id fails the test with an AssertionError carrying that
     * id instead of returning null.
     */
    private Model.Notice notice(int id) {
        for (Model.Notice n : server.data().notices) {
            if (n.id == id) {
                return n;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void noticesOpenTheOutageNoticeAndTheFeaturedMessageWithItsPicture() {
        NoticeActivity notices = fromTab("服务", R.id.notice);
        assertEquals("信息发布", text(notices.getWindow().getDecorView(), R.id.tv_toolbar_title));
        List<View> rows = rows((RecyclerView) notices.findViewById(R.id.rv));
        // Three seeded notices, not in id order: notice 2, the outage notice, comes first, notice
        // 1 second, and the third row, of the general info type, opens notice 3.
        assertEquals(3, rows.size());
        Model.Notice outage = notice(2);
        assertEquals("停电通知", text(rows.get(0), R.id.tv_type));
        assertEquals(outage.name, text(rows.get(0), R.id.tv_name));
        assertEquals(outage.createTime, text(rows.get(0), R.id.tv_time));
        assertEquals(notice(1).name, text(rows.get(1), R.id.tv_name));
        assertEquals("信息发布", text(rows.get(2), R.id.tv_type));

        click(rows.get(0));
        Intent intent = next(notices);
        // The detail screen receives the notice id as a string extra, "2" here, not as an int.
        assertEquals("2", intent.getStringExtra("id"));
        StopPowerMessageActivity detail = follow(intent);
        View page = detail.getWindow().getDecorView();
        assertEquals("停电通知", text(page, R.id.tv_toolbar_title));
        assertEquals(outage.name, text(page, R.id.tv_notify_title));
        assertEquals(outage.messagetime, text(page, R.id.tv_notify_stoptime));
        assertEquals(outage.createTime, text(page, R.id.tv_notify_closingtime));
        assertEquals(outage.reason, text(page, R.id.tv_notify_cause));
        assertEquals(outage.address, text(page, R.id.tv_notify_stoparea));
        // The outage picture must be decoded into an actual bitmap, not just any drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.iv)).getDrawable()).getBitmap());

        click(rows.get(2));
        detail = follow(next(notices));
        page = detail.getWindow().getDecorView();
        Model.Notice featured = notice(3);
        assertEquals("精选内容", text(page, R.id.tv_toolbar_title));
        assertEquals(featured.name, text(page, R.id.tv_notify_title));
        assertEquals(featured.content, text(page, R.id.tv_notify_cause));
        assertEquals("内容:", text(page, R.id.tv_notify));
        // For the featured message two of the detail rows (ll_1, ll_4) are hidden, and the cause
        // field carries the content under a relabelled heading.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_1).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_4).getVisibility());
        assertNotNull(((ImageView) detail.findViewById(R.id.iv)).getDrawable());
    }

    @Test
    public void aRemovedNoticeSaysSoAndAnExpiredLoginGoesBackToLogin() {
        NoticeActivity notices = fromTab("服务", R.id.notice);
        // The row view is taken before the data is cleared, so the row still on screen can be
        // clicked after the server no longer has that notice.
        View row = ((RecyclerView) notices.findViewById(R.id.rv)).getChildAt(0);
        server.data().notices.clear();
        click(row);
        // The detail screen itself is not checked here; only the toast reporting the missing
        // message matters.
        follow(next(notices));
        assertEquals("该消息不存在", toast());

        // With tokens expired, the same row click makes the detail screen hand over to the login
        // screen and finish itself.
        server.expireTokens();
        click(row);
        StopPowerMessageActivity detail = follow(next(notices));
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pushMessagesListTheUsersOwnAndPublicMessages() {
        MainActivityNew main = mainOnTab(PHONE, "我的");
        click(main.findViewById(R.id.pushmassahe).findViewById(R.id.rl));
        PushMessageActivity messages = follow(next(main));
        List<View> rows = rows((RecyclerView) messages.findViewById(R.id.rv));
        List<Model.PushMessage> expected = new ArrayList<>();
        for (Model.PushMessage p : server.data().pushMessages) {
            // Public messages carry an empty phone; the list must show those plus the ones for
            // PHONE, in server order, and none addressed to other numbers.
            if (p.phone.isEmpty() || p.phone.equals(PHONE)) {
                expected.add(p);
            }
        }
        assertEquals(expected.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(expected.get(i).title, text(rows.get(i), R.id.tv_title));
            assertEquals(expected.get(i).createTime, text(rows.get(i), R.id.tv_time));
            assertEquals(expected.get(i).content, text(rows.get(i), R.id.tv_content));
        }
    }

    @Test
    public void companyNewsOpensItsText() {
        QYDTActivity news = fromTab("首页", R.id.rl6);
        List<View> rows = rows((RecyclerView) news.findViewById(R.id.rv));
        assertEquals(server.data().news.size(), rows.size());
        Model.News first = server.data().news.get(0);
        assertEquals(first.title, text(rows.get(0), R.id.tv_name));
        assertEquals(first.createTime, text(rows.get(0), R.id.tv_time));
        click(rows.get(0));
        Intent intent = next(news);
        // The article body travels to the web screen as the "web" extra and is loaded as data
        // through loadDataWithBaseURL, which the WebView shadow records.
        assertEquals(first.content, intent.getStringExtra("web"));
        NewsWebActivity page = follow(intent);
        assertEquals("资讯详情", text(page.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertEquals(first.content, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void knowledgeListsACategoryExpandsARowAndSearchesByTitle() {
        KnowledgeActivity knowledge = fromTab("首页", R.id.rl7);
        click(knowledge.findViewById(R.id.ibt_search));
        // The search button only toasts; the next button opens the price screen, which is checked
        // by class name alone without starting it.
        assertEquals("该功能暂未开放，敬请期待！", toast());
        click(knowledge.findViewById(R.id.ibt_zfbz));
        assertEquals("com.fenvaza.fenvaza.ui.ElePriceActivity", next(knowledge).getComponent().getClassName());

        click(knowledge.findViewById(R.id.ibt_ydcjwt));
        Intent intent = next(knowledge);
        assertEquals("用电常见问题", intent.getStringExtra("title"));
        KnowledgeSubActivity sub = follow(intent);
        assertEquals("用电常见问题", text(sub.getWindow().getDecorView(), R.id.tv_toolbar_title));
        // Expected titles are the common-question articles in server order; the sub screen must
        // list exactly these.
        List<String> titles = new ArrayList<>();
        for (Model.Article a : server.data().articles) {
            if ("常见问题".equals(a.articleType)) {
                titles.add(a.title);
            }
        }
        ListView list = sub.findViewById(R.id.listView);
        assertEquals(titles.size(), list.getChildCount());
        // Rows are numbered from 1, and clicking a row toggles its detail panel: open on the first
        // click, closed on the second.
        assertEquals("1", text(list.getChildAt(0), R.id.num));
        assertEquals(titles.get(2), text(list.getChildAt(2), R.id.text_name));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.detail).getVisibility());
        clickRow(list, 1);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.detail).getVisibility());
        clickRow(list, 1);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.detail).getVisibility());

        // Searching by title narrows the list to the single matching article; clearing the text
        // restores the full list once idle() runs the pending main-looper work, with no second
        // button press.
        type(sub.findViewById(R.id.text_serach), "停电");
        click(sub.findViewById(R.id.btn_search));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("停电了怎么办？", text(list.getChildAt(0), R.id.text_name));
        type(sub.findViewById(R.id.text_serach), "");
        idle();
        assertEquals(titles.size(), list.getAdapter().getCount());
    }

    @Test
    public void outletsOpenTheirDetailsMapAndNavigation() {
        NavigationActivity outlets = fromTab("首页", R.id.rl8);
        ListView list = outlets.findViewById(R.id.listView);
        // Each seeded outlet gets one row; row 1 is picked and its outlet's fields are traced
        // through the list, the detail screen and the map.
        assertEquals(server.data().outlets.size(), list.getChildCount());
        Model.Outlet outlet = server.data().outlets.get(1);
        assertEquals(outlet.OUTLET_NAME, text(list.getChildAt(1), R.id.text_name));
        assertEquals(outlet.ADDRESS, text(list.getChildAt(1), R.id.text_address));
        clickRow(list, 1);
        Intent intent = next(outlets);
        // Only REGION is checked in the intent; the detail screen must still show name, hours,
        // working days and address, and centre its map on the outlet within 1e-4 degrees with a
        // single marker.
        assertEquals(outlet.REGION, intent.getStringExtra("REGION"));
        NavigationDetailActivity detail = follow(intent);
        View page = detail.getWindow().getDecorView();
        assertEquals(outlet.OUTLET_NAME, text(page, R.id.navigation_name));
        assertEquals(outlet.OUTLETSTIME, text(page, R.id.tv_business_time));
        assertEquals(outlet.WORKINGDAY, text(page, R.id.tv_working_day));
        assertEquals(outlet.ADDRESS, text(page, R.id.tv_address));
        MapView map = detail.findViewById(R.id.mapview);
        LatLng center = map.getMap().getMapCenter();
        assertEquals(outlet.LAT, center.getLatitude(), 1e-4);
        assertEquals(outlet.LNG, center.getLongitude(), 1e-4);
        assertEquals(1, map.getMap().getMarkers().size());

        click(detail.findViewById(R.id.btn_walk));
        // Without the com.tencent.map package installed, walking navigation only toasts and starts
        // nothing; installing a PackageInfo with that name in the shadow package manager makes the
        // same click launch the map app.
        assertEquals("尚未安装腾讯地图", toast());
        assertNull(next(detail));
        PackageInfo tencentMap = new PackageInfo();
        tencentMap.packageName = "com.tencent.map";
        shadowOf(detail.getPackageManager()).installPackage(tencentMap);
        click(detail.findViewById(R.id.btn_walk));
        Intent navigate = next(detail);
        assertEquals("com.tencent.map", navigate.getPackage());
        // The destination is the tocoord query parameter in "lat,lng" form, each part compared
        // with the outlet within 1e-4.
        String[] to = navigate.getData().getQueryParameter("tocoord").split(",");
        assertEquals(outlet.LAT, Double.parseDouble(to[0]), 1e-4);
        assertEquals(outlet.LNG, Double.parseDouble(to[1]), 1e-4);

        // an address the map service cannot place: the map app is not sent to 0, 0
        outlet.ADDRESS = "锦华市北城区新开路1号";
        // The edited address lives in the server's outlet object, so the list is opened afresh to
        // fetch it before the detail screen and the walk button are tried again.
        outlets = fromTab("首页", R.id.rl8);
        clickRow(outlets.findViewById(R.id.listView), 1);
        detail = follow(next(outlets));
        assertEquals(outlet.ADDRESS, text(detail.getWindow().getDecorView(), R.id.tv_address));
        click(detail.findViewById(R.id.btn_walk));
        assertNull(next(detail));
        assertEquals("未获取到网点位置，请稍后再试", toast());
    }

    @Test
    public void mapScreenMarksTheOutletAndItsMarkerOpensTheDetails() {
        loggedInAs(PHONE);
        // The map screen gets only the outlet's text fields in its extras and no coordinates, yet
        // its marker must sit at outlet.LAT.
        Model.Outlet outlet = server.data().outlets.get(0);
        MapActivity mapScreen = start(MapActivity.class, new Intent()
                .putExtra("REGION", outlet.REGION).putExtra("ADDRESS", outlet.ADDRESS)
                .putExtra("NAME", outlet.OUTLET_NAME).putExtra("OUTLETSTIME", outlet.OUTLETSTIME)
                .putExtra("WORKINGDAY", outlet.WORKINGDAY));
        MapView map = mapScreen.findViewById(R.id.mapview);
        Marker marker = map.getMap().getMarkers().get(0);
        assertEquals(outlet.LAT, marker.getPosition().getLatitude(), 1e-4);
        // The marker position is converted to screen pixels and an ACTION_UP is dispatched there
        // as a tap; idle() lets the resulting work run before the launched intent is read.
        android.graphics.PointF at = map.toScreenLocation(marker.getPosition());
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
        idle();
        Intent intent = next(mapScreen);
        assertEquals(NavigationDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(outlet.OUTLET_NAME, intent.getStringExtra("NAME"));
        // getDoubleExtra falls back to 0 here, so a missing "lat" extra fails this check unless
        // the outlet itself lies near latitude 0.
        assertEquals(outlet.LAT, intent.getDoubleExtra("lat", 0), 1e-4);
        NavigationDetailActivity detail = follow(intent);
        assertEquals(outlet.ADDRESS, text(detail.getWindow().getDecorView(), R.id.tv_address));
        assertEquals(1, ((MapView) detail.findViewById(R.id.mapview)).getMap().getMarkers().size());
    }

    @Test
    public void onlineServiceShowsQuestionsAndAnswersAndTakesANewQuestion() {
        OnlineCustomerActivity service = fromTab("首页", R.id.rl5);
        List<Model.Article> common = new ArrayList<>();
        for (Model.Article a : server.data().articles) {
            if ("常见问题".equals(a.articleType)) {
                // Each match is inserted at index 0, reversing server order, since the screen must
                // list the common questions in reverse server order.
                common.add(0, a);
            }
        }
        ListView list = service.findViewById(R.id.listView);
        assertEquals(common.size(), list.getChildCount());
        assertEquals(common.get(0).title, text(list.getChildAt(0), R.id.text_name));
        clickRow(list, 0);
        Intent intent = next(service);
        assertEquals("常见问题", intent.getStringExtra("title"));
        KnowledgeDetailActivity article = follow(intent);
        assertEquals("常见问题", text(article.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertEquals(common.get(0).content, text(article.getWindow().getDecorView(), R.id.text_show));

        // my questions, the answered one with its answer
        assertEquals(View.VISIBLE, service.findViewById(R.id.historylist).getVisibility());
        // The history text must contain every question with its prefix and the first question's
        // answer; the other answers are not checked.
        String history = text(service.getWindow().getDecorView(), R.id.text_show);
        for (Model.Question q : server.data().questions) {
            assertTrue(history.contains("问题详情：" + q.question));
        }
        assertTrue(history.contains("回复内容：" + server.data().questions.get(0).answer));

        // asking: empty, no Chinese text, then a real question
        int before = server.data().questions.size();
        // Whitespace-only input is rejected as empty, and input of only digits and punctuation
        // gets its own toast; neither adds a question, as the count taken first shows.
        type(service.findViewById(R.id.input_text), "   ");
        click(service.findViewById(R.id.send_mess));
        assertEquals("提交内容不得为空", toast());
        type(service.findViewById(R.id.input_text), "123?");
        click(service.findViewById(R.id.send_mess));
        assertEquals("输入内容必须包含文字", toast());
        assertEquals(before, server.data().questions.size());
        // A valid question is appended at index before, and the input box is cleared after the
        // success toast.
        type(service.findViewById(R.id.input_text), "电表箱门坏了找谁修？");
        click(service.findViewById(R.id.send_mess));
        assertEquals("提交完成", toast());
        assertEquals("", text(service.getWindow().getDecorView(), R.id.input_text));
        assertEquals("电表箱门坏了找谁修？", server.data().questions.get(before).question);

        // the history screen shows it
        click(service.findViewById(R.id.ibt_history));
        // The history screen must show the new question too.
        OnlineCustomerListActivity historyScreen = follow(next(service));
        assertTrue(text(historyScreen.getWindow().getDecorView(), R.id.text_show).contains("问题详情：电表箱门坏了找谁修？"));
    }

    @Test
    public void onlineServiceCallsTheHotlineWhenAllowedAndSaysSoWhenRefused() {
        OnlineCustomerActivity service = fromTab("首页", R.id.rl5);
        // With CALL_PHONE denied, confirming the call dialog only launches the permission request;
        // answering it with a denial toasts and starts nothing.
        denyPermissions(Manifest.permission.CALL_PHONE);
        click(service.findViewById(R.id.ibt_call));
        String number = text(dialog().findViewById(android.R.id.content), R.id.tv_customer_phone_number);
        click(dialog().findViewById(R.id.btn_call));
        assertEquals(ASK_PERMISSIONS, next(service).getAction());
        answerPermission(service, Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_DENIED);
        assertEquals("打电话权限被禁止", toast());
        assertNull(next(service));

        // After granting, confirming closes the dialog and starts ACTION_CALL with a tel: URI
        // built from the number the dialog showed.
        grantPermissions(Manifest.permission.CALL_PHONE);
        click(service.findViewById(R.id.ibt_call));
        click(dialog().findViewById(R.id.btn_call));
        assertFalse(dialog().isShowing());
        Intent call = next(service);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void onlineServiceWithAnExpiredLoginGoesBackToLogin() {
        OnlineCustomerActivity service = fromTab("首页", R.id.rl5);
        // Tokens expire after the screen has loaded, so it is the question submission that sends
        // the user to login and finishes the service screen.
        server.expireTokens();
        type(service.findViewById(R.id.input_text), "还能提问吗？");
        click(service.findViewById(R.id.send_mess));
        assertEquals(LoginActivity.class.getName(), next(service).getComponent().getClassName());
        assertTrue(service.isFinishing());
    }
}
