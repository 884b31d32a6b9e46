/*
 * Tests flows reached from MainActivity's bottom bar: the windows screen, the menu dialog, the
 * record and settings screens, and the collection's duplicate rule. setUp builds one MainActivity
 * through build, which records every controller so tearDown can pause, stop and destroy each one
 * and restore Baidu as the engine. Robolectric only records the activities the app starts, so
 * helpers read the recorded intent and build the target themselves. openWindows and backToMain
 * move main through stop and restart the way a covering screen would. FragmentTabManager and
 * CollectionManager are reached statically, and the tests read their state directly.
 */
package com.alviro.moviesbrowser;

import static com.alviro.moviesbrowser.AppDriver.find;
import static com.alviro.moviesbrowser.AppDriver.findText;
import static com.alviro.moviesbrowser.AppDriver.idle;
import static com.alviro.moviesbrowser.AppDriver.nextStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alviro.moviesbrowser.adapter.FragmentTabManager;
import com.alviro.moviesbrowser.model.CollectionManager;
import com.alviro.moviesbrowser.model.Constant;
import com.alviro.moviesbrowser.model.SearchEngine;
import com.alviro.moviesbrowser.model.SearchEngineManager;
import com.alviro.moviesbrowser.model.bean.HistoryBean;
import com.alviro.moviesbrowser.model.bean.user.UserBean;
import com.alviro.moviesbrowser.ui.*;
import com.alviro.moviesbrowser.ui.user.LoginActivity;
import com.alviro.moviesbrowser.ui.user.UserInfoActivity;
import com.alviro.moviesbrowser.util.AccountUtil;
import com.alviro.moviesbrowser.util.PreferenceHelper;
import com.norvitra.library.base.BaseFragmentAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 7 to 10 from the main screen's bottom bar: the windows screen, the menu, and the record and
 * settings screens the menu opens; and the collection's duplicate rule.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /**
     * Every controller made through build, in build order, so tearDown can take each one down.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AccountUtil.setFlag(false);
        main = build(MainActivity.class, null);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
        SearchEngineManager.saveEngine(SearchEngine.Baidu.getId());
    }

    /**
     * A null intent, as setUp passes for MainActivity, lets Robolectric use its default intent.
     */
    private <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        built.add(c);
        idle();
        return c;
    }

    private void click(int id) {
        main.get().findViewById(id).performClick();
        idle();
    }

    /**
     * The windows button starts a screen for a result with request code 0. Main is paused and
     * stopped as that screen covers it, and ChangeWindowActivity is built from the recorded
     * intent.
     */
    private ChangeWindowActivity openWindows() {
        click(R.id.btn_windows);
        IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        main.pause().stop();
        return build(ChangeWindowActivity.class, started.intent).get();
    }

    /**
     * The view with the given id inside the grid row at adapter position i; the row must already
     * be bound.
     */
    private View cell(ChangeWindowActivity a, int i, int id) {
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        return grid.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /**
     * Restarting and resuming main lets it pick up what the windows screen changed; idling before
     * and after runs posted work on both sides.
     */
    private void backToMain() {
        idle();
        main.restart().resume();
        idle();
    }

    /**
     * Opens the menu dialog, taps one of its items and returns the dialog so the test can check
     * its state afterwards.
     */
    private Dialog menu(int id) {
        click(R.id.btn_menu);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(id).performClick();
        idle();
        return menu;
    }

    /**
     * Removes the next recorded start and fails unless it targets the given class.
     */
    private static Intent assertStarted(Class<?> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Types into main's search box and returns the first WebView under main, or null if none
     * exists yet.
     */
    private WebView search(String text) {
        AppDriver.search(main.get().findViewById(R.id.et_input), text);
        return find(main.get().getWindow().getDecorView(), WebView.class);
    }

    /**
     * The view of the first fragment in the record screen that has the given type, or null.
     */
    private static View page(RecordActivity record, Class<?> type) {
        for (Fragment f : record.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /**
     * Idles so the pending start has been recorded, builds ProblemWebviewActivity from it and
     * returns the URL its WebView loaded.
     */
    private String webPage() {
        idle();
        Activity page = build(ProblemWebviewActivity.class, assertStarted(ProblemWebviewActivity.class)).get();
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private String windowCount() {
        return ((TextView) main.get().findViewById(R.id.num_windows)).getText().toString();
    }

    @Test
    public void windowsScreenAddsDeletesAndSwitchesWindows() {
        FragmentTabManager tabs = FragmentTabManager.getInstance();
        ChangeWindowActivity grid = openWindows();
        // Opening the windows screen saves a screenshot file of the current window, and its path,
        // under Constant.windowsPicsCache, becomes the first title.
        String shot = tabs.getTitles().get(0);
        assertTrue(shot.startsWith(Constant.windowsPicsCache));
        assertTrue(new File(shot).isFile());
        // With a single window its delete icon is hidden; adding a window finishes the grid and
        // the count becomes 2.
        assertEquals(View.GONE, cell(grid, 0, R.id.delete_icon).getVisibility());
        grid.findViewById(R.id.add).performClick();
        assertTrue(grid.isFinishing());
        backToMain();
        assertEquals("2", windowCount());
        search("https://a.example/");
        // A page opened in the second window enables the back button.
        assertTrue(main.get().findViewById(R.id.btn_back).isEnabled());

        // The current (second) window, on a page, is deleted: the first one is current and shown
        // again, and the bar shows its count and home state.
        grid = openWindows();
        cell(grid, 1, R.id.delete_icon).performClick();
        idle();
        // One window is left after the delete, and its delete icon is hidden again.
        assertEquals(1, tabs.getFragments().size());
        assertFalse(tabs.getCurrentFragment().isHidden());
        assertEquals(View.GONE, cell(grid, 0, R.id.delete_icon).getVisibility());
        grid.finish();
        backToMain();
        assertEquals("1", windowCount());
        // The window left is on the home page, so back is disabled.
        assertFalse(main.get().findViewById(R.id.btn_back).isEnabled());

        // A second window is added again; tapping its thumbnail makes index 1 current, hides the
        // first and shows the second.
        openWindows().findViewById(R.id.add).performClick();
        backToMain();
        grid = openWindows();
        cell(grid, 1, R.id.image_thumb).performClick();
        assertTrue(grid.isFinishing());
        backToMain();
        assertEquals(1, tabs.getCurrentIndex());
        assertTrue(tabs.getFragments().get(0).isHidden());
        assertFalse(tabs.getFragments().get(1).isHidden());

        // Deleting the other window later: main starts again on the window that is left.
        grid = openWindows();
        // Deleting index 0 while index 1 is current shifts the remaining window down, so the
        // current index becomes 0 and that window is shown.
        cell(grid, 0, R.id.delete_icon).performClick();
        idle();
        grid.finish();
        backToMain();
        assertEquals(0, tabs.getCurrentIndex());
        assertFalse(tabs.getCurrentFragment().isHidden());
    }

    @Test
    public void menuOnHomeWhenLoggedOut() {
        // Logged out, the avatar shows not_login_yet and opens LoginActivity; the nickname and the
        // login hint open it as well.
        Dialog menu = menu(R.id.iv_avatar);
        assertEquals(main.get().getString(R.string.not_login_yet),
                ((TextView) menu.findViewById(R.id.nickname)).getText().toString());
        assertStarted(LoginActivity.class);
        menu(R.id.nickname);
        assertStarted(LoginActivity.class);
        menu(R.id.loginHint);
        assertStarted(LoginActivity.class);
        menu(R.id.set);
        // The settings screen is kept so the version item can be shown to finish it too.
        Activity settings = build(SettingActivity.class, assertStarted(SettingActivity.class)).get();

        // Logged out, favorites and history are disabled: tapping them leaves the menu open and
        // starts nothing.
        menu = menu(R.id.favor);
        assertFalse(menu.findViewById(R.id.favor).isEnabled());
        menu.findViewById(R.id.his).performClick();
        assertFalse(menu.findViewById(R.id.his).isEnabled());
        assertTrue(menu.isShowing());
        assertNull(nextStarted());
        menu.dismiss();

        // On the home page, after share and recommend the typed text is gone, and share adds
        // nothing to the collection.
        EditText input = main.get().findViewById(R.id.et_input);
        input.setText("typed");
        menu(R.id.share);
        menu(R.id.recommend);
        assertEquals("", input.getText().toString());
        assertTrue(CollectionManager.getCollection().isEmpty());

        // The version item finishes main and settings and kills the process, as ShadowProcess
        // records.
        menu(R.id.version);
        assertTrue(main.get().isFinishing());
        assertTrue(settings.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void menuOnWebPageWhenLoggedIn() {
        // A token and a user saved before the menu opens make the menu show the logged-in state.
        PreferenceHelper.getInstance().setToken("token");
        UserBean user = new UserBean();
        user.setNickName("Tom");
        PreferenceHelper.getInstance().setUser(user);
        WebView web = search("http://a.example/");
        // Robolectric's WebView loads nothing, so onPageStarted is called by hand to tell main a
        // page is open.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://a.example/", null);

        Dialog menu = menu(R.id.iv_avatar);
        assertEquals("Tom", ((TextView) menu.findViewById(R.id.nickname)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.loginHint).getVisibility());
        // Logged in, the avatar opens UserInfoActivity; favorites and history open RecordActivity
        // with the "tab" extra 0 and 1.
        assertStarted(UserInfoActivity.class);
        menu(R.id.favor);
        assertEquals(0, assertStarted(RecordActivity.class).getIntExtra("tab", -1));
        menu(R.id.his);
        assertEquals(1, assertStarted(RecordActivity.class).getIntExtra("tab", -1));

        // On a page, recommend reloads the WebView once, and share collects the page URL with a
        // collect_success toast.
        menu(R.id.recommend);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        menu(R.id.share);
        assertEquals("http://a.example/", CollectionManager.getCollection().get(0).getUrl());
        assertEquals(main.get().getString(R.string.collect_success),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordScreenOpensEntriesClearsOnConfirmAndShowsEmpty() {
        // The search gives main a WebView on a page; the saved entry is added straight to the
        // collection.
        WebView web = search("http://a.example/");
        CollectionManager.addCollection(new HistoryBean("Saved", "http://saved.example/", "", 1));
        menu(R.id.favor);
        // RecordActivity is built from the recorded intent, and main is stopped as the record
        // screen covers it.
        RecordActivity record = build(RecordActivity.class, nextStarted()).get();
        main.pause().stop();
        // The row, not its title, takes the tap.
        ((View) findText(page(record, CollectionFragment.class), "Saved").getParent()).performClick();
        // The tap finishes the record screen, and main loads the saved URL in the same WebView.
        assertTrue(record.isFinishing());
        backToMain();
        assertEquals("http://saved.example/", shadowOf(web).getLastLoadedUrl());

        menu(R.id.his);
        record = build(RecordActivity.class, nextStarted()).get();
        // History is empty, so its page shows 暂无数据; the collection tab is then chosen by its
        // label.
        assertTrue(findText(page(record, HistoryFragment.class), "暂无数据").isShown());
        findText(record.findViewById(R.id.stlMenuTab), record.getString(R.string.collection)).performClick();
        // The clear action is the title bar's right image button and asks for confirmation first.
        View clear = ((CommonTitleBar) record.findViewById(R.id.titlebar)).getRightImageButton();
        clear.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(findText(confirm.getWindow().getDecorView(), record.getString(R.string.clear_collection)));
        // Cancel keeps the one entry; confirm empties the collection, and its page then shows the
        // empty text.
        confirm.findViewById(R.id.cancel).performClick();
        assertEquals(1, CollectionManager.getCollection().size());
        clear.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
        assertTrue(CollectionManager.getCollection().isEmpty());
        assertTrue(findText(page(record, CollectionFragment.class), "暂无数据").isShown());

        // Pages set anew on the pager's adapter take the old pages' place.
        ViewPager pager = record.findViewById(R.id.viewpager);
        List<Fragment> pages = Arrays.asList(HistoryFragment.newInstance(), CollectionFragment.newInstance());
        ((BaseFragmentAdapter) pager.getAdapter()).setFragments(record.getSupportFragmentManager(), pages,
                Arrays.asList(record.getString(R.string.history), record.getString(R.string.collection)));
        // After the swap the first new page must be visible.
        assertTrue(pages.get(0).isVisible());
    }

    @Test
    public void settingsKeepTheEngineAndOpenTheirPages() {
        menu(R.id.set);
        SettingActivity set = build(SettingActivity.class, assertStarted(SettingActivity.class)).get();
        TextView engine = set.findViewById(R.id.tv_default);
        // Baidu is the engine at the start, because tearDown saves it after each test.
        assertEquals("Baidu", engine.getText().toString());
        set.findViewById(R.id.ll_engine).performClick();
        // Choosing list item 1 shows Sougou and stores 2 under "enginie" in the "enginie"
        // preferences, so list position and engine id differ.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Sougou", engine.getText().toString());
        assertEquals(2, set.getSharedPreferences("enginie", 0).getInt("enginie", 0));
        // The space in "hello world" is sent as %20 in the Sougou search URL.
        assertEquals("https://wap.sogou.com/web/searchList.jsp?keyword=hello%20world",
                shadowOf(search("hello world")).getLastLoadedUrl());

        set.findViewById(R.id.tv_developer).performClick();
        // The developer page's content includes app_email; the privacy and terms rows each open
        // ProblemWebviewActivity with their own URL.
        Activity contact = build(ContactDeveloperActivity.class, assertStarted(ContactDeveloperActivity.class)).get();
        assertTrue(((TextView) contact.findViewById(R.id.content)).getText().toString()
                .contains(contact.getString(R.string.app_email)));
        set.findViewById(R.id.tv_yinsishengming).performClick();
        assertEquals("http://privacy.appsite.example/", webPage());
        set.findViewById(R.id.tv_yonghuxieyi).performClick();
        assertEquals("http://terms.appsite.example/", webPage());
    }

    @Test
    public void collectingAPageTwiceKeepsOneEntry() {
        CollectionManager.addCollection(new HistoryBean("First", "http://a.example/", "", 1));
        // A second entry with the same URL gives the main_collect_existent toast and is dropped,
        // so the first title is kept.
        CollectionManager.addCollection(new HistoryBean("Again", "http://a.example/", "", 2));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_collect_existent),
                ShadowToast.getTextOfLatestToast());
        CollectionManager.addCollection(new HistoryBean("Other", "http://b.example/", "", 3));
        List<HistoryBean> list = CollectionManager.getCollection();
        assertEquals(2, list.size());
        // The list is newest first: Other, then First.
        assertEquals("Other", list.get(0).getTitle());
        assertEquals("First", list.get(1).getTitle());
    }
}
