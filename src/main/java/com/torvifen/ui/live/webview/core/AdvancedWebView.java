/*
 * Wraps a WebView so that one installed ListenerWebViewClient reports page events to the Listener
 * first and then to any client given through setWebViewClient. Headers saved by addHttpHeader go
 * with every one-argument loadUrl. A page's file chooser reaches showFileChooser through
 * VideoEnabledWebChromeClient and starts the system picker from the activity given to setListener.
 * The host must pass its onActivityResult on, so that the waiting callback gets the picked files.
 * Until setListener is called, no chooser opens and no events or downloads are reported.
 */
package com.torvifen.ui.live.webview.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that tells a Listener of page starts, finishes, errors, downloads and links it cannot
 * load itself; that sends extra HTTP headers with each loadUrl; that switches geolocation, mixed
 * content and cookies; and that hands a page's file chooser to the system picker.
 */
public class AdvancedWebView extends WebView {
    /**
     * Tags the picker launch; onActivityResult ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Sent with each one-argument loadUrl; adding the same name again replaces its value.
     */
    private final Map<String, String> httpHeaders = new HashMap<>();
    /**
     * Starts the file picker; it is null until setListener, and until then showFileChooser
     * declines.
     */
    private Activity activity;
    private Listener listener;
    private WebViewClient customWebViewClient;
    /**
     * Callback of the chooser now open, or null when none is waiting for files.
     */
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // super is needed because the override below only stores the client; this instance stays
        // installed for the life of the view.
        super.setWebViewClient(new ListenerWebViewClient());
        // Downloads go only to the listener; with none set, the request is dropped.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    /** The client hears every page event after the listener; the listener stays in place. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Not passed to super, because that would replace ListenerWebViewClient and the listener
        // would hear nothing.
        customWebViewClient = client;
    }

    public void addHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        // Only this form adds the saved headers; a caller of loadUrl(url, map) supplies its own.
        if (httpHeaders.isEmpty()) super.loadUrl(url);
        else super.loadUrl(url, httpHeaders);
    }

    /**
     * Returning false tells the WebView that no chooser opened, so the callback is not kept.
     */
    boolean showFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        if (activity == null) return false;
        // An older chooser that is still waiting is answered with null, as cancelled, before the
        // new callback takes its place.
        if (fileUploadCallback != null) fileUploadCallback.onReceiveValue(null);
        fileUploadCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_PICKER);
        } catch (ActivityNotFoundException e) {
            // Cleared because, after false, this callback is not answered here.
            fileUploadCallback = null;
            return false;
        }
        return true;
    }

    /** Gives the page the files picked in the chooser it opened (none when cancelled). */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for other requests belong to the host; a null callback means nothing is waiting.
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileUploadCallback == null) return;
        fileUploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        // Cleared so that the next chooser does not answer a callback that was already used.
        fileUploadCallback = null;
    }

    private class ListenerWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null) listener.onPageStarted(url, favicon);
            if (customWebViewClient != null) customWebViewClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null) listener.onPageFinished(url);
            if (customWebViewClient != null) customWebViewClient.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures reach the listener, so a broken image or script is not
            // reported as a page error; the client still hears every one.
            if (request.isForMainFrame() && listener != null) {
                listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
            if (customWebViewClient != null) customWebViewClient.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
            // With no client, every certificate error cancels the load; a client must call proceed
            // or cancel on the handler itself.
            if (customWebViewClient != null) customWebViewClient.onReceivedSslError(view, handler, error);
            else handler.cancel();
        }

        /** The client decides first; a link it leaves that is not a web page goes to the listener. */
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url)) return true;
            // Only http and https count as network URLs here, so a link such as tel:123 goes to
            // the listener and is not loaded, even when no listener is set.
            if (!URLUtil.isNetworkUrl(url)) {
                if (listener != null) listener.onExternalPageRequest(url);
                return true;
            }
            // The WebView loads the http or https page itself.
            return false;
        }
    }
}
