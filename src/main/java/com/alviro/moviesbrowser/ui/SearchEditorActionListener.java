/*
 * Turns the search key of the title-bar edit text into a page load. Empty input shows a toast.
 * Other input is loaded as typed, or wrapped into the current search engine's URL template,
 * depending on m.a.
 */
package com.alviro.moviesbrowser.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.blankj.utilcode.util.m;
import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.model.SearchEngine;
import com.alviro.moviesbrowser.model.SearchEngineManager;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final WebFragment fragment;

    SearchEditorActionListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String str = fragment.searchEditText.getText().toString().trim();
            // The input is trimmed first, so text made only of spaces counts as empty; returning
            // false marks the action as not handled.
            if (TextUtils.isEmpty(str)) {
                fragment.showToast(R.string.search_can_not_be_empty);
                return false;
            }
            //搜索
            if (!m.a(str)) {
                // The text goes through Uri.encode before being formatted into the engine's
                // template; for example "a b" is inserted as "a%20b".
                SearchEngine engine = SearchEngine.getEngine(SearchEngineManager.getEngine());
                str = String.format(engine.getUrl(), Uri.encode(str));
            }
            fragment.loadUrl(str);
            e.a(fragment.searchEditText);
            // true consumes the search action; any other action id falls through to false.
            return true;
        }
        return false;
    }
}
