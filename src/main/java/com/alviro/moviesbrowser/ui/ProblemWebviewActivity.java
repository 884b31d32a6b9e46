/*
 * Shows one web page whose title and address come from the Intent extras "Title" and "URL", which
 * SettingActivity sends. The title bar's left button finishes the activity, and the two layout
 * buttons share one CloseClickListener. ProgressChromeClient drives progressBar while the page
 * loads, and UrlOverrideClient decides which link loads go ahead.
 */
package com.alviro.moviesbrowser.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alviro.moviesbrowser.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ProblemWebviewActivity extends AppCompatActivity {

    private String title;
    private String url;

    /**
     * Package-visible because ProgressChromeClient shows, hides and advances it.
     */
    ProgressBar progressBar;
    /**
     * Created with the field, before onCreate runs, and shared by both layout buttons.
     */
    private View.OnClickListener finishClickListener = new CloseClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        initViews();

    }

    public void initViews() {
        Intent intent = getIntent();
        // A missing extra leaves title or url null, and that null is passed on to the text views
        // and to loadUrl.
        if (intent != null) {
            if (intent.hasExtra("Title")) {
                title = intent.getStringExtra("Title");
            }
            if (intent.hasExtra("URL")) {
                url = intent.getStringExtra("URL");
            }
        }


        CommonTitleBar commonTitleBar = (CommonTitleBar) findViewById(R.id.common_title);
        commonTitleBar.getCenterTextView().setText(title);
        commonTitleBar.getLeftImageButton().setOnClickListener(new BackClickListener(this));

        TextView text_title = findViewById(R.id.title);

        WebView webView = findViewById(R.id.webview);
        LinearLayout layout = findViewById(R.id.btn_back_webview);
        layout.setOnClickListener(finishClickListener);
        LinearLayout layoutClose = findViewById(R.id.btn_close_layout);
        layoutClose.setOnClickListener(finishClickListener);
        progressBar = findViewById(R.id.progressBar);
        text_title.setText(title);

        // Both clients are set before loadUrl, so the first load already reports progress and
        // passes through the URL filter.
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new UrlOverrideClient(this));
        webView.loadUrl(url);
    }


}
