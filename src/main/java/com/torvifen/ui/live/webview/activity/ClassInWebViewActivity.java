/*
 * Shows the page named by the "url" intent extra in an AdvancedWebView, with the window marked
 * secure. A VideoEnabledWebChromeClient reports fullscreen changes; on entering fullscreen the
 * activity hides system UI, keeps the screen on, forces landscape and locks the
 * OrientationDetector, and on exit it reverses each step. The web view is hidden while a page
 * loads and shown when it finishes. Errors, download requests and external page requests are only
 * shown as toasts and logged. InsideWebViewClient keeps http and https links in the view and hands
 * other schemes to the system.
 */
package com.torvifen.ui.live.webview.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvifen.R;
import com.torvifen.ui.live.webview.core.AdvancedWebView;
import com.torvifen.ui.live.webview.core.OrientationDetector;
import com.torvifen.ui.live.webview.core.VideoEnabledWebChromeClient;

public class ClassInWebViewActivity extends Activity implements AdvancedWebView.Listener {
    /**
     * Built from both layouts, the loading view and the web view, and drives the fullscreen
     * callback registered in onCreate.
     */
    private VideoEnabledWebChromeClient mWebChromeClient;
    private AdvancedWebView mWebView;
    /**
     * Enabled only if the device can detect orientation, locked for as long as fullscreen lasts,
     * and disabled in onDestroy.
     */
    private OrientationDetector mOrientationDetector;
    private static final String TAG = "ClassInWebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polyv_web_view);

        //防止截屏录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        mWebView = findViewById(com.edu.jgxl.R.id.webView);
        final ConstraintLayout nonVideoLayout = findViewById(R.id.nonVideoLayout);
        final ConstraintLayout videoLayout = (ConstraintLayout) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

        mOrientationDetector = new OrientationDetector(this);
        if (mOrientationDetector.canDetectOrientation()) {
            mOrientationDetector.enable();
        } else {
            mOrientationDetector.disable();
        }

        // Routes page start, finish, error, download and external-request events to the overrides
        // below.
        mWebView.setListener(this, this);
        mWebView.setGeolocationEnabled(false);
        // Mixed content is allowed when the extra is absent, because the default is true.
        mWebView.setMixedContentAllowed(getIntent().getBooleanExtra("isMixedContentAllowed", true));
        mWebView.setCookiesEnabled(true);
        mWebView.setThirdPartyCookiesEnabled(true);

        // Link clicks and SSL errors are handled by InsideWebViewClient below.
        mWebView.setWebViewClient(new InsideWebViewClient());

        mWebChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mWebView)
        {
            // Progress updates are deliberately ignored.
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };

        /**
         * 这里用于监听全屏播放,只做简单处理直接进行回调
         */
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Full screen: hide the status bar, keep the screen on and switch to landscape
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // OR adds the two flags without touching other window flags; the else branch
                    // removes the same two with AND NOT.
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }

                mWebView.clearFocus();
                // The detector's lock follows the fullscreen state, on when entering and off when
                // leaving.
                mOrientationDetector.setLocked(fullscreen);
            }
        });
        mWebView.setWebChromeClient(mWebChromeClient);
        // setMediaPlaybackRequiresUserGesture needs API 17, hence the check. Passing false lets
        // media start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        /**
         * 加载前加上去掉X-Requested-With,适用于网页通过X-Requested-With判断各平台
         */
        mWebView.addHttpHeader("X-Requested-With", "");
        // getStringExtra returns null when no "url" extra was supplied.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onResume() {
        // WebView timers are global to the process, so they are resumed here and paused in
        // onPause.
        mWebView.onResume();
        mWebView.resumeTimers();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        mWebView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        //Try to make sure the web view is destroyed
        if(null != mWebView)
        {
            //cancel the http requests
            mWebView.loadDataWithBaseURL(null,"","text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Nulling the field makes the null checks in onPageStarted and onPageFinished skip the
            // view after teardown.
            mWebView = null;
        }

        if (mOrientationDetector != null) {
            mOrientationDetector.disable();
        }

        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded to the web view after the default handling.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

        // The view stays invisible from page start until onPageFinished, so partly rendered pages
        // are not shown.
        if (mWebView != null)
            mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageFinished(String url) {

        if (mWebView != null)
            mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * This and the two handlers below build a string from every parameter, show it as a toast and
     * log it. Nothing is downloaded or opened.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        String message = "onPageError(errorCode = " + errorCode + ",  description = " + description + ",  failingUrl = " + failingUrl + ")";

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Log.e(TAG, message);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        String message = "onDownloadRequested(url = " + url + ",  suggestedFilename = " + suggestedFilename + ",  mimeType = " + mimeType + ",  contentLength = " + contentLength + ",  contentDisposition = " + contentDisposition + ",  userAgent = " + userAgent + ")";

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        Log.i(TAG, message);
    }

    @Override
    public void onExternalPageRequest(String url) {
        String message = "onExternalPageRequest(url = " + url + ")";

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Log.i(TAG, message);
    }

    /**
     * Our WebViewClient, needed in order for the WebView to stay inside our app, after link clicking
     */
    private class InsideWebViewClient extends WebViewClient {
        @Override

        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

            // A null url returns false, leaving the load to the WebView.
            if (url == null) {
                return false;
            }

            //如果访问的页面中要加载的URL格式是http://,https://，那么WebViewClient就会处理，如果是其它的，就会交给对应的app处理。
            try {
                // startActivity throws when no app can handle the URI. The catch still returns
                // true, so the WebView never tries to load the non-http link.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // http and https links are loaded in this same view, and returning true keeps the
            // system from opening them elsewhere.
            view.loadUrl(url);
            return true;

        }

        /**
         * Every SSL error cancels the request, so a page with a certificate problem never loads.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //拒绝无效证书
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }


}
