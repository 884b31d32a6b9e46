// Stand-in for AgentWeb (com.just.agentweb). The real library cannot be had; this plain
// replacement puts one WebView with the app's clients into the given parent.
package com.just.agentweb;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One WebView put into a parent view. Built with {@code AgentWeb.with(fragment)...createAgentWeb()
 * .ready()}, then {@link PreAgentWeb#go(String)} loads a page.
 */
public class AgentWeb {

    /**
     * How strictly JavaScript interfaces are checked. The stand-in adds none, so it checks nothing.
     */
    public enum SecurityType {
        DEFAULT_CHECK,
        STRICT_CHECK
    }

    private final WebView webView;
    private final AgentWebSettings settings;
    private final WebCreator creator;
    private final UrlLoader urlLoader;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.settings = new AgentWebSettings(webView);
        this.creator = new WebCreator(webView);
        this.urlLoader = new UrlLoader(webView);
    }

    /** Starts a builder for a WebView shown in the fragment's activity. */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public AgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public WebCreator getWebCreator() {
        return creator;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    /**
     * Goes one page back in the WebView's history.
     *
     * @return whether there was a page to go back to
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Collects the parent, the clients and the options; createAgentWeb() makes the WebView.
     */
    public static class Builder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Ignored: the stand-in draws no progress indicator. */
        public Builder useDefaultIndicator(int color) {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** Ignored: the stand-in adds no JavaScript interfaces to check. */
        public Builder setSecurityType(SecurityType securityType) {
            return this;
        }

        /** Ignored: every link goes to the app's WebViewClient, which decides. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /** Ignored, like {@link #setOpenOtherPageWays}. */
        public Builder interceptUnkownUrl() {
            return this;
        }

        /**
         * Makes the WebView (JavaScript on, the given clients) and adds it to the parent with the
         * given layout params.
         */
        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(fragment.getActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            if (layoutParams != null) {
                parent.addView(webView, layoutParams);
            } else {
                parent.addView(webView);
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    /**
     * A built AgentWeb before its first page; go(url) loads a page.
     */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the url (nothing for an empty one) and returns the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    /** Gives the WebView's settings. */
    public static class AgentWebSettings {
        private final WebView webView;

        AgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    /** Gives the WebView. */
    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    /** Reloads the WebView's page. */
    public static class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void reload() {
            webView.reload();
        }
    }
}
