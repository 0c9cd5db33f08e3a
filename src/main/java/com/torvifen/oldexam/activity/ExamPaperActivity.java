/*
 * Runs a timed exam screen: it asks a presenter for the exam session, shows the paper HTML in one
 * or two WebViews, and lets the page's JavaScript call back through @JavascriptInterface methods
 * to save answers, manage image attachments, play audio and download files. Loading follows a
 * fixed chain: loadExamPaper, then loadExamPaperResult, then loadPaper, then loadPaperResult, then
 * loadExamAnswer (with loadExamAnswerResult only when answers are judged on the client), then
 * initUserAnswersResult, which shows the first question and starts the countdown. Answers live in
 * userAnswers as small JSON strings keyed by question id. Each answer is sent, signed with MD5,
 * when the user leaves its question, or it is kept in the local DAO while offline. Submitting
 * first flushes the pending answer and every stored offline answer, then asks the presenter to
 * finish the exam.
 */
package com.torvifen.oldexam.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.torvifen.R;
import com.torvifen.common.utils.ToastUtils;
import com.torvifen.oldexam.adapter.QuestionInfoAdapter;
import com.torvifen.oldexam.base.BaseBean;
import com.torvifen.oldexam.bean.ExamResultDetail;
import com.torvifen.oldexam.bean.FinishExamBean;
import com.torvifen.oldexam.bean.QuestionInfo;
import com.torvifen.oldexam.bean.WebViewJsObject;
import com.torvifen.oldexam.contract.ExamContract;
import com.torvifen.oldexam.dao.ExamResultDetailDao;
import com.torvifen.oldexam.dao.ExamResultDetailDaoImpl;
import com.torvifen.oldexam.okhttp.JsonCallback;
import com.torvifen.oldexam.presenter.ExamPresenter;
import com.torvifen.oldexam.utils.DialogUtils;
import com.torvifen.oldexam.utils.MD5Utils;
import com.torvifen.oldexam.utils.SDCardUtils;
import com.torvifen.oldexam.view.KeyboardLayout;
import com.torvifen.oldexam.view.MyGridView;
import com.torvifen.oldexam.view.SplitView;
import com.torvifen.utils.image.GlideEngine;
import com.rey.material.app.Dialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter reports back through the ExamContract.View callbacks below, and the question grid
 * reports clicks through onQuestionInfoClick; mPresenter1 is only assigned in setPresenter, and
 * onCreate reads it right after constructing ExamPresenter with this view.
 */
public class ExamPaperActivity extends PaperEBaseActivity implements ExamContract.View, QuestionInfoAdapter.QuestionInfoAdapterCallback {
    /**
     * Stays -1 until initUserAnswersResult converts the exam's leftTime from milliseconds, e.g.
     * 125000 ms gives 125; timerTasker lowers it once per second, and onResume submits only when
     * it is exactly 0.
     */
    private int leftSeconds = -1;
    private TextView tv_exam_timer;
    private int itemWidth;
    private String examName;
    private String examUrl;

    private boolean isSaveInstanceState = false;
    /**
     * Set true the first time the page asks for a stored answer through getUserAnswer; before
     * that, back and navigation simply close the screen instead of asking to submit.
     */
    private boolean examStarted = false;

    /**
     * Filled only for client-judged exams by loadExamAnswerResult; while it is null,
     * countTotalScore returns 0 and saveAnswer sends no locally computed score.
     */
    private LongSparseArray<AnswerObject> rightAnswers = null;

    /**
     * Maps question id to a JSON string such as {"answer":"AB","file":"a.jpg"} built by
     * putUserAnswer; it is null until initUserAnswersResult creates it, and its size gives the
     * answered count in checkSubmitPaper.
     */
    private LongSparseArray<String> userAnswers;

    /**
     * The first keyboard-hidden event (state -2) is ignored; every later one triggers save.
     */
    boolean FirstTime = true;

    /**
     * Exam session returned by the presenter: user exam data, base path, online flag, pending
     * answer and offline answers; it is null until loadExamPaperResult, and submitPaper does
     * nothing while it is null.
     */
    private WebViewJsObject jsObject;

    private ExamContract.Presenter mPresenter1;

    /**
     * Question id (as text) to a comma-separated list of uploaded attachment names, e.g.
     * "a.jpg,b.jpg"; uploads and getUserAnswer add to it, deletes trim it, and saveAnswer sends it
     * as "attach".
     */
    private Map<String,String> hasLoading = new HashMap<>();

    /**
     * Snapshot of the answer whose save request last got a server reply; onServiceError retries
     * with it and finishExamFail's offline save resends it.
     */
    private ExamResultDetail last;
    private ExamResultDetailDao detailDao;

    /**
     * Becomes true in loadExamPaperResult; until then a service error closes the screen with a
     * toast instead of offering a retry dialog.
     */
    private boolean loadexampaper_success;

    /**
     * One correct answer from the answer endpoint: question type, expected answer text and
     * full-mark score, compared by countAnswerScore.
     */
    private class AnswerObject {

        long questionId;

        int type;

        String answer;

        float score;

        public AnswerObject(long questionId, int type, String answer, float score) {
            this.questionId = questionId;
            this.type = type;
            this.answer = answer;
            this.score = score;
        }

        public long getQuestionId() {
            return questionId;
        }

        public int getType() {
            return type;
        }

        public String getAnswer() {
            return answer;
        }

        public float getScore() {
            return score;
        }
    }

    /**
     * Drives timerTasker once per second; removeTimeTasker clears its callbacks and sets it to
     * null.
     */
    private Handler timerHandler = new Handler();
    /**
     * Each run decrements first, so a run that starts at 1 reaches 0, submits and does not re-post
     * itself. The background colour is set once on entering the above-300 or the at-most-300 band
     * and is then overridden on every tick by red (30 s or less) or orange (under 300 s).
     */
    private Runnable timerTasker = new Runnable() {
        private boolean initSet = false;
        private boolean alertSet = false;

        @Override
        public void run() {
            leftSeconds--;
            // Time is up: the answers are saved and the paper is submitted as final, and returning
            // here skips the re-post, which stops the countdown.
            if (leftSeconds <= 0) {
                TimeOverSubmitPager();
                return;
            }

            if (leftSeconds <= 300) {
                if (!alertSet) {
                    tv_exam_timer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    alertSet = true;
                }
                // Exactly one tick has 3 seconds left, so this warning toast appears once.
                if (leftSeconds == 3) {
                    ToastUtils.showToastInUIQueue("考试时间已到，将自动提交试卷");
                }
            } else {
                if (!initSet) {
                    tv_exam_timer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    initSet = true;
                }
            }

            // Formats as m:ss, e.g. 65 gives minute 1 and second 5, shown as "1:05"; 600 gives
            // "10:00".
            int minute = leftSeconds / 60;
            int second = leftSeconds % 60;
            if (second < 10) {
                tv_exam_timer.setText(minute + ":0" + second);
            } else {
                tv_exam_timer.setText(minute + ":" + second);
            }
            if (leftSeconds <= 30) {
                tv_exam_timer.setBackgroundColor(getResources().getColor(R.color.red_text));
            } else if (minute <= 4) {
                tv_exam_timer.setBackgroundColor(getResources().getColor(R.color.orange_text_color));
            }

            // Re-posted before the layout change below so the countdown continues even if that
            // change fails.
            timerHandler.postDelayed(this, 1000);

            // Lifts tv_play above the timer badge: the bottom margin is the timer's height plus 5
            // and the right margin is 10.
            int timerWidth = tv_exam_timer.getHeight() + 5;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv_play.getLayoutParams();
            params.setMargins(0, 0, 10, timerWidth);
            tv_play.setLayoutParams(params);
        }
    };

    /**
     * Message 0 shows a full-screen popup on first use, when the "33" preference flag is unset;
     * tapping its image loads the paper, stores the flag so the popup is skipped next time, and
     * closes the popup.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ViewGroup contentView = (ViewGroup) getLayoutInflater().inflate(R.layout
                        .exam_paper_popup, null);
                PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.MATCH_PARENT, true);

                ImageView imageView = (ImageView) contentView.findViewById(R.id.popup_image3);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadExamPaper(examUrl, scope, 0, null);
                        setUserExamed("33");
                        popup.dismiss();
                    }
                });

                popup.showAtLocation(wv_examContent, Gravity.CENTER, 0, 0);
            }
        }
    };

    /**
     * Reads the exam name, paper URL and scope from the intent, creates the presenter, binds both
     * WebView panes with their previous/next arrows, and then either loads the paper at once or
     * waits for the first-use popup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.splitview_paper);
        examName = getIntent().getStringExtra("examName");
        setTitleAndBackspace(examName);
        examUrl = getIntent().getStringExtra("url");
        scope = getIntent().getStringExtra("scope");
        new ExamPresenter(this);
        setParentPresenter(mPresenter1);

        mSplitView = findViewById(R.id.split_view);

        View view = findViewById(R.id.wv_exam_content);
        wv_examContent = (WebView) view.findViewById(R.id.webview);
        imgContentPre = (ImageView) view.findViewById(R.id.img_pre);
        imgContentNext = (ImageView) view.findViewById(R.id.img_next);

        view = findViewById(R.id.wv_sub_ontent);
        wv_subContent = (WebView) view.findViewById(R.id.webview);
        imgSubContentPre = (ImageView) view.findViewById(R.id.img_pre);
        imgSubContentNext = (ImageView) view.findViewById(R.id.img_next);

        tv_subBar = (TextView) findViewById(R.id.tv_sub_bar);
        tv_play = (TextView) findViewById(R.id.tv_play_show);
        tv_exam_timer = (TextView) findViewById(R.id.tv_exam_timer);
        toolbar = (Toolbar) findViewById(com.edu.jgxl.R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_take_exam);
        detailDao = new ExamResultDetailDaoImpl(this);

        // A pad, or a user whose flag is already stored, loads the paper directly; otherwise the
        // popup is shown after a 1 second delay and starts the load itself.
        if (userHasExamed("33") || isPad()) {
            loadExamPaper(examUrl, scope, 0, null);
        } else {
            popupHandler.sendEmptyMessageDelayed(0, 1000);
        }

        // Devices whose model name starts with "mi 2", ignoring case, get software rendering on
        // both WebViews.
        String model = Build.MODEL;
        if (model != null && model.toLowerCase().startsWith("mi 2")) {
            wv_examContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            wv_subContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The secondary pane and its bar start hidden; pages for complex questions are the ones
        // whose attachment callbacks go to wv_subContent.
        wv_subContent.setVisibility(View.GONE);
        tv_subBar.setVisibility(View.GONE);

        initClickEvent();
    }

    /**
     * Wires the toolbar back arrow, the question navigator, the submit item and the keyboard
     * listener; returning false from the menu listeners leaves the click unconsumed.
     */
    private void initClickEvent() {

        toolbar.setNavigationIcon(R.mipmap.ic_fold_line_left_white);
        toolbar.setNavigationOnClickListener(view -> {
            // Once the exam has started, leaving goes through the submit confirmation; before that
            // the screen closes and returns RESULT_CODE_REFRESH_EXAM so the caller refreshes.
            if (examStarted) {
                checkSubmitPaper();
            } else {
                setResult(ExamEBaseActivity.RESULT_CODE_REFRESH_EXAM);
                removeTimeTasker();
                resetTimer();
                finish();
            }
        });

        toolbar.getMenu().findItem(R.id.menu_nav2).setOnMenuItemClickListener(item -> {
            navQuestions(itemWidth);

            return false;
        });

        toolbar.getMenu().findItem(R.id.menu_submit).setOnMenuItemClickListener(item -> {
            // save() runs first so the answer being edited is recorded before checkSubmitPaper
            // counts the unanswered questions.
            save();
            checkSubmitPaper();

            return false;
        });

        KeyboardLayout layout = findViewById(R.id.keyboardLayout);
        if (layout != null){
            layout.setOnKeyBoardStateChangeListener(state -> {
                if (state == -2) {
                    if (FirstTime) {

                        FirstTime = false;
                    } else {
                        save();
                    }
                }
            });
        }
    }

    /**
     * Shows the loading dialog and asks the presenter for the exam session. op 0 is a plain load;
     * onServiceError retries with op 1, 2 or 3 plus the answer to resend, and loadExamPaperResult
     * branches on jsObject.type 0 to 3.
     */
    private void loadExamPaper(String url, String scope, int op, ExamResultDetail last) {
        showLoading();
        mPresenter1.loadExamPaper(url, scope, op, last);
    }

    /**
     * Called by the timer and by onResume; it saves the current answer and then submits with
     * isfinal true.
     */
    private void TimeOverSubmitPager() {
        save();
        submitPaper(true);
    }

    private void loadPaper(String paperUrl, String scope) {
        mPresenter1.loadPaper(paperUrl, scope);
    }

    /**
     * Reads the boolean stored under the given key in the "userexam" preferences; any exception
     * yields false, which makes the first-use popup appear.
     */
    private boolean userHasExamed(String loginname) {
        try {
            SharedPreferences sp = getSharedPreferences("userexam", Context.MODE_PRIVATE);
            return sp.getBoolean(loginname, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * commit() writes synchronously, so the flag is stored before the popup closes.
     */
    private void setUserExamed(String loginname) {
        try {
            SharedPreferences sp = getSharedPreferences("userexam", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();
            ed.putBoolean(loginname, true);
            ed.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /*****************************加载答案**************************************/
    /**
     * 从服务器加载考试答案
     */
    private void loadExamAnswer() {
        // Client-judged exams first fetch the correct answers, and loadExamAnswerResult then calls
        // initUserAnswers, so both branches end in initUserAnswers.
        if (jsObject.getUserExam().clientJudge) {
            String url = jsObject.basePath + "/student/exam/answer/" + jsObject.getUserExam().userExamId;
            mPresenter1.loadExamAnswer(url);
        } else {
            initUserAnswers();
        }
    }
    /**
     * 从服务器加载用户考试中所有用户答案
     */
    private void initUserAnswers() {
        // The URL is basePath + "/student/exam/myanswer/list/" + userExamId; the reply arrives in
        // initUserAnswersResult.
        String url = jsObject.basePath + "/student/exam/myanswer/list/" + jsObject.getUserExam().userExamId;
        mPresenter1.initUserAnswers(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The question navigation dialog is closed on any configuration change and is not reopened
        // automatically.
        super.onConfigurationChanged(newConfig);

        if (qDialog != null && qDialog.isShowing())
            qDialog.dismiss();
    }

    /**
     * The adapter gets the shared userAnswers map and this activity as its click callback, so grid
     * taps arrive in onQuestionInfoClick.
     */
    @Override
    protected void setAdpater(int itemWidth, MyGridView mGridView, ArrayList<QuestionInfo> qList) {
        mGridView.setAdapter(new QuestionInfoAdapter(ExamPaperActivity.this, itemWidth, userAnswers, qList, ExamPaperActivity
                .this));
    }

    /**
     * During the exam, back is consumed. If the main WebView shows about:blank it opens the submit
     * confirmation; otherwise it returns to the paper view, which is the full HTML on a tablet or
     * the current question on a phone. Before the exam starts, back closes the screen with the
     * refresh result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (examStarted) {
                if (jsObject.isTablet()) {

                    if (wv_examContent.getUrl().contains("about:blank"))
                        checkSubmitPaper();
                    else
                        wv_examContent.loadDataWithBaseURL(scope, paperHtml, "text/html", "UTF-8", null);
                } else {
                    if (wv_examContent.getUrl().contains("about:blank"))
                        checkSubmitPaper();
                    else{
                        setWebViewContent(paperUrl, curQuestion);
                    }
                }

                return true;
            } else {
                setResult(ExamEBaseActivity.RESULT_CODE_REFRESH_EXAM);
                removeTimeTasker();
                resetTimer();
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bridge methods are called by the page's JavaScript on a WebView background thread, which is
     * why the methods that touch views below post their work with runOnUiThread.
     */
    @JavascriptInterface
    public boolean isTablet() {
        return jsObject.isTablet();
    }

    @JavascriptInterface
    public boolean hasPainerApp() {
        // querySupportIntent always returns false, so the page is always told that no painter app
        // is available.
        return querySupportIntent();
    }

    /**
     * On a pad the id sent by the page becomes currentAttachQuestionId, which the upload and
     * delete callbacks key on; on a phone the id set earlier is kept. Either way the gallery
     * picker opens.
     */
    @JavascriptInterface
    public void enterPainterApp(String qid) {
        if (isPad()) {
            currentAttachQuestionId = qid;
            qid = currentAttachQuestionId.substring(2);
        } else {
            qid = currentAttachQuestionId;
        }

        choisePhotoType();
    }

    /**
     * Opens a single-image gallery picker with compression at quality 60 and a minimum compress
     * size of 100. The compressed path is preferred, falling back to the original path, and is
     * passed to submitAttach. Cancelling does nothing.
     */
    public void choisePhotoType() {
        PictureSelector.create(ExamPaperActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isGif(false)
                .isEnableCrop(false)
                .rotateEnabled(false)
                .freeStyleCropEnabled(true)
                .setCircleStrokeWidth(2)
                .isCompress(true)
                .compressQuality(60)
                .cutOutQuality(60)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .theme(R.style.picture_WeChat_style)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            String cpath = result.get(0).getCompressPath();
                            String path = TextUtils.isEmpty(cpath)
                                    ? result.get(0).getPath() : cpath;
                            submitAttach(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Removes imgName from the current question's attachment list. For example, "a.jpg,b.jpg"
     * minus "b.jpg" becomes "a.jpg", and a lone "a.jpg" becomes empty. A leftover of exactly one
     * character is also treated as empty, and an empty list drops the map key. The page is then
     * told the new list through __uploadedCallBack in whichever pane shows the question.
     */
    @JavascriptInterface
    public void deleteAttachFile(String qid, String imgName) {
        runOnUiThread(() -> {
            String value = hasLoading.get(currentAttachQuestionId);
            if (value == null) {
                value = "";
            }
            if (value.startsWith(imgName)) {
                value = value.replace(imgName, "");
            } else {
                value = value.replace("," + imgName, "");
            }
            if (value.length() == 1) {
                value = "";
            }
            if (TextUtils.isEmpty(value)) {
                hasLoading.remove(currentAttachQuestionId);
            } else {
                hasLoading.put(currentAttachQuestionId, value);
            }
            if (!curQuestion.isComplex()) {
                wv_examContent.loadUrl("javascript:__uploadedCallBack('" + currentAttachQuestionId + "','" + value + "','" + scope
                        + "')");
            } else {
                wv_subContent.loadUrl("javascript:__uploadedCallBack('" + currentAttachQuestionId + "','" + value + "','" + scope +
                        "')");
            }
        });
    }

    /**
     * Relative URLs are prefixed with the scope minus "/exam". A URL that starts with "/exam/" is
     * instead mapped into the local exam directory: substring(5) keeps the slash, so
     * "/exam/img/a.png" becomes dir + "/img/a.png".
     */
    @JavascriptInterface
    public void viewAttachImage(String url, String qid, String imgName) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = this.scope.replace("/exam", "") + url;
        }

        if (url.startsWith("/exam/")) {
            String file = url.substring(5);
            url = SDCardUtils.SDPath(this, "exam") + file;

            // When an "=" follows the last slash, the text between them is cut out, e.g.
            // ".../img/get?f=a.png" becomes ".../img/a.png".
            int s = url.indexOf("=");
            int e = url.lastIndexOf("/");

            if (url.indexOf("=") > 0 && s > e) {
                url = url.replace(url.substring(e + 1, s + 1), "");
            }
        }

        String finalUrl = url;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pushSingleImagePopupWindow(finalUrl, qid, imgName);
            }
        });
    }

    /**
     * The audio name is resolved against the paper URL's folder, e.g. ".../p/paper.html" with
     * "a.mp3" gives ".../p/a.mp3". Only .mp3 and .m4a files are handled. A cached copy under
     * dirName, keyed by the URL with the scope removed, is played directly; otherwise the
     * presenter downloads it.
     */
    @JavascriptInterface
    public void playExamAudio(String audio) {
        String url = paperUrl.substring(0, paperUrl.lastIndexOf("/") + 1) + audio;
        if (url.endsWith(".mp3") || url.endsWith(".m4a")) {
            String path = dirName + ("" + url).replace(scope, "");
            File file = new File(path);
            if (file.exists()) {
                startMediaPlayer(path);
            } else {
                mPresenter1.downloadVideo(url, path, true);
            }
        }
    }

    /**
     * Saves a page-named attachment into the exam directory. Nothing happens when that directory
     * is unavailable, or when the name would resolve outside it, e.g. "../x".
     */
    @JavascriptInterface
    public void downloadAttachFile(String url, String name) {
        if (url.startsWith("/exam")) {
            url = this.scope.replace("/exam", "") + url;
        }

        String path = SDCardUtils.SDPath(this, "exam");
        if (path == null) {
            return;
        }

        String baseDir = path;
        path += name;

        if (!isInsideDir(baseDir, path)) {
            return;
        }

        mPresenter1.downloadAttachFile(url, path);
    }

    /**
     * Compares canonical paths and appends a separator to the base, so "/data/exam2/f" is rejected
     * for the base "/data/exam"; any IOException rejects the path.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void setTop(int h) {
        top = h;
    }

    /**
     * The unanswered count is qsNum minus the answered entries, e.g. 20 questions with 17 answers
     * gives 3 in the prompt; with qsNum 0 or every question answered it asks a plain confirmation.
     * Confirming submits with isfinal false.
     */
    public void checkSubmitPaper() {
        int size = 0;
        if (qsNum > 0) {
            if (userAnswers != null) {
                size = qsNum - userAnswers.size();
            } else {
                size = qsNum;
            }
        }

        DialogUtils.showDialog(this, "提醒", size > 0 ? ("还有" + size + "道题目未作答，继续提交？") : "确认提交试卷吗？", "确定", "取消", new DialogUtils.OnDialogListener2
                () {
            @Override
            public void onPositiveActionClicked(Dialog dialog) {
                runOnUiThread(() -> submitPaper(false));
            }

            @Override
            public void onNegativeActionClicked(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Closes the question dialog, reloads the offline answers from the DAO, and uses the first one
     * when no answer is pending. A pending non-empty answer starts saveAnswer with isfinal true,
     * which resends the remaining offline answers and then calls finishExam; with nothing to send,
     * finishExam runs directly. This method's isfinal travels as saveAnswer's force argument.
     */
    public void submitPaper(boolean isfinal) {
        if (qDialog != null && qDialog.isShowing()) {
            qDialog.dismiss();
        }

        if (jsObject == null) {
            return;
        }

        jsObject.offlineAnswers = detailDao.listAnswerByUserExamId(jsObject.getUserExam().userExamId, false);
        if (jsObject.lastUserSaveAnswer == null) {
            if (jsObject.offlineAnswers.size() > 0) {
                jsObject.lastUserSaveAnswer = jsObject.offlineAnswers.get(0);
            }
        }
        if (jsObject.lastUserSaveAnswer != null && !TextUtils.isEmpty(jsObject.lastUserSaveAnswer.getAnswer())) {
            saveAnswer(jsObject.lastUserSaveAnswer, true, isfinal);
        } else {
            finishExam(isfinal);
        }
    }

    /**
     * Client-judged exams compute totalScore on the device before the presenter sends it. The
     * timer is removed first, so no tick can trigger a second submission.
     */
    private void finishExam(boolean isfinal) {
        if (jsObject.getUserExam().clientJudge) {
            jsObject.totalScore = countTotalScore();
        }

        removeTimeTasker();

        mPresenter1.finishExam(jsObject, isfinal);
    }


    /*****************************计算总得分分数************************************/
    private float countTotalScore() {
        // Sums only the answered questions that have a known correct answer, e.g. a correct single
        // choice worth 2 plus a wrong multiple choice gives 2. A missing "answer" field becomes
        // the text "null" through the string concatenation.
        float totalScore = 0;

        if (rightAnswers == null || userAnswers == null) {
            return 0;
        }

        for (int i = 0; i < userAnswers.size(); i++) {
            long qid = userAnswers.keyAt(i);
            String sua = "" + ((Map) JSON.parse(userAnswers.get(qid))).get("answer");

            AnswerObject ao = rightAnswers.get(qid);
            if (ao != null) {
                totalScore += countAnswerScore(ao, sua);
            }
        }

        return totalScore;
    }

    /****************************计算单题得分********************************************/
    private float countAnswerScore(AnswerObject ao, String sua) {
        int type = ao.getType();
        // 1: single choice, 2: multiple choice; other types score 0
        if (type != 1 && type != 2) {
            return 0;
        }

        boolean rst = false;
        String answer = ao.getAnswer();
        if (type == 1) {
            rst = answer.equals(sua);
            return rst ? ao.getScore() : 0;
        } else {
            if (answer.length() == sua.length()) {
                for (int j = 0; j < sua.length(); j++) {
                    char item = sua.charAt(j);
                    answer = answer.replace("" + item, "");
                }
                if (answer.length() == 0) {
                    rst = true;
                }
            } else {
                rst = false;
            }
            return rst ? ao.getScore() : 0;
        }
    }

    /*************************保存单个题答案*********************************************/
    private void saveAnswer(ExamResultDetail ua, boolean isfinal, boolean force) {
        if(ua==null){
            return;
        }
        if (!jsObject.online && !isfinal) {
            detailDao.saveOrUpdateAnswer(jsObject.getUserExam().userExamId, ua.getPaperSuitQuestionId(),
                    ua.getQuestionId(), ua.getAnswer(), false);
        } else {
            if (jsObject.getUserExam().clientJudge) {
                if (rightAnswers != null) {
                    AnswerObject ao = rightAnswers.get(ua.getQuestionId());
                    if (ao != null) {
                        float score = countAnswerScore(ao, ua.getAnswer());
                        ua.setScore(score);
                        // The answer is marked right only when it earns the full score for its
                        // question.
                        if (score == ao.getScore()) {
                            ua.setRight(true);
                        } else {
                            ua.setRight(false);
                        }
                    }
                }
            }


            PostRequest request = OkGo.post(jsObject.basePath + "/student/exam/myanswer/newSave/" + jsObject.getUserExam().userExamId + "/" + ua.getQuestionId())
                    .params("psqId", ua.getPaperSuitQuestionId() + "")
                    .params("answer", ua.getAnswer());
            // A missing right flag is sent as "false" and a missing score as "0", so both
            // parameters are always present.
            if (ua.getRight() != null) {
                request.params("right", ua.getRight() + "");
            } else {
                request.params("right", "false");
            }

            if (ua.getScore() != null) {
                request.params("score", ua.getScore() + "");
            } else {
                request.params("score", "0");
            }
            String qid = ua.getQuestionId()+"";
            if(hasLoading.containsKey(qid) && !TextUtils.isEmpty(hasLoading.get(qid))){
                request.params("attach",hasLoading.get(qid));
            }
            request.params("questionId", ua.getQuestionId());
            request.params("stime",System.currentTimeMillis()+"");

            // The signing key is the question id followed by userExamId, e.g. 42 and "ab7" give
            // "42ab7". The sorted-parameter text plus "&key=" and that key is MD5-hashed and added
            // as "m" after signing, so "m" is not part of its own input.
            String key = ua.getQuestionId() + jsObject.getUserExam().userExamId;

            String md = MD5Utils.sign(request.getParams().urlParamsMap)+"&key="+key;
            md = MD5Utils.encodeMD5String(md);

            request.params("m", md);

            // A snapshot is needed because ua is often jsObject.lastUserSaveAnswer, which SaveItem
            // and the callback below overwrite while the request is in flight.
            final ExamResultDetail o = new ExamResultDetail();
            o.setAnswer(ua.getAnswer());
            o.setId(ua.getId());
            o.setQuestionId(ua.getQuestionId());
            o.setRight(ua.getRight());
            o.setScore(ua.getScore());
            o.setUserExamId(ua.getUserExamId());
            o.setPaperSuitQuestionId(ua.getPaperSuitQuestionId());

            request.execute(new JsonCallback<BaseBean>(BaseBean.class) {
                @Override
                public void onSuccess(BaseBean value, Call call, Response response) {
                    // Every server reply records the snapshot as last and copies the latest values
                    // passed to SaveItem into the pending answer.
                    closeLoading();

                    last = o;
                    if (jsObject.lastUserSaveAnswer == null) {
                        jsObject.lastUserSaveAnswer = new ExamResultDetail();
                    }

                    if (jsObject.qId != 0) {
                        jsObject.lastUserSaveAnswer.setQuestionId(jsObject.qId);
                        jsObject.lastUserSaveAnswer.setPaperSuitQuestionId(jsObject.psqId);
                        jsObject.lastUserSaveAnswer.setAnswer(jsObject.answer);
                        jsObject.lastUserSaveAnswer.setUserExamId(jsObject.getUserExam().userExamId);
                    }

                    // On success, this question's offline row is deleted and the list reloaded.
                    // During a final save each success sends the next offline answer, so two
                    // stored rows lead to three requests, and only then finishExam.
                    if (value.success) {

                        if (jsObject.offlineAnswers != null && jsObject.offlineAnswers.size() > 0) {
                            detailDao.delete(o.getUserExamId(), o.getQuestionId());

                            jsObject.offlineAnswers = detailDao.listAnswerByUserExamId(jsObject.getUserExam().userExamId, false);
                        }

                        if (isfinal) {
                            if (jsObject.offlineAnswers != null && jsObject.offlineAnswers.size() > 0) {
                                saveAnswer(jsObject.offlineAnswers.get(0), true, force);
                            } else {
                                finishExam(force);
                            }
                        }
                    } else {
                        // A rejected answer either closes the screen (force) or is stored offline
                        // and reported through the service-error dialog.
                        if (force) {
                            removeTimeTasker();
                            resetTimer();
                            finish();
                        } else {
                            detailDao.saveOrUpdateAnswer(jsObject.getUserExam().userExamId,
                                    o.getPaperSuitQuestionId(), o.getQuestionId(), o.getAnswer(), false);

                            onServiceError(jsObject, isfinal ? "finalSave" : "save", last, value.errMsg);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A network failure with force still finishes the exam; otherwise the answer
                    // is kept offline and the network dialog is shown.
                    if (force) {
                        finishExam(true);
                    } else {
                        detailDao.saveOrUpdateAnswer(jsObject.getUserExam().userExamId,
                                o.getPaperSuitQuestionId(), o.getQuestionId(), o.getAnswer(), false);

                        onNetworkError(isfinal ? "finalSave" : "save");
                    }
                }
            });
        }
    }

    /**
     * Called by the page with the question id, the paper-suit question id and the answer text; the
     * ids must be numeric or parseLong throws. The escaped answer updates userAnswers, keeping any
     * attachments, and an empty answer removes the entry. When the page has moved to another
     * question, the previous pending answer is sent first, so each answer goes to the server when
     * its question is left or on submit.
     */
    @JavascriptInterface
    public void SaveItem(String qid, String psqId, String ansv) {
        ansv = htmlEscape(ansv);

        jsObject.qId = Long.parseLong(qid);
        jsObject.psqId = Long.parseLong(psqId);
        jsObject.answer = ansv;

        if (jsObject.qId != 0) {
            if (TextUtils.isEmpty(ansv)) {
                userAnswers.remove(jsObject.qId);
            } else {
                if (hasLoading.containsKey(qid)){
                    putUserAnswer(jsObject.qId,ansv,hasLoading.get(qid));
                }else{
                    putUserAnswer(jsObject.qId,ansv,"");
                }
            }
        }

        if (jsObject.lastUserSaveAnswer != null && jsObject.lastUserSaveAnswer.getQuestionId() != jsObject.qId) {
            saveAnswer(jsObject.lastUserSaveAnswer, false, false);
        }

        if (jsObject.lastUserSaveAnswer == null) {
            jsObject.lastUserSaveAnswer = new ExamResultDetail();
        }

        if (jsObject.qId != 0) {
            jsObject.lastUserSaveAnswer.setQuestionId(jsObject.qId);
            jsObject.lastUserSaveAnswer.setPaperSuitQuestionId(jsObject.psqId);
            jsObject.lastUserSaveAnswer.setAnswer(ansv);
            jsObject.lastUserSaveAnswer.setUserExamId(jsObject.getUserExam().userExamId);
        }
    }

    /********************************服务器出错*************************************/
    private void onServiceError(WebViewJsObject jsObject, final String when, final ExamResultDetail exam, String smsg) {
        if (TextUtils.isEmpty(smsg)) {
            smsg = "网络服务发生错误！";
        }

        if (when.equals("finalSave") || when.equals("submit")) {
            smsg += "已答题目的答案暂存在客户端中！";

            if (jsObject.getUserExam().suspendContinue) {
                smsg += "该考试支持续考，您可以选择\"退出\"后，通过\"继续考试\"功能重新提交！";
            }
        }

        if (!loadexampaper_success) {
            ToastUtils.showToast(this, R.string.request_data_from_svr_suspend);
            removeTimeTasker();
            resetTimer();
            finish();
        } else {
            if (wv_examContent == null) {
                return;
            }

            final String tip = smsg;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isSaveInstanceState && !isDestroyed()) {
                        try {
                            String actionTextB = getString(R.string.str_cancel);
                            String actionTextD = when.equals("save") ? actionTextB : getString(R.string.exit_label);

                            DialogUtils.showDialog(ExamPaperActivity.this, "提示", tip, getString(R.string.retry_label),
                                    actionTextD, new DialogUtils.OnDialogListener2() {
                                        @Override
                                        public void onPositiveActionClicked(Dialog dialog) {
                                            if (when.equals("save")) {
                                                loadExamPaper(examUrl, scope, 1, exam);
                                            } else if (when.equals("finalSave")) {
                                                loadExamPaper(examUrl, scope, 2, exam);
                                            } else if (when.equals("submit")) {
                                                loadExamPaper(examUrl, scope, 3, exam);
                                            }
                                        }

                                        @Override
                                        public void onNegativeActionClicked(Dialog dialog) {
                                            if (!when.equals("save")) {
                                                removeTimeTasker();
                                                resetTimer();
                                                finish();
                                            }
                                        }
                                    });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /********************************************网络异常*****************************************/
    private void onNetworkError(final String when) {
        if (isDestroyed()) {
            return;
        }

        String tip = "";
        if (when.equals("save")) {
            tip = "连接网络失败， 您是否进入离线考试模式？";
        } else {
            tip = "连接网络失败！" + "您回答的问题已被暂存在客户端中，请检查您的网络条件后重试！";
            if (jsObject.getUserExam().suspendContinue) {
                tip += "该考试支持续考，您也可以选择\"退出\"后，通过\"继续考试\"功能重新提交！";
            }
        }

        if (wv_examContent == null) {
            return;
        }

        final String fTip = tip;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isSaveInstanceState && !isDestroyed()) {
                    try {
                        String actionTextB = "";
                        String actionTextD = "";

                        if (when.equals("save")) {
                            actionTextB = getString(R.string.str_ok);
                            actionTextD = getString(R.string.retry_label);
                        } else {
                            actionTextB = getString(R.string.retry_label);
                            actionTextD = getString(R.string.exit_label);
                        }

                        DialogUtils.showDialog(ExamPaperActivity.this, "提示", fTip, getString(R.string.retry_label),
                                actionTextD, new DialogUtils.OnDialogListener2() {
                                    @Override
                                    public void onPositiveActionClicked(Dialog dialog) {
                                        if (when.equals("save")) {
                                            jsObject.online = false;
                                        } else if (when.equals("finalSave")) {
                                            saveAnswer(jsObject.lastUserSaveAnswer, true, false);
                                        } else if (when.equals("submit")) {
                                            finishExam(false);
                                        }
                                    }

                                    @Override
                                    public void onNegativeActionClicked(Dialog dialog) {
                                        if (when.equals("save")) {
                                            saveAnswer(jsObject.lastUserSaveAnswer, false, false);
                                        } else {
                                            setResult(ExamEBaseActivity.RESULT_CODE_REFRESH_EXAM);
                                            removeTimeTasker();
                                            resetTimer();
                                            finish();
                                        }
                                    }
                                });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void toastInfo(String info) {
        ToastUtils.showToast(info);
    }

    /**
     * Used by the page and by the feedback button; it throws a NullPointerException if called
     * before jsObject is loaded.
     */
    @JavascriptInterface
    public String getUserExamId() {
        return jsObject.getUserExam().userExamId;
    }

    /**
     * The page calls this per question to restore answers, which also marks the exam as started. A
     * stored "file" list is copied into hasLoading so that later saves send the attachments again.
     * It returns null until the answers have loaded, and a non-numeric qid throws.
     */
    @JavascriptInterface
    public String getUserAnswer(String qid) {
        examStarted = true;

        if (userAnswers == null) {
            return null;
        }

        String ret = userAnswers.get(new Long(qid));
        if(!TextUtils.isEmpty(ret)&&!"null".equals(ret)){
            String file = "" + ((Map)JSON.parse(ret)).get("file");
            if(!TextUtils.isEmpty(file)&&!"null".equals(file)){
                hasLoading.put(qid,file);
            }
        }

        return ret;
    }

    /**
     * Request 0 is the result screen started by finishExamResult: when it returns, this screen
     * closes with the refresh result whatever the result code. Request 101 passes the returned
     * "file.path.single" path to the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            setResult(ExamEBaseActivity.RESULT_CODE_REFRESH_EXAM);

            finish();
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                submitAttach(data.getStringExtra("file.path.single"));
            }
        }
    }

    @Override
    protected void onStop() {
        // Stops any page load in the main WebView when the screen stops.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wv_examContent.stopLoading();
            }
        });

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // WebView settings are restored here after onPause disabled JavaScript, and clearing
        // isSaveInstanceState lets error dialogs appear again.
        super.InitWvParams();

        isSaveInstanceState = false;

        // Time that ran out while paused (exactly 0, not the initial -1) submits on return.
        if (leftSeconds == 0) {
            TimeOverSubmitPager();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        super.setJavaScriptEnabled2False();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the error dialogs skip showing once the activity state has been saved.
        isSaveInstanceState = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Uploads the file with userExamId to scope + "/oss/attaches/upload". A success reply's
     * tmpFileName is appended to the current question's list, e.g. "a.jpg" plus "b.jpg" gives
     * "a.jpg,b.jpg". The answer JSON is rebuilt with that list while its existing answer text is
     * kept, and the page is notified. A reply with success false changes nothing, and malformed
     * JSON is only logged.
     */
    private void submitAttach(String path) {
        StringBuffer showFile = new StringBuffer();
        OkGo.post(this.scope + "/oss/attaches/upload")
                .params("file", new File(path))
                .params("userExamId", jsObject.getUserExam().userExamId)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        try {
                            disMissLoadingDialog();
                            JSONObject s = new JSONObject(response);
                            boolean success = s.getBoolean("success");
                            if (success) {

                                String tmp = s.getString("tmpFileName");
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                showFile.append(tmp);
                                                String value = tmp;
                                                if (hasLoading != null && hasLoading.get(currentAttachQuestionId) != null) {
                                                    hasLoading.put(currentAttachQuestionId, hasLoading.get(currentAttachQuestionId) + "," + value);
                                                } else {
                                                    hasLoading.put(currentAttachQuestionId, value);
                                                }
                                                value = hasLoading.get(currentAttachQuestionId);
                                                if (userAnswers != null && userAnswers.get(Long.valueOf(currentAttachQuestionId)) != null) {
                                                    putUserAnswer(Long.valueOf(currentAttachQuestionId), "" + ((Map) JSON.parse(userAnswers.get(Long.valueOf(currentAttachQuestionId)))).get("answer"), value);
                                                } else {
                                                    putUserAnswer(Long.valueOf(currentAttachQuestionId), "", value);
                                                }
                                                if (curQuestion.isComplex()) {
                                                    wv_subContent.loadUrl("javascript:__uploadedCallBack('" + currentAttachQuestionId + "','" + value +
                                                            "','" + scope + "')");
                                                } else {
                                                    wv_examContent.loadUrl("javascript:__uploadedCallBack('" + currentAttachQuestionId + "','" + value + "','" + scope + "')");
                                                }
                                            }
                                        }
                                );
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Full-screen, right-aligned dialog with 0.5 dim that shows the image through Glide. Tapping
     * the background or the back icon closes it; delete removes imgName from the current
     * question's list, as deleteAttachFile does, notifies the page and then closes.
     */
    public void pushSingleImagePopupWindow(String imgUrl, final String qid, final String imgName) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_view_attach_single_image_exam);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getAttributes().dimAmount = 0.5f;

        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        Glide.with(this).load(imgUrl).into(img);

        dialog.findViewById(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String value = hasLoading.get(currentAttachQuestionId);
                        if (value == null) {
                            value = "";
                        }
                        if (value.startsWith(imgName)) {
                            value = value.replace(imgName, "");
                        } else {
                            value = value.replace("," + imgName, "");
                        }
                        if (value.length() == 1) {
                            value = "";
                        }
                        if (TextUtils.isEmpty(value)) {
                            hasLoading.remove(currentAttachQuestionId);
                        } else {
                            hasLoading.put(currentAttachQuestionId, value);
                        }

                        if (!curQuestion.isComplex()) {
                            wv_examContent.loadUrl("javascript:__uploadedCallBack('" + currentAttachQuestionId + "','" + value + "','" + scope + "')");
                        } else {
                            wv_subContent.loadUrl("javascript:__uploadedCallBack('" + currentAttachQuestionId + "','" + value + "','" + scope + "')");
                        }

                        dialog.cancel();
                    }
                });
            }
        });

        dialog.show();
    }

    /**
     * Removes &, ', " and backslashes and turns < and > into 《 and 》, e.g. "a<b & 'c'" becomes
     * "a《b  c". This keeps the answer from breaking the JSON built by putUserAnswer and the quoted
     * javascript: calls. Empty or null input is returned unchanged.
     */
    public static String htmlEscape(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }

        boolean hasSpec = s.contains("&") || s.contains("<") || s.contains(">") || s.contains("'") || s.contains("\"") || s.contains(
                "\\\\");

        if (hasSpec) {
            ToastUtils.showToast("特殊字符暂时不支持，已替换");
        }

        return s.replaceAll("&", "").replaceAll("<", "《").replaceAll(">", "》").replaceAll("'", "").replaceAll("\"", "").replaceAll
                ("\\\\", "");
    }

    /**
     * Answer and file are inserted without escaping, e.g. 5, "AB", "" gives
     * {"answer":"AB","file":""}; any previous entry for the question is replaced.
     */
    private void putUserAnswer(long qid, String answer, String file) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{\"answer\":\"").append(answer).append("\",").append("\"file\":\"").append(file).append("\"}");
        userAnswers.put(qid, buffer.toString());
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void closeLoading() {
        disMissLoadingDialog();
    }

    @Override
    public void loadExamPaperResult(WebViewJsObject jsObject, ExamResultDetail defaultLast) {
        jsObject.setTablet(isPad());
        loadexampaper_success = true;
        this.jsObject = jsObject;
        paperUrl = jsObject.url;
        if (jsObject.type == 0) {
            loadPaper(paperUrl, scope);
            initActionButton();
        } else if (jsObject.type == 1) {
            saveAnswer(defaultLast, false, false);
        } else if (jsObject.type == 2) {
            saveAnswer(defaultLast, true, false);
        } else if (jsObject.type == 3) {
            finishExam(false);
        }
    }


    /**
     * The feedback button appears only when exam_main_server is set. It opens FeedBackActivity
     * with the exam id, the current question id and that server, using request code 33, which
     * onActivityResult does not handle.
     */
    private void initActionButton(){
        if(this.jsObject==null){
            return ;
        }
        if(!TextUtils.isEmpty(this.jsObject.exam_main_server)){
            findViewById(R.id.iv_feedback).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_feedback).setOnClickListener(v->{
                Intent intent = new Intent(ExamPaperActivity.this,FeedBackActivity.class);
                intent.putExtra("userExamId",getUserExamId());
                intent.putExtra("questionId",currentAttachQuestionId);
                intent.putExtra("server",this.jsObject.exam_main_server);
                startActivityForResult(intent,33);
            });
        }else{
            findViewById(R.id.iv_feedback).setVisibility(View.GONE);
        }
    }

    @Override
    public void loadExamPaperFail(String url, String scope) {
        DialogUtils.showDialog(this, "提醒", getString(R.string.request_paper_fail), getString(R.string.retry_label),
                getString(R.string.exit_label),
                new DialogUtils.OnDialogListener2() {
                    @Override
                    public void onPositiveActionClicked(Dialog dialog) {
                        loadExamPaper(url, scope, 0, null);
                    }

                    @Override
                    public void onNegativeActionClicked(Dialog dialog) {
                        setResult(ExamEBaseActivity.RESULT_CODE_REFRESH_EXAM);

                        removeTimeTasker();
                        resetTimer();
                        finish();
                    }
                });
    }

    @Override
    public void loadPaperResult(String paperHtml) {
        if (TextUtils.isEmpty(paperHtml)) {
            return;
        }

        try {
            this.paperHtml = paperHtml;

            if (this.paperHtml.indexOf("ui-question-textarea") > 0) {
                if ((jsObject.getUserExam().subjAnswerType & 1) == 1) {
                    this.paperHtml = this.paperHtml.replace("</textarea>",
                            "</textarea> <button id=\"btn_open_painter\"><span>添加照片</span></button> " +
                                    "<p style='font-size:14px;color:#ec8580;'>答题需要画图或者写计算过程的可在纸上完成，拍照成一张图上传。如需删除图片，可点击图片，右上角删除</p>");
                }
            }

            downloadAudios();

            if (this.paperHtml != null) {
                parseQuestionGroup(this.paperHtml);
            }

            loadExamAnswer();
        } catch (Exception e) {
            e.printStackTrace();

            closeLoading();
            ToastUtils.showToast(this, R.string.request_data_from_svr_fail);
        }
    }

    @Override
    public void loadPaperFail(final String paperUrl, final String scope) {
        DialogUtils.showDialog(this, getResources().getString(R.string.note), getString(R.string.request_paper_fail), getString
                (R.string.retry_label), getString(R.string.exit_label), new DialogUtils.OnDialogListener2() {
            @Override
            public void onPositiveActionClicked(Dialog dialog) {
                loadPaper(paperUrl, scope);
            }

            @Override
            public void onNegativeActionClicked(Dialog dialog) {
                setResult(ExamEBaseActivity.RESULT_CODE_REFRESH_EXAM);

                removeTimeTasker();
                resetTimer();
                finish();
            }
        });
    }

    @Override
    public void finishExamResult(FinishExamBean obj) {
        try {
            Intent mIntent = new Intent(this, ExamFinishedActivity.class);
            mIntent.putExtra("scope", scope);
            mIntent.putExtra("examName", examName);
            mIntent.putExtra("scoreSecret", obj.userExam.scoreSecret);
            mIntent.putExtra("allowSeeResult", obj.userExam.allowSeeResult);

            if (!obj.userExam.scoreSecret) {
                mIntent.putExtra("scoreUrl", obj.scoreUrl);
            }
            if (obj.userExam.allowSeeResult) {
                mIntent.putExtra("resultUrl", obj.resultUrl);
            }

            startActivityForResult(mIntent, 0);

            resetTimer();
        } catch (Exception e) {
            try {
                if (obj != null && !TextUtils.isEmpty(obj.message)) {
                    ToastUtils.showToastInUIQueue(obj.message);
                } else {
                    ToastUtils.showToast(this, R.string.request_data_from_svr_fail);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void finishExamFail(WebViewJsObject jsObject) {
        DialogUtils.showDialog(this, "提醒", "访问服务器失败", "重试", "离线保存", new DialogUtils.OnDialogListener2() {
            @Override
            public void onPositiveActionClicked(Dialog dialog) {
                submitPaper(false);
                removeTimeTasker();
            }

            @Override
            public void onNegativeActionClicked(Dialog dialog) {
                saveAnswer(last, true, false);

                removeTimeTasker();
                resetTimer();
                finish();
            }
        });
    }

    @Override
    public void onServiceError(WebViewJsObject jsObject, String when, Object last, int ec) {
        if (ec > 3) {
            return;
        }

        onServiceError(jsObject, when, (ExamResultDetail) last, (String) null);
    }

    @Override
    public void loadExamAnswerResult(String answerResult) {
        try {
            JSONObject r = new JSONObject(answerResult);
            boolean success = r.getBoolean("success");
            if (success) {
                rightAnswers = new LongSparseArray<AnswerObject>();
                JSONArray answers = r.getJSONArray("answers");
                for (int i = 0, ic = answers.length(); i < ic; i++) {
                    JSONObject answer = (JSONObject) answers.get(i);
                    long id = answer.getLong("questionId");
                    int type = answer.getInt("type");
                    String ans = answer.getString("answer");
                    double score = answer.getDouble("score");
                    rightAnswers.put(id, new AnswerObject(id, type, ans, (float) score));
                }

                initUserAnswers();
            } else {
                closeLoading();
                showToast(R.string.request_data_from_svr_fail);
            }
        } catch (JSONException e) {
            closeLoading();
            showToast(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void initUserAnswersResult(String answerResult) {
        userAnswers = new LongSparseArray<String>();

        try {
            JSONObject r = new JSONObject(answerResult);
            boolean success = r.getBoolean("success");
            if (success) {
                JSONArray answers = r.getJSONArray("answers");
                long lastQid = 0;
                if (answers != null) {
                    for (int i = 0, ic = answers.length(); i < ic; i++) {
                        JSONObject answer = (JSONObject) answers.get(i);
                        long qid = answer.getLong("id");
                        String ans = answer.getString("answer");
                        ans = ans.replaceAll("</?(p|P|span|SPAN)[^>]*>", "");
                        ans = ExamEBaseActivity.AnswerUtils.replaceCommas(ans);
                        String file = answer.getString("file");
                        if (i == ic - 1) {
                            lastQid = qid;
                        }
                        putUserAnswer(qid, ans, file);
                    }
                }

                List<ExamResultDetail> records = detailDao.listAnswerByUserExamId(jsObject.getUserExam().userExamId, null);
                for (int i = 0, ic = records.size(); i < ic; i++) {
                    if (i == ic - 1) {
                        lastQid = records.get(i).getQuestionId();
                    }
                    putUserAnswer(records.get(i).getQuestionId(), records.get(i).getAnswer(), "");
                }

                QuestionInfo lastQ = null;
                // With no answers, the first question is shown. A phone shows one question, giving
                // the split view the timer height when it is complex, while a tablet loads the
                // whole paper.
                if (lastQid == 0) {
                    lastQ = qList.get(0);
                } else {
                    lastQ = qMap.get(lastQid);
                }
                if (!jsObject.isTablet()) {
                    if(lastQ.isComplex()){
                        mSplitView.timerHeight = this.tv_exam_timer.getLayoutParams().height;
                    }
                    showQuestion(lastQ);
                } else {
                    wv_examContent.loadDataWithBaseURL(scope, paperHtml, "text/html", "UTF-8", null);
                }

                // Only timed exams start the countdown, one second later; untimed ones set
                // tv_exam_timer to null.
                if (jsObject.getUserExam().limitTime > 0) {
                    leftSeconds = (int) (jsObject.getUserExam().leftTime / 1000);
                    tv_exam_timer.setVisibility(View.VISIBLE);
                    timerHandler.postDelayed(timerTasker, 1000);
                } else {
                    tv_exam_timer = null;
                }
            } else {
                showToast(R.string.request_data_from_svr_fail);
            }

            // Reached for both success and failure replies, so the loading dialog always closes.
            closeLoading();
        } catch (Exception e) {
            closeLoading();
            showToast(e.getMessage());
        }
    }

    @Override
    public void onQuestionInfoClick(QuestionInfo qInfo) {
        qDialog.cancel();
        qDialog.dismiss();

        if (!jsObject.isTablet()) {
            if (textarea) {
                save();
            }

            showQuestion(qInfo);
        } else {
            if (wv_examContent.getUrl().contains("about:blank")) {
                wv_examContent.loadUrl("javascript:__ShowQuestionById(" + qInfo.getId() + ")");
            } else {
                wv_examContent.loadDataWithBaseURL(scope, paperHtml, "text/html", "UTF-8", null);
                wv_examContent.loadUrl("javascript:__ShowQuestionById(" + qInfo.getId() + ")");
            }
        }
    }

    @Override
    public void setPresenter(ExamContract.Presenter presenter) {
        mPresenter1 = presenter;
    }

    @Override
    protected void onDestroy() {

        try {
            if (mPresenter1 != null) {
                mPresenter1.onDestroy();
            }

            closeLoading();


            if(mSplitView!=null){
                mSplitView.removeView(wv_examContent);
                mSplitView.removeView(wv_subContent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Posted to the UI thread. It removes the pending tick and sets timerHandler to null, so a
     * second call does nothing.
     */
    private void removeTimeTasker() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (timerHandler != null) {
                    timerHandler.removeCallbacks(timerTasker);
                    timerHandler = null;
                }
            }
        });
    }

    /**
     * Always returns false.
     */
    private boolean querySupportIntent() {
        boolean supportIntent = false;

        return supportIntent;
    }

    /**
     * Always answers true to the page.
     */
    @JavascriptInterface
    public boolean isEnterExam() {
        return true;
    }
}
