/*
 * Stand-in for AgentWeb (com.just.agentweb), a helper that puts an android.webkit.WebView into a
 * parent view: JavaScript and DOM storage on, a thin progress bar on top (useDefaultIndicator),
 * page events through the caller's middleware and client, URL loading, JS objects and calls,
 * back navigation and the WebView's pause / resume / destroy.
 */
package com.just.agentweb;

import android.app.Activity;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {

    /** STRICT_CHECK refuses JS objects on WebViews older than API 17; this app runs on newer ones only. */
    public enum SecurityType { STRICT_CHECK }

    private final WebView webView;
    private final FrameLayout webParentLayout;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    private AgentWeb(AgentBuilder b) {
        webView = new WebView(b.activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        DefaultWebClient defaultClient = new DefaultWebClient(b.activity, b.openOtherPageWays, b.interceptUnknownUrl);
        defaultClient.delegate = b.webViewClient;
        if (b.middleware != null) {
            b.middleware.delegate = defaultClient;
            webView.setWebViewClient(b.middleware);
        } else {
            webView.setWebViewClient(defaultClient);
        }
        webParentLayout = new FrameLayout(b.activity);
        webParentLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        // Unlike AgentWeb, the builder here takes no WebChromeClient. The WebView gets one only
        // with the default indicator, and that client does nothing but drive the bar. File chooser
        // requests and other chrome events therefore fall to WebChromeClient's default handling,
        // which opens no chooser.
        if (b.defaultIndicator) {
            final ProgressBar bar = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, b.activity.getResources().getDisplayMetrics());
            webParentLayout.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
        b.parent.addView(webParentLayout, b.layoutParams);
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean defaultIndicator;
        WebViewClient webViewClient;
        MiddlewareWebClientBase middleware;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            defaultIndicator = true;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            this.middleware = middleware;
            return this;
        }

        /**
         * The type is ignored here, so addJavaObject adds objects with no API-level check.
         */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        private final AgentBuilder builder;
        private AgentWeb agentWeb;

        PreAgentWeb(AgentBuilder builder) {
            this.builder = builder;
        }

        /** Builds the WebView into its parent. */
        public PreAgentWeb ready() {
            if (agentWeb == null) agentWeb = new AgentWeb(builder);
            return this;
        }

        /** Loads the URL (nothing for an empty one) and gives the agent. */
        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }

        public AgentWeb get() {
            return ready().agentWeb;
        }
    }

    private void onUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else webView.post(r);
    }

    /** Goes back in the WebView's history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            onUiThread(() -> webView.loadUrl(url));
        }

        public void loadData(String data, String mimeType, String encoding) {
            onUiThread(() -> webView.loadData(data, mimeType, encoding));
        }

        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            onUiThread(() -> webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl));
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        /** Pauses this WebView and the JavaScript timers of all of the app's WebViews. */
        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) webParentLayout.getParent();
            if (parent != null) parent.removeView(webParentLayout);
            webParentLayout.removeAllViews();
            webView.destroy();
        }
    }

    public class JsInterfaceHolder {
        /** Makes the object's @JavascriptInterface methods callable from the page as window.name. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class JsAccessEntrace {
        public void quickCallJs(String js) {
            onUiThread(() -> webView.evaluateJavascript(js, null));
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }

        public FrameLayout getWebParentLayout() {
            return webParentLayout;
        }
    }
}
