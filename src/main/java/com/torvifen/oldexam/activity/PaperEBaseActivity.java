/*
 * Shows an exam paper one question at a time in two WebViews: the main one holds a question or the
 * shared stem of a composite question, and the lower one holds the current sub-question.
 * parseQuestionGroup splits the paper HTML with Jsoup into groups, a flat list of top-level
 * questions and an id map that also holds sub-questions. showQuestion, showPrevQuestion,
 * showNextQuestion and the swipe and arrow handlers pick a question and sub index, and
 * setWebViewContent wraps the markup in a local head and loads it. The shared WebViewClient serves
 * files under the scope host from a local mirror under dirName, downloading on a miss, and plays
 * audio links through a MediaPlayer with a one-second text timer. InitWvParams must run before any
 * page loads, because it sets dirName and the clients; parseQuestionGroup must run before any
 * navigation.
 */
package com.torvifen.oldexam.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.LongSparseArray;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.torvifen.R;
import com.torvifen.common.utils.ToastUtils;
import com.torvifen.oldexam.bean.QuestionGroup;
import com.torvifen.oldexam.bean.QuestionInfo;
import com.torvifen.oldexam.utils.FileUtils;
import com.torvifen.oldexam.utils.NetUtils;
import com.torvifen.oldexam.utils.SDCardUtils;
import com.torvifen.oldexam.view.MyGridView;
import com.torvifen.oldexam.view.SplitView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class PaperEBaseActivity extends ExamEBaseActivity {

    /**
     * Regular expressions whose (.+) group captures whatever precedes paper_card2.css or
     * paper_card2.js in a link or script tag.
     */
    protected static String replaceCss = "<link href=\"(.+)/paper_card2.css\" rel=\"stylesheet\" type=\"text/css\">";
    protected static String replaceJs = "<script src=\"(.+)/paper_card2.js\" type=\"text/javascript\"></script>";
    /**
     * wv_examContent gets the question or the composite stem; wv_subContent gets the current
     * sub-question. Both share one chrome client, one view client and the __ExamIns bridge.
     */
    protected WebView wv_examContent, wv_subContent;
    protected TextView tv_play, tv_subBar;
    protected ImageView imgContentPre, imgContentNext, imgSubContentPre, imgSubContentNext;
    protected static final String SUB_LINE_COLOR = "#DDDDDD";
    protected static final String TV_SUB_TITLE_TEXT_COLOR = "#d5d5d5";
    /**
     * Pad mode in InitWvParams replaces these two with bare file names.
     */
    protected String jsName = "file:///android_asset/scripts/paper_cellphone.js";
    protected String cssName = "file:///android_asset/paper/paper_cellphone.css";
    protected String jquery = "<script type=\"text/javascript\" src=\"file:///android_asset/scripts/jquery-3.6.0.min.js\"></script>";
    protected String jquery_mobile = "<script type=\"text/javascript\" src=\"file:///android_asset/scripts/jquery.mobile-1.4.5.min.js\"></script>";
    protected String paper_cellphone = "<script type=\"text/javascript\" src=\"file:///android_asset/scripts/paper_cellphone.js\"></script>";
    protected String paper_cellphone_css = "<link href=\"file:///android_asset/paper/paper_cellphone.css\" rel=\"stylesheet\" type=\"text/css\"/>";
    protected SplitView mSplitView;
    /**
     * save only calls the page's __OnKeybordHidden when this is above zero; it starts at -1 and
     * nothing in this class raises it.
     */
    protected int top = -1;
    /**
     * The question last passed to setWebViewContent. It is replaced only after the new content is
     * queued, so setWebViewContent can compare its position with the incoming question to tell a
     * sub-only change.
     */
    protected QuestionInfo curQuestion;
    /**
     * Keyed by question id and filled during parsing with top-level questions and their
     * sub-questions, unlike qList, which holds top-level questions only.
     */
    protected LongSparseArray<QuestionInfo> qMap;
    private SimpleDateFormat dateFormat;
    protected List<QuestionGroup> qGroups;
    /**
     * Top-level questions in document order; a question's position equals its index here, which is
     * how prev and next find neighbours.
     */
    protected List<QuestionInfo> qList;
    /**
     * currentAttachQuestionId is the id of the question whose answer area is showing: the
     * sub-question's id for a composite, otherwise the question's own.
     */
    protected String headHtml, currentAttachQuestionId;
    /**
     * textarea is set when the loaded markup contains ui-question-textarea, and makes every
     * navigation call save first. sub_complex tells save which WebView holds the answer area.
     */
    protected boolean textarea, sub_complex;
    private MediaPlayer mMediaPlayer;
    /**
     * dirName is the local mirror root; isInsideDir measures every derived path against it.
     */
    String images, dirName;
    int contentLength;
    /**
     * Incremented in parseQuestionInfo for each element without ui-question-4, sub-questions
     * included. It is never reset here, so parsing twice keeps adding. navQuestions uses it to
     * size the dialog.
     */
    protected int qsNum = 0;
    /**
     * scope is the server prefix removed from URLs to turn them into paths under dirName.
     */
    protected String paperUrl, paperHtml, scope;
    protected AlertDialog qDialog;
    /**
     * Set by showQuestion when the target is a sub-question, so setWebViewContent enlarges the sub
     * pane; cleared at the end of every setWebViewContent.
     */
    protected boolean isEnterFormNav = false;
    protected String jsessionId;
    private Timer mUpdateTimer;
    /**
     * Centre of the split view as measured in InitWvParams; a view that has not yet been laid out
     * gives 0 here.
     */
    float cX, cY;
    /**
     * subPosition indexes curQuestion's subs. subSize is refreshed only when a different top-level
     * question is shown.
     */
    private int subSize = 0, subPosition = 0;

    /**
     * Null checks let this run after onDestroy has destroyed and nulled both views.
     */
    protected void setJavaScriptEnabled2False() {
        if (wv_examContent != null) wv_examContent.getSettings().setJavaScriptEnabled(false);
        if (wv_subContent != null) wv_subContent.getSettings().setJavaScriptEnabled(false);
    }

    /**
     * Requires both WebViews, mSplitView, tv_play and the four arrow views to exist already. Both
     * WebViews get identical settings so pages behave the same in either pane.
     */
    protected void InitWvParams() {
        wv_examContent.clearCache(true);
        wv_examContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_examContent.getSettings().setBuiltInZoomControls(false);
        wv_examContent.getSettings().setJavaScriptEnabled(true);
        wv_examContent.getSettings().setDomStorageEnabled(true);
        wv_examContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_examContent.setWebChromeClient(webChromeClient);
        wv_examContent.setWebViewClient(webViewClient);
        // pauseTimers in onDestroy pauses JavaScript timers for every WebView in the process, so
        // each view resumes them here.
        wv_examContent.resumeTimers();
        // Page script can call into this activity under the name __ExamIns.
        wv_examContent.addJavascriptInterface(this, "__ExamIns");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_examContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv_subContent.clearCache(true);
        wv_subContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_subContent.getSettings().setBuiltInZoomControls(false);
        wv_subContent.getSettings().setJavaScriptEnabled(true);
        wv_subContent.getSettings().setDomStorageEnabled(true);
        wv_subContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_subContent.setWebChromeClient(webChromeClient);
        wv_subContent.setWebViewClient(webViewClient);
        wv_subContent.resumeTimers();
        wv_subContent.addJavascriptInterface(this, "__ExamIns");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_subContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Formats the player's millisecond position and duration for tv_play.
        dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        cX = mSplitView.getWidth() / 2.0f;
        cY = mSplitView.getHeight() / 2.0f;
        // Phones get arrow buttons and horizontal swipes on both panes. Pads hide all four arrows,
        // get no swipe listeners and switch the script and style names.
        if (!isPad()) {
            imgContentPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving first lets the page's lose_focus run on the answer field before its
                    // content is replaced.
                    if (textarea) {
                        save();
                    }
                    showPrevQuestion(false);
                }
            });
            imgContentNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (textarea) {
                        save();
                    }
                    showNextQuestion(false);
                }
            });
            // A swipe counts only when the horizontal travel beats the vertical travel and exceeds
            // 150 px. For example, down at (400,300) and up at (600,320) gives dx 200 against dy
            // 20, a rightward swipe, so the previous question is shown. Returning false leaves the
            // event to the WebView for scrolling and taps.
            wv_examContent.setOnTouchListener(new View.OnTouchListener() {

                private float X, Y, downX, downY;
                private int threshold = 150;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getX();
                            downY = event.getY();
                            //将左右位置移动的距离全部转换成正的
                            this.X = Math.abs(downX);
                            this.Y = Math.abs(downY);
                            break;

                        case MotionEvent.ACTION_UP:
                            float x = event.getX();
                            float y = event.getY();
                            //将左右位置移动的距离全部转换成正的
                            x = Math.abs(x);
                            y = Math.abs(y);
                            boolean xMove = Math.abs(x - X) - Math.abs(Y - y) > 0;
                            // Finger moved right: go back. The next test, finger moved left, goes
                            // forward.
                            if ((x - X) > threshold && xMove) {
                                if (textarea) {
                                    save();
                                }
                                showPrevQuestion(false);
                            }
                            if ((x - X) < (0 - threshold) && xMove) {
                                if (textarea) {
                                    save();
                                }
                                showNextQuestion(false);
                            }
                            break;
                    }
                    return false;
                }
            });
            imgSubContentPre.setVisibility(View.VISIBLE);
            imgSubContentNext.setVisibility(View.VISIBLE);
            imgSubContentPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (textarea) {
                        save();
                    }
                    showPrevQuestion(true);
                }
            });
            imgSubContentNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (textarea) {
                        save();
                    }
                    showNextQuestion(true);
                }
            });
            // Same gesture rules as the main pane, but with isSub true, so swipes step through
            // sub-questions before leaving the composite.
            wv_subContent.setOnTouchListener(new View.OnTouchListener() {

                private float X, Y, downX, downY;
                private int threshold = 150;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getX();
                            downY = event.getY();
                            //将左右位置移动的距离全部转换成正的
                            this.X = Math.abs(downX);
                            this.Y = Math.abs(downY);
                            break;

                        case MotionEvent.ACTION_UP:
                            float x = event.getX();
                            float y = event.getY();
                            //将左右位置移动的距离全部转换成正的
                            x = Math.abs(x);
                            y = Math.abs(y);
                            boolean xMove = Math.abs(x - X) - Math.abs(Y - y) > 0;
                            if ((x - X) > threshold && xMove) {
                                if (textarea) {
                                    save();
                                }
                                showPrevQuestion(true);
                            }
                            if ((x - X) < (0 - threshold) && xMove) {
                                if (textarea) {
                                    save();
                                }
                                showNextQuestion(true);
                            }
                            break;
                    }
                    return false;
                }
            });
        } else {
            imgContentPre.setVisibility(View.GONE);
            imgContentNext.setVisibility(View.GONE);
            imgSubContentPre.setVisibility(View.GONE);
            imgSubContentNext.setVisibility(View.GONE);
            jsName = "paper_tablet.js";
            cssName = "paper_tablet.css";
        }

        dirName = SDCardUtils.SDPath(this, "exam");
        // The icon shows the action of the next tap: the play icon after pausing, the pause icon
        // after starting.
        tv_play.setOnClickListener(v -> {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                tv_play.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audio_play, 0, 0, 0);
                mMediaPlayer.pause();
            } else {
                tv_play.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audio_pause, 0, 0, 0);
                mMediaPlayer.start();
            }
        });
    }

    /**
     * Page alert() calls become toasts. Confirming the result releases the waiting script, and
     * returning true suppresses the WebView's own dialog.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                ToastUtils.showToastInUIQueue(message);
                result.confirm();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        // Cancelling makes any resource with a certificate error fail to load rather than proceed.
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(PaperEBaseActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        // This always returns true, so the WebView never navigates by itself. Video links are
        // consumed with no action. Audio links are played from the local mirror or downloaded. Other
        // links on the scope host load into the same view; links to other sites open in the browser,
        // so they never reach the __ExamIns bridge.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.endsWith(".mp4") || url.endsWith(".m4v") || url.endsWith(".mov") || url.endsWith(".3gp") || url.endsWith(".avi") || url.endsWith(".rmvb")) {
                // video links are swallowed without being loaded
            } else if (url.endsWith(".mp3") || url.endsWith(".m4a")) {
                String downloadPath = dirName + url.replace(scope, "");
                File audio = new File(downloadPath);
                // Any path whose canonical form lies outside dirName is dropped, and returning
                // true means nothing is loaded.
                if (!isInsideDir(downloadPath)) {
                    return true;
                }
                if (audio.exists()) {
                    startMediaPlayer(downloadPath);
                } else {
                    // A missing file goes to the presenter's downloadVideo with flag true;
                    // downloadAudios passes false for the same call.
                    mPresenter.downloadVideo(url, downloadPath, true);
                }
            } else if (url.contains(scope.replace("https://", "").replace("http://", ""))) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // with no browser the link is not followed
                }
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Runs off the UI thread, so the network fetch below may block. Order of lookup: file
            // in the mirror, then a synchronous download into the mirror when online, then the
            // WebView's own loading through super.
            WebResourceResponse response = null;
            String extension = FileUtils.getFilenameExtension(url);
            if (url.contains(scope.replace("https://", "").replace("http://", ""))) {
                // Here scope plus the slash is removed, so the remaining path is joined straight
                // onto dirName.
                String paperPath = url.replace(scope + "/", "");
                String localPath = dirName + paperPath;
                File localFile = new File(localPath);
                try {
                    //优先从本地读取，若是本地没有则从网络读取并写到本地，然后再读取
                    if (!isInsideDir(localPath)) {
                        response = null;
                    } else if (localFile.exists()) {
                        FileInputStream fIn = new FileInputStream(localPath);
                        // The MIME type comes from the URL's extension only and is null for
                        // unknown extensions.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        response = new WebResourceResponse(mimeType, "UTF-8", fIn);
                    } else if (NetUtils.isConnected()) {
                        // The parent folders must exist before the download is written to the
                        // file.
                        localFile.getParentFile().mkdirs();
                        Response okhttpResponse = OkGo.get(url).execute();
                        // On a non-2xx status the body is closed and the WebView fetches the URL
                        // itself; nothing is written to the mirror.
                        if (!okhttpResponse.isSuccessful()) {
                            okhttpResponse.body().close();
                            return super.shouldInterceptRequest(view, url);
                        }
                        String name = FileUtils.getFilename(localPath);
                        // Splits the target into folder and name, e.g. dirName plus img/a.png
                        // gives folder dirName plus img/ and name a.png.
                        int i = localPath.length() - name.length();
                        String downloadPath = localPath.substring(0, i);
                        // convertSuccess is called directly on the already-fetched response to
                        // write its body to that folder and name. onSuccess stays empty because
                        // the file is streamed back just below.
                        new FileCallback(downloadPath, name) {
                            @Override
                            public void onSuccess(File file, Call call, Response response) {
                            }
                        }.convertSuccess(okhttpResponse);
                        FileInputStream fIn = new FileInputStream(localPath);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        response = new WebResourceResponse(mimeType, "UTF-8", fIn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Outside scope, outside dirName, offline, or after an exception, the request falls
            // back to the default handling.
            if (response == null) {
                response = super.shouldInterceptRequest(view, url);
            }
            return response;
        }

        // Adjusts the split after every page load. With the sub views hidden on a phone, the main
        // pane takes everything. With both shown and a new composite question, the main pane is
        // maximised down to the sub bar's height. Exceptions are caught, which covers views
        // already nulled by onDestroy.
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                if (wv_subContent.getVisibility() == View.GONE && tv_subBar.getVisibility() == View.GONE && !isPad()) {
                    mSplitView.maximizePrimaryContent(0);
                } else if (wv_subContent.getVisibility() == View.VISIBLE && tv_subBar.getVisibility() == View.VISIBLE && !mSplitView.isSame) {
                    mSplitView.maximizePrimaryContent((tv_subBar.getLayoutParams()).height);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Resets layout params after rotation: the main view fills the parent when no sub bar shows,
     * otherwise the sub view fills it for composites. Both orientations get the same params.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_subBar != null) {
                    if (tv_subBar.getVisibility() == View.GONE) {
                        wv_examContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    } else {
                        if (sub_complex) {
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                wv_subContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                wv_subContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs page JavaScript in whichever view holds the answer area: the sub pane for a composite,
     * otherwise the main pane. A javascript: URL runs in the current page without navigating.
     */
    public void save() {
        if (sub_complex) {
            if (wv_subContent != null) {
                wv_subContent.loadUrl("javascript:lose_focus()");
                if (top > 0) {
                    wv_subContent.loadUrl("javascript:__OnKeybordHidden()");
                }
            }
        } else {
            if (wv_examContent != null) {
                wv_examContent.loadUrl("javascript:lose_focus()");
                if (top > 0) {
                    wv_examContent.loadUrl("javascript:__OnKeybordHidden()");
                }
            }
        }
    }

    /**
     * Rebuilds qGroups, qList and qMap from scratch each call. Positions come from nNo, which runs
     * across groups: with 3 questions in the first group and 2 in the second, the second group's
     * questions get positions 3 and 4, matching their qList indexes.
     */
    protected void parseQuestionGroup(String paperHtml) {
        Document paper = Jsoup.parse(paperHtml);
        headHtml = replaceHeadHtml(paper.head().html());
        Elements questionGroups = paper.select("div.ui-question-group");
        qGroups = new ArrayList<>();
        qList = new ArrayList<>();
        qMap = new LongSparseArray<>();
        try {
            int nNo = 0;
            QuestionGroup qGroup;
            QuestionInfo qInfo;
            ArrayList<QuestionInfo> questions;
            for (Element questionGroup : questionGroups) {
                qGroup = new QuestionGroup();
                // A group without a .ui-question-group-title element makes first() return null and
                // ends parsing through the catch below.
                qGroup.setTitle(questionGroup.select(".ui-question-group-title").first().text());
                Elements independencies = questionGroup.select(".ui-question-independency");
                if (independencies != null && independencies.size() > 0) {
                    questions = new ArrayList<>();
                    for (int i = 0; i < independencies.size(); i++) {
                        qInfo = parseQuestionInfo(independencies.get(i));
                        qInfo.setPosition(nNo);
                        questions.add(qInfo);
                        qList.add(qInfo);
                        qMap.put(qInfo.getId(), qInfo);
                        nNo += 1;
                    }
                    qGroup.setQuestions(questions);
                }
                qGroups.add(qGroup);
            }
        } catch (Exception e) {
            // Any failure, such as a missing title or a non-numeric id, stops parsing. Everything
            // added to the collections before the failure stays in them.
            ToastUtils.showToastInUIQueue("解析失败");
        }
    }

    /**
     * Builds one question and, for a composite, its subs by recursion. The id is the element id
     * without its first two characters, so an id like q-42 gives 42; any other shape throws, and
     * the caller catches it.
     */
    protected QuestionInfo parseQuestionInfo(Element e) {
        long id = Long.parseLong(e.attr("id").substring(2));
        // ui-question-4 marks a composite whose subs share one stem; ui-question-3 is passed to
        // the constructor as the first-sub flag.
        boolean isNormal = e.hasClass("ui-question-4");
        boolean is_first_sub = e.hasClass("ui-question-3");
        String label = e.select(".ui-question-serial-no").first().text();
        QuestionInfo question = new QuestionInfo(id, label, isNormal, is_first_sub);
        String content;
        if (isNormal) {
            content = e.select(".ui-question-title").first().outerHtml(); //".ui-question-title"为共用题干内容对应的类名。
            Elements subs = e.select(".ui-question-sub");
            if (subs != null && subs.size() > 0) {
                ArrayList<QuestionInfo> qs = new ArrayList<>();
                for (int i = 0; i < subs.size(); i++) {
                    QuestionInfo qInfo = parseQuestionInfo(subs.get(i));
                    // Sub positions restart at 0 inside each parent and index its subs list, not
                    // qList.
                    qInfo.setPosition(i);
                    qInfo.setParent(question);
                    String temp = qInfo.getLabel();
                    // Keeps the text after the last dot, so 3.2 becomes (2). A label without a dot
                    // gives lastIndexOf -1, and the whole label is kept, so 5 becomes (5).
                    int index = temp.lastIndexOf(".");
                    qInfo.setLabel("(" + temp.substring(index + 1) + ")");
                    qs.add(qInfo);
                    // Subs go into qMap for lookup by id but never into qList, so top-level
                    // navigation skips over them.
                    qMap.put(qInfo.getId(), qInfo);
                }
                question.setSubs(qs);
            }
        } else {
            qsNum++;
            content = e.outerHtml();
        }
        question.setContent(content);
        return question;
    }

    /**
     * A null question or one with an id of 0 or less shows the first question, which throws if
     * qList is empty. A sub-question shows its parent with subPosition at the sub's index and
     * flags the sub pane for enlarging.
     */
    protected void showQuestion(QuestionInfo question) {
        if (question == null || question.getId() <= 0) {
            question = qList.get(0);
        } else {
            if (question.getParent() != null) {
                subPosition = question.getPosition();
                question = question.getParent();
                isEnterFormNav = true;
            } else {
                subPosition = 0;
            }
        }
        setWebViewContent(paperUrl, question);
    }

    /**
     * Inside a composite with isSub, steps back one sub. Otherwise moves to the previous top-level
     * question at its first sub, even when that question is a composite. At position 0 a toast
     * says this is already the first question, and the null question passed on is ignored by
     * setWebViewContent.
     */
    protected void showPrevQuestion(boolean isSub) {
        if (curQuestion != null) {
            QuestionInfo question = null;
            if (isSub && curQuestion.isComplex() && subPosition > 0) {
                subPosition -= 1;
                question = curQuestion;
            } else {
                if (curQuestion.getPosition() > 0) {
                    question = qList.get(curQuestion.getPosition() - 1);
                    subPosition = 0;
                } else {
                    ToastUtils.showToast("已经是第一道题目");
                }
            }
            setWebViewContent(paperUrl, question);
        }
    }

    /**
     * With isSub, advances through the current composite's subs and then moves to the next
     * top-level question. For example, with 3 subs and subPosition 2, the test 2 < 2 fails, so the
     * next question opens at sub 0. Past the last question a toast says this is already the last
     * one.
     */
    protected void showNextQuestion(boolean isSub) {
        if (curQuestion != null) {
            QuestionInfo question = null;
            int nLen = qList.size() - 1;
            if (isSub) {
                // Reads curQuestion's subs list, so isSub calls assume the current question is a
                // composite.
                int nSubLen = curQuestion.getSubs().size();
                if (subPosition < nSubLen - 1) {
                    subPosition += 1;
                    question = curQuestion;
                } else {
                    if (curQuestion.getPosition() < nLen) {
                        question = qList.get(curQuestion.getPosition() + 1);
                        subPosition = 0;
                    }
                }
            } else {
                if (curQuestion.getPosition() < nLen) {
                    question = qList.get(curQuestion.getPosition() + 1);
                    subPosition = 0;
                }
            }
            if (question != null) {
                setWebViewContent(paperUrl, question);
            } else {
                ToastUtils.showToast("已经是最后一道题目");
            }
        }
    }

    /**
     * Loads a question into the panes. A composite loads its stem into the main pane and the sub
     * at subPosition into the sub pane. Any other question fills the main pane and hides the sub
     * views. Afterwards it records the question, clears the nav flag and stops audio.
     */
    protected void setWebViewContent(String paperUrl, QuestionInfo question) {
        if (question != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Arrow visibility follows the question's qList position: no back arrow at 0,
                    // no forward arrow at the last index, and neither with only one question.
                    if (qList.size() > 1) {
                        if (question.getPosition() == 0) {
                            imgContentPre.setVisibility(View.GONE);
                            imgContentNext.setVisibility(View.VISIBLE);
                        } else if (question.getPosition() == qList.size() - 1) {
                            imgContentPre.setVisibility(View.VISIBLE);
                            imgContentNext.setVisibility(View.GONE);
                        } else {
                            imgContentPre.setVisibility(View.VISIBLE);
                            imgContentNext.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imgContentPre.setVisibility(View.GONE);
                        imgContentNext.setVisibility(View.GONE);
                    }
                }
            });
            if (question.isComplex() && subPosition >= 0 && question.getSubs() != null) {
                sub_complex = question.isComplex();
                // Throws if subPosition is not a valid index into this question's subs.
                QuestionInfo sub = question.getSubs().get(subPosition);
                String context = getHtmlWithHeadAndJS(true, question.getContent());
                String subContext = getHtmlWithHeadAndJS(false, sub.getContent());
                currentAttachQuestionId = "" + sub.getId();
                // The markup always starts with <head>, so a match at index 0 is impossible and >
                // 0 amounts to contains.
                if (subContext.indexOf("ui-question-textarea") > 0) {
                    textarea = true;
                } else {
                    textarea = false;
                }
                boolean isSame = false;
                // Same position as the current question means only the sub changed: the stem is
                // not reloaded and subSize keeps its value.
                if (curQuestion != null && curQuestion.getPosition() == question.getPosition()) {
                    isSame = true;
                } else {
                    subSize = question.getSubs().size();
                }
                // onPageFinished reads this flag so a sub-only change does not re-split the panes.
                mSplitView.isSame = isSame;
                boolean finalIsSame = isSame;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wv_examContent != null) {
                            if (wv_subContent != null) {
                                if (subSize > 1) {
                                    if (subPosition == 0) {
                                        imgSubContentPre.setVisibility(View.GONE);
                                        imgSubContentNext.setVisibility(View.VISIBLE);
                                    } else if (subPosition == subSize - 1) {
                                        imgSubContentPre.setVisibility(View.VISIBLE);
                                        imgSubContentNext.setVisibility(View.GONE);
                                    } else {
                                        imgSubContentPre.setVisibility(View.VISIBLE);
                                        imgSubContentNext.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    imgSubContentPre.setVisibility(View.GONE);
                                    imgSubContentNext.setVisibility(View.GONE);
                                }
                                tv_subBar.setVisibility(View.VISIBLE);
                                wv_subContent.setVisibility(View.VISIBLE);
                                // After a jump from the navigation dialog to a sub-question, the
                                // sub pane is maximised so that sub is in view.
                                if (isEnterFormNav) {
                                    mSplitView.maximizeSecondaryContent((tv_subBar.getLayoutParams()).height);
                                    if (!finalIsSame) {
                                        wv_examContent.loadDataWithBaseURL(paperUrl, context, "text/html", "UTF-8", null);
                                    }
                                } else {
                                    if (!finalIsSame) {
                                        wv_examContent.loadDataWithBaseURL(paperUrl, context, "text/html", "UTF-8", null);
                                    }
                                }
                                // Shows the 1-based sub number over the total, e.g. subPosition 1
                                // of 4 subs gives 2/4.
                                tv_subBar.setText(Html.fromHtml("查看小题<font color=\"@android:color/holo_orange_dark\">" + (subPosition + 1) + "</font>/" + subSize));
                                wv_subContent.loadDataWithBaseURL(paperUrl, subContext, "text/html", "UTF-8", null);
                            }
                        }
                    }
                });
            } else {
                sub_complex = false;
                String context = getHtmlWithHeadAndJS(false, question.getContent());
                if (context.indexOf("ui-question-textarea") > 0) {
                    textarea = true;
                } else {
                    textarea = false;
                }
                currentAttachQuestionId = "" + question.getId();
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wv_examContent != null) {
                            mSplitView.maximizePrimaryContent(0);
                            wv_examContent.loadDataWithBaseURL(paperUrl, context, "text/html", "UTF-8", null);
                            wv_subContent.setVisibility(View.GONE);
                            tv_subBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // Updated after the UI work is queued, so the isSame test above compared against the
            // previous question.
            curQuestion = question;
            isEnterFormNav = false;
            // Any audio from the previous question is stopped and its time display hidden.
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                tv_play.setText("");
                tv_play.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps question markup in the local head plus a script that calls __Exam_PaperInit on
     * document ready, using jQuery's $ loaded by headHtml. Composite stems get an extra
     * ui-question-4 wrapper, so the page sees the same structure as in the full paper.
     */
    protected String getHtmlWithHeadAndJS(boolean isComplex, String context) {
        if (isComplex) {
            return "<html>" +
                    "<head>" + headHtml + "</head>" +
                    "<body>" +
                    "<div class=\"ui-paper-wrapper\">" +
                    "<div class=\"ui-question ui-question-independency ui-question-4\">" + context + "</div>" +
                    "</div>" +
                    "<script type=\"text/javascript\">(function(){$(document).ready(function(){__Exam_PaperInit();});})();</script>" +
                    "</body>" +
                    "</html>";
        } else {
            return "<head>" + headHtml + "</head>" +
                    "<body>" +
                    "<div class=\"ui-paper-wrapper\">" + context + "</div>" +
                    "<script type=\"text/javascript\">(function(){$(document).ready(function(){__Exam_PaperInit();});})();</script>" +
                    "</body>";
        }
    }

    /**
     * Same markup as getHtmlWithHeadAndJS, but without the init script.
     */
    protected String getHtmlWithHead(boolean isComplex, String context) {
        if (isComplex) {
            return "<head>" + headHtml + "</head>" + "<body>" + "<div class=\"ui-paper-wrapper\">" +
                    "<div class=\"ui-question ui-question-independency ui-question-4\">" + context + "</div>" +
                    "</div>" + "</body>";
        } else {
            return "<head>" + headHtml + "</head>" + "<body>" + "<div class=\"ui-paper-wrapper\">" + context + "</div>" + "</body>";
        }
    }

    /**
     * Prefetches audio on a background thread. It scans every href in paperHtml ending in .mp3,
     * resolves it against paperUrl's folder, e.g. .../p/paper.html with a/1.mp3 gives
     * .../p/a/1.mp3, and hands files not yet in the mirror to the presenter. .m4a links are only
     * fetched on click.
     */
    protected void downloadAudios() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Document paper = Jsoup.parse(paperHtml);
                Elements elements = paper.getElementsByAttribute("href");
                for (int i = 0; i < elements.size(); i++) {
                    Element element = elements.get(i);
                    String audio = element.attr("href");
                    if (audio.endsWith(".mp3")) {
                        String url = paperUrl.substring(0, paperUrl.lastIndexOf("/") + 1) + audio;
                        String downloadPath = dirName + url.replace(scope, "");
                        File audioFile = new File(downloadPath);
                        if (isInsideDir(downloadPath) && !audioFile.exists()) {
                            audioFile.getParentFile().mkdirs();
                            mPresenter.downloadVideo(url, downloadPath, false);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Releases any previous player and timer, then prepares the file asynchronously. Playback, the
     * timer and the 00:00/duration text start in onPrepared. On completion the play icon returns
     * and the time display is hidden. If setDataSource throws, the exception is only printed.
     */
    public void startMediaPlayer(String path) {
        try {
            if (mMediaPlayer != null) {
                resetTimer();
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startTimer();
                            mMediaPlayer.start();
                            String text = dateFormat.format(0) + "/" + dateFormat.format(mMediaPlayer.getDuration());
                            tv_play.setText(text);
                            tv_play.setVisibility(View.VISIBLE);
                            tv_play.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audio_pause, 0, 0, 0);
                        }
                    });
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_play.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audio_play, 0, 0, 0);
                            String text = dateFormat.format(mMediaPlayer.getDuration()) + "/" + dateFormat.format(mMediaPlayer.getDuration());
                            tv_play.setText(text);
                            tv_play.setVisibility(View.GONE);
                        }
                    });
                }
            });

            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the position text every second, after a one-second delay. The Timer thread posts
     * to the UI thread because views and the player are touched there.
     */
    private void startTimer() {
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying() && tv_play != null) {
                            String text = dateFormat.format(mMediaPlayer.getCurrentPosition()) + "/" + dateFormat.format(mMediaPlayer.getDuration());
                            tv_play.setText(text);
                        }
                    }
                });
            }
        };
        mUpdateTimer = new Timer();
        // Each call creates a new Timer; only resetTimer cancels it, so the old timer must be
        // reset before starting again.
        mUpdateTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Stops the text timer and releases the player. Nulling both makes repeated calls, such as the
     * one from onDestroy, do nothing.
     */
    public void resetTimer() {
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer.purge();
            mUpdateTimer = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Subclasses fill the grid with one cell per question, using the computed column width.
     */
    protected abstract void setAdpater(int columnWidth, MyGridView gv_questions, ArrayList<QuestionInfo> questions);

    /**
     * Builds the question navigation dialog. Each group gets a title, then a header, divider and
     * grid of subs for each composite, added as they are met. The group's simple questions are
     * collected into one grid added after them, so composites appear before simple questions.
     * Columns are a ninth of the screen width, e.g. 1080 / 9 = 120 px.
     */
    protected void navQuestions(int itemWidth) {
        if (qGroups != null && qGroups.size() > 0) {
            boolean isGridView = false;
            LinearLayout.LayoutParams params;
            LayoutInflater inflater;
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int numColumns = 9;
            int screenHeight = dm.heightPixels;
            int screenWidth = dm.widthPixels;
            int columnWidth = screenWidth / numColumns;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.question_info, null);
            LinearLayout linear_question_info = view.findViewById(R.id.linear_question_info);
            for (QuestionGroup qGroup : qGroups) {
                TextView tv_group_title = new TextView(this);
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 15, 0, 15);
                tv_group_title.setText(qGroup.getTitle());
                tv_group_title.setTextSize(17.0f);
                tv_group_title.setLayoutParams(params);
                linear_question_info.addView(tv_group_title);
                ArrayList<QuestionInfo> questions = qGroup.getQuestions();
                MyGridView gv_questions = (MyGridView) inflater.inflate(R.layout.my_gridview, null);
                gv_questions.setColumnWidth(columnWidth);
                ArrayList<QuestionInfo> sub_questions = new ArrayList<>();
                for (QuestionInfo question : questions) {
                    // Holds the kind of the last question seen.
                    isGridView = question.isComplex();
                    if (!isGridView) {
                        sub_questions.add(question);
                    } else {
                        ArrayList<QuestionInfo> subs = question.getSubs();
                        MyGridView gv_subs = (MyGridView) inflater.inflate(R.layout.my_gridview, null);
                        gv_subs.setColumnWidth(columnWidth);
                        TextView tv_sub_title = new TextView(this);
                        View sub_line = new View(this);
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_HORIZONTAL;
                        params.setMargins(0, 15, 0, 0);
                        tv_sub_title.setTextColor(Color.parseColor(TV_SUB_TITLE_TEXT_COLOR));
                        tv_sub_title.setText(question.getLabel());
                        tv_sub_title.setGravity(Gravity.CENTER);
                        tv_sub_title.setLayoutParams(params);
                        tv_sub_title.setBackgroundResource(R.mipmap.sub_bg);
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                        params.setMargins(0, 0, 0, 10);
                        sub_line.setLayoutParams(params);
                        sub_line.setBackgroundColor(Color.parseColor(SUB_LINE_COLOR));
                        linear_question_info.addView(tv_sub_title);
                        linear_question_info.addView(sub_line);
                        setAdpater(columnWidth, gv_subs, subs);
                        linear_question_info.addView(gv_subs);
                    }
                }
                if (!sub_questions.isEmpty()) {
                    setAdpater(columnWidth, gv_questions, sub_questions);
                    linear_question_info.addView(gv_questions);
                }
            }

            builder.setView(view);
            qDialog = builder.create();
            qDialog.setCanceledOnTouchOutside(true);
            qDialog.show();
            WindowManager.LayoutParams pm = qDialog.getWindow().getAttributes();
            // Integer division makes this true from 10 questions on: 10 / 5 + 2 = 4 > 3, but 9 / 5
            // + 2 = 3. Larger papers get a dialog height of the screen minus three toolbar
            // heights; smaller ones keep the default height.
            if ((qsNum / 5) + 2 > 3) {
                pm.height = screenHeight - toolbar.getHeight() * 3;
            }
            pm.width = screenWidth;
            qDialog.getWindow().setAttributes(pm);
        }
    }

    /**
     * Blanks and destroys both WebViews and nulls the fields so the null-checked methods skip them
     * afterwards. resetTimer then releases the player before the superclass finishes.
     */
    @Override
    protected void onDestroy() {
        try {
            if (wv_examContent != null) {
                wv_examContent.clearHistory();
                wv_examContent.clearCache(true);
                wv_examContent.loadUrl("about:blank");
                wv_examContent.removeAllViews();
                wv_examContent.pauseTimers();
                wv_examContent.destroy();
                wv_examContent = null;
            }
            if (wv_subContent != null) {
                wv_subContent.clearHistory();
                wv_subContent.clearCache(true);
                wv_subContent.loadUrl("about:blank");
                wv_subContent.removeAllViews();
                wv_subContent.pauseTimers();
                wv_subContent.destroy();
                wv_subContent = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetTimer();
        super.onDestroy();
    }

    // The paper's own head is ignored and replaced by the local asset stylesheet and scripts
    private String replaceHeadHtml(String html) {
        // Returns the same three tags whatever html holds; they load the phone stylesheet, jQuery
        // and the phone paper script.
        return "<link href=\"file:///android_asset/paper/paper_cellphone.css\" rel=\"stylesheet\" type=\"text/css\"> \n"
                + "<script type=\"text/javascript\" src=\"file:///android_asset/scripts/jquery-3.6.0.min.js\"></script> \n"
                + "<script src=\"file:///android_asset/scripts/paper_cellphone.js\" type=\"text/javascript\"></script> ";
    }

    /**
     * False here; subclasses override it to take the pad branch in InitWvParams and skip
     * full-screen resizing in onPageFinished.
     */
    protected boolean isPad() {
        return false;
    }

    /**
     * Canonical paths resolve .. segments and symlinks before comparing. The separator is appended
     * to the base, so for a base of /sd/exam the path /sd/exam2/x is rejected. An IOException
     * counts as outside.
     */
    private boolean isInsideDir(String path) {
        try {
            String base = new File(dirName).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
