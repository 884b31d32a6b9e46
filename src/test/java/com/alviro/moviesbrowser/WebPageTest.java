/*
 * Opens MainActivity, searches an address from the home box, and then acts out page loads on the
 * resulting WebView's Robolectric shadow. The tests cover history, icons, collections, the page's
 * title bar, the bottom bar's back, forward and home buttons, recreation, and how typed text
 * becomes a URL or a search. Robolectric's WebView loads nothing, so load() feeds the history
 * entry and the WebViewClient callbacks by hand. tearDown sets the engine back to Baidu because
 * two tests change it.
 */
package com.alviro.moviesbrowser;

import static com.alviro.moviesbrowser.AppDriver.find;
import static com.alviro.moviesbrowser.AppDriver.idle;
import static com.alviro.moviesbrowser.AppDriver.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.alviro.moviesbrowser.model.CollectionManager;
import com.alviro.moviesbrowser.model.HistoryManager;
import com.alviro.moviesbrowser.model.SearchEngine;
import com.alviro.moviesbrowser.model.SearchEngineManager;
import com.alviro.moviesbrowser.model.bean.HistoryBean;
import com.alviro.moviesbrowser.ui.MainActivity;
import com.alviro.moviesbrowser.util.AccountUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Jobs 5 and 6: a web page opened from the home search box, its title bar and the bottom bar; and
 * the history, URL and engine rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private WebView page;
    private ShadowWebView web;

    @Before
    public void openPage() {
        AccountUtil.setFlag(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        search(main.findViewById(R.id.et_input), "https://a.example/");
        page = find(main.getWindow().getDecorView(), WebView.class);
        web = shadowOf(page);
    }

    @After
    public void tearDown() {
        controller.destroy();
        SearchEngineManager.saveEngine(SearchEngine.Baidu.getId());
    }

    /** Plays what the WebView does when it opens url. */
    private void load(String url) {
        // The entry is pushed before the callbacks, so the WebView's back/forward list already
        // holds url when the app handles them.
        web.pushEntryToHistory(url);
        web.getWebViewClient().onPageStarted(page, url, null);
        web.getWebViewClient().onPageFinished(page, url);
    }

    /** The web page's own title bar. */
    private CommonTitleBar bar() {
        // The title bar sits two parents above the WebView, next to the page's content view.
        return ((View) page.getParent().getParent()).findViewById(R.id.titlebar);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    @Test
    public void pageRecordsHistoryAndIconSearchesFromItsBarAndIsCollectedOnce() {
        assertEquals("https://a.example/", web.getLastLoadedUrl());
        // setUp only asked the WebView to load, so the single history entry is expected to come
        // from the callbacks that load() plays.
        load("https://a.example/");
        List<HistoryBean> history = HistoryManager.getHistory();
        assertEquals(1, history.size());
        assertEquals("https://a.example/", history.get(0).getUrl());
        // A received icon must be written to a non-empty file whose path the page's history entry
        // keeps.
        web.getWebChromeClient().onReceivedIcon(page, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        String icon = HistoryManager.getHistory("https://a.example/").getIcon();
        assertTrue(new File(icon).length() > 0);

        CommonTitleBar bar = bar();
        View content = ((View) bar.getParent()).findViewById(R.id.baic_web_content);
        assertTrue(content.getHeight() > bar.getHeight());
        bar.getRightTextView().performClick();
        assertEquals(main.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast());
        // Collecting the same page a second time gives the already-collected toast and leaves one
        // entry, which shares the history's icon file.
        bar.getRightTextView().performClick();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.main_collect_existent)));
        List<HistoryBean> collected = CollectionManager.getCollection();
        assertEquals(1, collected.size());
        assertEquals(icon, collected.get(0).getIcon());

        assertEquals("https://a.example/", bar.getCenterSearchEditText().getText().toString());
        // Text with a dot and a path loads as typed, with no scheme added; a plain word becomes a
        // Baidu search.
        search(bar.getCenterSearchEditText(), "b.example/news");
        assertEquals("b.example/news", web.getLastLoadedUrl());
        search(bar.getCenterSearchEditText(), "cats");
        assertEquals("https://m.baidu.com/s?wd=cats", web.getLastLoadedUrl());
    }

    @Test
    public void bottomBarGoesBackForwardAndHomeAndDoubleBackExits() {
        load("https://a.example/");
        load("https://b.example/");
        EditText home = main.findViewById(R.id.et_input);
        View back = main.findViewById(R.id.btn_back);
        View go = main.findViewById(R.id.btn_go);
        assertTrue(back.isEnabled());
        assertFalse(go.isEnabled());

        click(R.id.btn_back);
        assertEquals("https://a.example/", page.getUrl());
        assertTrue(go.isEnabled());
        // Back from the first page leaves the page for the home box with back disabled. Forward
        // then shows the page again, and a second forward reloads b.example.
        click(R.id.btn_back);
        assertTrue(home.isShown());
        assertFalse(back.isEnabled());

        click(R.id.btn_go);
        assertTrue(page.isShown());
        assertTrue(back.isEnabled());
        click(R.id.btn_go);
        assertEquals("https://b.example/", web.getLastLoadedUrl());
        assertFalse(go.isEnabled());

        // Home shows the home box again, keeps back disabled and leaves one window counted.
        click(R.id.btn_home);
        assertTrue(home.isShown());
        assertFalse(back.isEnabled());
        assertEquals("1", ((TextView) main.findViewById(R.id.num_windows)).getText().toString());

        // On the home box, the first back press only shows the double-back toast; the second
        // finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_up_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedPageLoadsItsAddressAgain() {
        controller.recreate();
        idle();
        // The recreated activity holds a new WebView, which must load the address the old one
        // showed.
        WebView restored = find(controller.get().getWindow().getDecorView(), WebView.class);
        assertEquals("https://a.example/", shadowOf(restored).getLastLoadedUrl());
    }

    @Test
    public void historyKeepsTheNewestFiftyAndSkipsARepeatOfTheNewest() {
        // Makes max + 1 loads, p1 to p51. The literals below hold only when max is 50: p1 is
        // dropped, p51 is newest at index 0 and p2 is last.
        for (int i = 1; i <= HistoryManager.max + 1; i++) {
            load("https://p" + i + ".example/");
        }
        List<HistoryBean> history = HistoryManager.getHistory();
        assertEquals(HistoryManager.max, history.size());
        assertEquals("https://p51.example/", history.get(0).getUrl());
        assertEquals("https://p2.example/", history.get(HistoryManager.max - 1).getUrl());

        // Loading the newest address again adds nothing, so p50 stays second.
        load("https://p51.example/");
        assertEquals("https://p50.example/", HistoryManager.getHistory().get(1).getUrl());
        // An address already in the list, p40, comes back to the front above p51.
        load("https://p40.example/");
        assertEquals("https://p40.example/", HistoryManager.getHistory().get(0).getUrl());
        assertEquals("https://p51.example/", HistoryManager.getHistory().get(1).getUrl());
    }

    @Test
    public void urlsLoadAsTypedOtherTextIsSearchedAndAnUnknownEngineIsBaidu() {
        SearchEngineManager.saveEngine(SearchEngine.SouGou.getId());
        // An IP with a port and a bare host load as typed. Text containing a space is searched
        // even when it starts with a host, and the space becomes %20 in the Sogou URL.
        String[][] cases = {
                {"http://192.168.1.1:8080/x", "http://192.168.1.1:8080/x"},
                {"www.example.com", "www.example.com"},
                {"movies", "https://wap.sogou.com/web/searchList.jsp?keyword=movies"},
                {"example.com is down", "https://wap.sogou.com/web/searchList.jsp?keyword=example.com%20is%20down"},
        };
        for (String[] c : cases) {
            search(bar().getCenterSearchEditText(), c[0]);
            assertEquals(c[0], c[1], web.getLastLoadedUrl());
        }
        // Engine id 99 belongs to no engine, so searches fall back to Baidu's URL.
        SearchEngineManager.saveEngine(99);
        search(bar().getCenterSearchEditText(), "movies");
        assertEquals("https://m.baidu.com/s?wd=movies", web.getLastLoadedUrl());
    }
}
