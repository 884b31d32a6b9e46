/*
 * Drives MainActivity's home screen under Robolectric through three flows: the first-run agreement
 * dialog, the search box and the grid of recommended sites. Each test starts MainActivity through
 * startMain, which records the controller in mains so tearDown can destroy whatever is still
 * alive. tearDown also saves Baidu as the engine again, so the engine one test picks does not
 * reach the next. Pages the home screen opens are read back with loaded, which takes the URL last
 * given to the WebView's shadow.
 */
package com.alviro.moviesbrowser;

import static com.alviro.moviesbrowser.AppDriver.find;
import static com.alviro.moviesbrowser.AppDriver.idle;
import static com.alviro.moviesbrowser.AppDriver.nextStarted;
import static com.alviro.moviesbrowser.AppDriver.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alviro.moviesbrowser.model.SearchEngine;
import com.alviro.moviesbrowser.model.SearchEngineManager;
import com.alviro.moviesbrowser.ui.MainActivity;
import com.alviro.moviesbrowser.ui.ProblemWebviewActivity;
import com.alviro.moviesbrowser.util.AccountUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2 to 4: the home page's first-run agreement, its search box and its grid of sites.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Controllers of every MainActivity a test started, in start order; the agreement test removes
     * and destroys the first one itself, so tearDown only meets those still alive.
     */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    @After
    public void tearDown() {
        mains.forEach(ActivityController::destroy);
        // The search test switches to SS360, and this puts the default engine back whether or not
        // that test passed.
        SearchEngineManager.saveEngine(SearchEngine.Baidu.getId());
    }

    /**
     * setup() takes the activity through create, start and resume; the looper is then idled so
     * work the activity posted, such as showing the agreement dialog, has run before the test
     * looks.
     */
    private MainActivity startMain() {
        mains.add(Robolectric.buildActivity(MainActivity.class).setup());
        idle();
        return mains.get(mains.size() - 1).get();
    }

    /**
     * Searches the whole decor view for the first WebView; find gives null before a page is
     * opened, so this is only called after one was.
     */
    private static String loaded(MainActivity main) {
        return shadowOf(find(main.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void agreementLinksOpenTheirPagesAndAgreeHidesItForGood() {
        startMain();
        // The dialog appears on a first launch with no user action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tip_content);
        Spanned text = (Spanned) content.getText();
        // The agreement text must carry exactly two links, found as ClickableSpans over the whole
        // text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // The link's own text, cut from its span bounds, decides which URL the page it opens
            // must load.
            String title = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(content);
            // Robolectric only records the start, so the test builds ProblemWebviewActivity from
            // the recorded intent itself to see what its WebView loads.
            Intent page = nextStarted();
            assertEquals(ProblemWebviewActivity.class.getName(), page.getComponent().getClassName());
            ProblemWebviewActivity shown = Robolectric.buildActivity(ProblemWebviewActivity.class, page).setup().get();
            String url = shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(title.equals("《用户协议》") ? "http://terms.example/" : "http://privacy.example/", url);
        }

        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());
        // A second launch after agreeing shows no new dialog: the latest dialog is still the same
        // object as the first one.
        mains.remove(0).destroy();
        startMain();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchBoxOpensUrlsSearchesWordsWithTheChosenEngineAndRejectsEmpty() {
        AccountUtil.setFlag(false);
        MainActivity main = startMain();
        EditText box = main.findViewById(R.id.et_input);
        search(box, "   ");
        // The toast must match the app string looked up by that numeric resource id, and no
        // WebView is created for input that is only spaces.
        assertEquals(main.getString(2131689585), ShadowToast.getTextOfLatestToast());
        assertNull(find(main.getWindow().getDecorView(), WebView.class));

        // Text without a scheme is loaded exactly as typed; the WebView then shows and the search
        // box is hidden.
        search(box, "example.com/news");
        assertEquals("example.com/news", loaded(main));
        assertTrue(find(main.getWindow().getDecorView(), WebView.class).isShown());
        assertFalse(box.isShown());

        // Going home shows the search box again, so the next search can be typed into it.
        main.findViewById(R.id.btn_home).performClick();
        idle();
        SearchEngineManager.saveEngine(SearchEngine.SS360.getId());
        search(box, "cats");
        assertEquals("https://m.so.com/s?q=cats", loaded(main));
    }

    @Test
    public void tappingARecommendedSiteOpensIt() {
        AccountUtil.setFlag(false);
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Layout has run during setup, so adapter position 1 already has a bound holder; its name
        // must be 新浪.
        RecyclerView.ViewHolder site = grid.findViewHolderForAdapterPosition(1);
        assertEquals("新浪", ((TextView) site.itemView.findViewById(R.id.mTvName)).getText().toString());
        // A recycled row with an earlier picture shows the placeholder for a site with no icon.
        ImageView icon = site.itemView.findViewById(R.id.mIvIcon);
        icon.setImageDrawable(new ColorDrawable(Color.RED));
        // Rebinding the same holder at position 1 must replace the red drawable with
        // ic_default_book_cover.
        grid.getAdapter().bindViewHolder(site, 1);
        assertEquals(R.mipmap.ic_default_book_cover, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A tap on the row opens the site in the home page's WebView.
        site.itemView.performClick();
        idle();
        assertEquals("https://www.sina.com.cn", loaded(main));
    }
}
