/*
 * Robolectric tests of the home screen against a local ShopServer, covering the goods list and its
 * paging, the banner pager, the message badge, navigation taps, location updates and toolbar
 * fading. Each test starts a fresh server and points the app at it through the shop.server
 * property, which BaseUriConfig reads on every request. Requests finish on other threads, so tests
 * poll with waitFor, which idles the main looper and sleeps until a condition holds. Login state
 * is set by writing sueid straight into the default preferences.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.fragment.viewhome;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.*;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempConfig.*;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import red.materials.building.chengdu.com.buildingmaterialsred.*;
import red.materials.building.chengdu.com.buildingmaterialsred.activity.ActWeb;
import red.materials.building.chengdu.com.buildingmaterialsred.base.TempRecyclerView;
import shopserver.ShopServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragHomeTest {

    private ShopServer server;
    private ActivityController<ActHome> controller;
    private ActHome act;
    private FragHome frag;
    private TempRecyclerView list;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        // Set before any activity is built so the very first proxy already targets the test
        // server.
        System.setProperty("shop.server", server.address());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void login(String sueid) {
        // Writes the key TempLoginConfig reads, so sf_getSueid sees the change on its next call.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("sueid", sueid).commit();
    }

    private void open() {
        // setup drives the activity through create, start and resume; the fragment is then found
        // in the content container where ActHome adds it.
        controller = Robolectric.buildActivity(ActHome.class).setup();
        act = controller.get();
        frag = (FragHome) act.getSupportFragmentManager().findFragmentById(android.R.id.content);
        list = frag.frag_order_pending_rcv;
        // Waits for the first goods load to end so assertions see a settled list.
        waitFor(() -> !list.isRefreshing());
    }

    private void waitFor(BooleanSupplier done) {
        // Up to 2000 rounds of idling plus 5 ms sleeps, about 10 seconds; the final assert turns a
        // timeout into a test failure.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends View> T find(int id) {
        return frag.getView().findViewById(id);
    }

    private String footer() {
        // Throws if no footer is set, so callers use it only when a hint is expected.
        return ((TextView) list.mLRecyclerViewAdapter.mFooter).getText().toString();
    }

    private Intent tap(View view) {
        view.performClick();
        // Returns null when the click started no activity.
        return shadowOf(act).getNextStartedActivity();
    }

    private void tapOpens(int id, String activity) {
        // Matches the class name by suffix so the package does not matter.
        assertTrue(tap(find(id)).getComponent().getClassName().endsWith("." + activity));
    }

    @Test
    public void homeLoadsGoodsOfTheSavedProvinceUnderTheHeader() {
        // Saved before opening, so the first goods request already carries the province.
        TempLoginConfig.sf_saveProvince("四川省");
        open();
        // The header's status bar spacer must take the real status bar height.
        assertEquals(ScreenUtil.getStateBarHeight(act), find(R.id.status_bar_fix).getLayoutParams().height);
        assertNotEquals(0, act.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Three category tiles are expected, and the list holds one header plus two goods rows.
        assertEquals(3, ((RecyclerView) find(R.id.electric_shoping_rv)).getAdapter().getItemCount());
        assertEquals(1 + 2, list.mLRecyclerViewAdapter.getItemCount());
    }

    @Test
    public void failedLoadEndsInTheListsErrorState() {
        // For the user "nobody" the first load ends with the error hint.
        login("nobody");
        open();
        assertEquals(act.getString(R.string.load_error), footer());
        login("u1");
        open();
        // Stopping the server turns the next pull into a connection failure, which must also end
        // in the error hint.
        server.stop();
        list.onRefresh();
        waitFor(() -> !list.isRefreshing());
        assertEquals(act.getString(R.string.load_error), footer());
    }

    @Test
    public void pullReloadsAndLoadMoreIsDropped() {
        open();
        // The current wrapper is kept to detect the reload, which installs a new one through
        // setAdapter.
        Object shown = list.mLRecyclerViewAdapter;
        list.onRefresh();
        waitFor(() -> list.mLRecyclerViewAdapter != shown && !list.isRefreshing());
        Object reloaded = list.mLRecyclerViewAdapter;
        // Scrolling past the end triggers load-more; isMore is true at once because the scroll
        // listener sets it synchronously.
        list.mRecyclerView.scrollBy(0, 5000);
        assertTrue(list.isMore());
        waitFor(() -> !list.isMore());
        // The load-more answer must leave the same wrapper in place and end with the "load all"
        // hint.
        assertSame(reloaded, list.mLRecyclerViewAdapter);
        assertEquals(act.getString(R.string.load_all), footer());
    }

    private SimpleDraweeView page(int position) {
        // Waits until banner data has built the pager adapter, then creates the page view at the
        // asked position directly.
        waitFor(() -> ((BannerViewPager) find(R.id.loop_viewpager)).getAdapter() != null);
        BannerViewPager pager = find(R.id.loop_viewpager);
        return ((View) pager.getAdapter().instantiateItem(pager, position)).findViewById(R.id.loop_icon);
    }

    @Test
    public void bannerPagesPlayWhileResumedAndOpenWhatTheirTypeNames() {
        open();
        String request = page(0).getController().toString();
        // Page 0's image request must target the test server's banner image, resized to 500x250.
        assertTrue(request.contains("uri=" + server.address() + "img/b1.png") && request.contains("500x250"));
        // Page 1 has no image and shows the default placeholder.
        assertEquals(R.drawable.temp_image_default, shadowOf(page(1).getDrawable()).getCreatedFromResId());
        BannerViewPager pager = find(R.id.loop_viewpager);
        // While paused, 9 seconds pass with the pager still on page 0; after resuming, 3 seconds
        // move it one page.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, pager.getCurrentItem());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        // Each banner type opens something else: page 0 a goods detail with its object id as
        // mgooid, page 1 an ActWeb for the banner detail, page 2 its link address, page 3 nothing.
        Intent detail = tap(page(0));
        assertTrue(detail.getComponent().getClassName().endsWith(".ActShoppingDetail"));
        assertEquals("g1", detail.getStringExtra("mgooid"));
        ActWeb web = Robolectric.buildActivity(ActWeb.class, tap(page(1))).setup().get();
        assertEquals("广告详情", web.getTitle().toString());
        WebView webView = (WebView) shadowOf(web).getContentView();
        assertEquals("http://shop.example/app/public/banner/findBannerDetail.htm?adveId=12", shadowOf(webView).getLastLoadedUrl());
        assertEquals("http://shop.example/app/sale.html", tap(page(2)).getStringExtra("url"));
        assertNull(tap(page(3)));
    }

    @Test
    public void messageCountSetsTheBadgeAndItsErrorsAreToasted() {
        // For u1 the badge shows the count 2; for u2 it is hidden.
        login("u1");
        open();
        TextView badge = find(R.id.sys_meg_tv);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        login("u2");
        // pause then resume makes the screen ask for the count again under the newly stored user.
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
        login("nobody");
        controller.pause().resume();
        // The progress dialog is up while the request runs and is closed once the refusal is
        // toasted.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server down, the count request must end in the connection-failure toast.
        server.stop();
        controller.pause().resume();
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tapsOpenTheirScreenOrLoginAndACategoryReachesActHome() {
        // Logged out, the message, colour and order entries open the login screen; after login
        // each opens its own screen, and search opens either way.
        open();
        tapOpens(R.id.search_lly, "ActSearch");
        tapOpens(R.id.message_lly, "ActLogin");
        tapOpens(R.id.choose_color, "ActLogin");
        tapOpens(R.id.choose_taoken, "ActLogin");
        login("u1");
        tapOpens(R.id.message_lly, "ActMessageCenter");
        tapOpens(R.id.choose_color, "ActChooseColor");
        tapOpens(R.id.choose_taoken, "ActTakeOrder");
        ((RecyclerView) find(R.id.electric_shoping_rv)).getChildAt(2).performClick();
        // Tapping the third category tile must hand its category "3" to ActHome.
        assertEquals("3", act.gooCategory);
    }

    @Test
    public void locationFixShowsCityAndReloadsWithItsProvince() {
        open();
        // Error code 12 marks the fix as failed: no reload starts and the saved province is kept.
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(12);
        TempLoginConfig.sf_saveProvince("四川省");
        frag.locationListener.onLocationChanged(failed);
        assertFalse(list.isRefreshing());
        assertEquals("四川省", TempLoginConfig.sf_getProvince());
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("成都市");
        fix.setProvince("四川省");
        fix.setDistrict("武侯区");
        // A good fix shows the city and reloads the goods, ending again with one header and two
        // rows.
        frag.locationListener.onLocationChanged(fix);
        assertEquals("成都市", ((TextView) find(R.id.city_name)).getText().toString());
        waitFor(() -> !list.isRefreshing() && list.mLRecyclerViewAdapter.getItemCount() == 1 + 2);
    }

    @Test
    public void toolbarFadesInWithTheScroll() {
        open();
        View toolbar = find(R.id.toolbar_top);
        // The toolbar's bottom edge is the scroll distance at which it becomes fully opaque.
        int bottom = toolbar.getBottom();
        list.mRecyclerView.scrollBy(0, bottom / 2);
        // Alpha follows the scroll linearly in integer math: with bottom 200, a scroll of 100
        // gives 255 * 100 / 200 = 127.
        assertEquals(255 * (bottom / 2) / bottom, ((ColorDrawable) toolbar.getBackground()).getAlpha());
        list.mRecyclerView.scrollBy(0, bottom);
        // Scrolling past the edge leaves the full primary colour.
        assertEquals(act.getColor(R.color.colorPrimary), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void orderCountReachesItsSuccessCallback() {
        login("u1");
        List<String> calls = new CopyOnWriteArrayList<>();
        // A dynamic proxy records the name of each ViewHomeI call; it always returns null, which
        // fits since all of them are void.
        new PreHomeImpl((ViewHomeI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ViewHomeI.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null)).findOrderCount();
        // Waits for disPro, the last call on success, then checks the exact order of the three
        // calls.
        waitFor(() -> calls.contains("disPro"));
        assertEquals(List.of("showPro", "findOrderCountSuccess", "disPro"), calls);
    }
}
