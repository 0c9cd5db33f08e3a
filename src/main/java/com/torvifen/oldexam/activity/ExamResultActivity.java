/*
 * Shows a submitted exam's graded result in WebViews and answers calls from the page's JavaScript.
 * onCreate builds the presenter and starts a chain of loads in a fixed order: paper info
 * (loadExamPaperResult), then result HTML (loadResultPaperResult), then the user's answers, then
 * the reference answers. Each step needs jsObject and the maps filled by the step before it. The
 * static userAnswers, questionAnswers and resultList feed both the bridge getters and the question
 * grid adapter. errorBookMaps is used as a set of ids already added to the error book; it is
 * filled from the server list and from successful adds.
 */
package com.torvifen.oldexam.activity;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.torvifen.oldexam.adapter.QuestionResultAdapter;
import com.torvifen.oldexam.base.BaseBean;
import com.torvifen.oldexam.bean.QuestionInfo;
import com.torvifen.oldexam.bean.WebViewJsObject;
import com.torvifen.oldexam.contract.ExamResultContract;
import com.torvifen.oldexam.okhttp.JsonCallback;
import com.torvifen.oldexam.presenter.ExamResultPresenter;
import com.torvifen.oldexam.utils.DialogUtils;
import com.torvifen.oldexam.utils.SDCardUtils;
import com.torvifen.oldexam.view.MyGridView;
import com.torvifen.oldexam.view.PopAddQuestion;
import com.torvifen.utils.DataBeanUtils;
import com.rey.material.app.Dialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试卷交卷结果展示界面
 */
public class ExamResultActivity extends PaperEBaseActivity implements ExamResultContract.View, QuestionResultAdapter.QuestionResultAdapterCallback {

    /**
     * Width handed to navQuestions when the navigation menu item is tapped.
     */
    private int itemWidth;

    /**
     * Keyed by the "id" of each record in the my-answer list; each value is a JSON string with
     * answer, right and file. Static, so one instance's load replaces what any other instance
     * read.
     */
    private static Map<Long, String> userAnswers;
    /**
     * Keyed by "questionId" from the reference-answer list; rebuilt on each successful
     * loadPaperAnswerResult.
     */
    private static Map<Long, String> questionAnswers;
    /**
     * Ids from the my-answer list whose "right" flag is true; QuestionResultAdapter receives it
     * together with userAnswers.
     */
    private static List<Long> resultList;
    /**
     * Assigned by setPresenter while ExamResultPresenter is being constructed in onCreate; every
     * load step of the chain goes through it.
     */
    private ExamResultContract.Presenter mPresenter1;
    /**
     * Null until loadExamPaperResult; after that it supplies base paths, the user exam id and the
     * see-answer and error-book flags.
     */
    private WebViewJsObject jsObject;
    private PopAddQuestion popAddQuestion;
    /**
     * Used as a set: key and value are always the same id.
     */
    private Map<String,String> errorBookMaps=new HashMap<>();
    String examName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torvifen.R.layout.splitview_paper);
        examName = getIntent().getStringExtra("examName");
        setTitleAndBackspace(examName);
        String resultUrl = getIntent().getStringExtra("url");
        scope = getIntent().getStringExtra("scope");
        // the presenter registers itself through setPresenter()
        new ExamResultPresenter(this);
        // Needs mPresenter1, which the presenter constructor on the line above has already set
        // through setPresenter.
        setParentPresenter(mPresenter1);
        // Both panes include the same layout, so webview, img_pre and img_next are looked up
        // inside each include root to keep the two panes apart.
        View vContent  =findViewById(com.torvifen.R.id.wv_exam_content);
        wv_examContent=vContent.findViewById(com.torvifen.R.id.webview);
        imgContentPre = vContent.findViewById(com.torvifen.R.id.img_pre);
        imgContentNext = vContent.findViewById(com.torvifen.R.id.img_next);
        View vSubContent  =findViewById(com.torvifen.R.id.wv_sub_ontent);
        wv_subContent=vSubContent.findViewById(com.torvifen.R.id.webview);
        imgSubContentPre = vSubContent.findViewById(com.torvifen.R.id.img_pre);
        imgSubContentNext = vSubContent.findViewById(com.torvifen.R.id.img_next);
        tv_subBar = findViewById(com.torvifen.R.id.tv_sub_bar);
        tv_play=findViewById(com.torvifen.R.id.tv_play_show);
        mSplitView = findViewById(com.torvifen.R.id.split_view);

        toolbar = (Toolbar) findViewById(com.edu.jgxl.R.id.toolbar);
        toolbar.inflateMenu(com.torvifen.R.menu.menu_view_exam);
        MenuItem mMenuItem = toolbar.getMenu().findItem(com.torvifen.R.id.menu_nav);
        mMenuItem.setOnMenuItemClickListener(item -> {
            navQuestions(itemWidth);
            return false;
        });

        String deviceMean= Build.MODEL;
        // On devices whose model name starts with "mi 2", in any letter case, both WebViews render
        // in a software layer.
        if(deviceMean!=null&&deviceMean.toLowerCase().startsWith("mi 2")){
            wv_examContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            wv_subContent.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
        // The sub-content pane and its bar start hidden; only the main pane is shown at first.
        wv_subContent.setVisibility(View.GONE);
        tv_subBar.setVisibility(View.GONE);
        // Starts the load chain; the loading dialog is closed only at its end or on a failure.
        loadExamPaper(resultUrl);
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
    public void setPresenter(ExamResultContract.Presenter presenter) {
        mPresenter1=presenter;
    }

    @JavascriptInterface
    public boolean isAllowSeeAnswer() {
        return jsObject.allowSeeAnswer;
    }

    @JavascriptInterface
    public boolean isTablet(){
        return jsObject.isTablet();
    }
    @JavascriptInterface
    public boolean hasPainerApp(){
        // querySupportIntent always returns true, so the page always sees this as true.
        return querySupportIntent();
    }
    @JavascriptInterface
    public void viewAttachImage(String attachImage, String id) {
        //本地文件
        if(attachImage.startsWith("/exam/")){
            String path=attachImage.substring("/exam".length());
            String SDPath = SDCardUtils.SDPath(this,"exam");
            attachImage=SDPath+path;
        }
        int indexOfEqualSign = attachImage.indexOf("=");
        int lastIndexOfSlash = attachImage.lastIndexOf("/");
        if (attachImage.indexOf("=") > 0
                && indexOfEqualSign > lastIndexOfSlash) {
            attachImage = attachImage.replace(
                    attachImage.substring(lastIndexOfSlash + 1,
                            indexOfEqualSign + 1), "");
        }
        //show picture
        pushSingleImagePopupWindow(attachImage);
    }

    @JavascriptInterface
    public void playExamAudio(String audio) {
        // Resolves the audio name against the folder of paperUrl, for example ".../p/paper.html"
        // with "a.mp3" gives ".../p/a.mp3".
        String audioUrl=paperUrl.substring(0,paperUrl.lastIndexOf("/")+1)+audio;
        //禁用url，直接给部分路径，然后由客户端按照url路径(去除scope)保存到本地，下次同一组件请求时进行判断
        if (audioUrl.endsWith(".mp3")||audioUrl.endsWith(".m4a")){
            // The local copy sits under dirName at the URL's path with every occurrence of scope
            // removed. The same audio therefore maps to the same file on later requests.
            String audioPath =dirName+audioUrl.replace(scope,"");
            // Drops the request if the resolved path lands outside dirName, for example through
            // "../" in the audio name.
            if (!isInsideDir(String.valueOf(dirName), audioPath)) {
                return;
            }
            File file=new File(audioPath);
            if(file.exists()){
                //播放
                startMediaPlayer(audioPath);
            }else{
                // The final true flag differs from downloadAttachFile, which passes false for
                // attachments.
                mPresenter.downloadVideo(audioUrl,audioPath,true);
            }
        }
    }

    @JavascriptInterface
    public void downloadAttachFile(String url ,String fileName){
        if (url.startsWith("/exam")){
            url = scope.replace("/exam","")+url;
        }
        String sdPath = SDCardUtils.SDPath(this,"exam");
        if(sdPath==null){
            return;
        }
        String filePath = sdPath+fileName;
        // fileName comes from the page, so a name that resolves outside the exam folder is
        // ignored.
        if (!isInsideDir(sdPath, filePath)) {
            return;
        }
        mPresenter1.downloadVideo(url,filePath,false);
    }

    /**
     * Compares canonical paths, which resolve "." and "..". The separator is appended so that a
     * sibling such as "/a/exam2" is not taken as inside "/a/exam". The base folder itself counts
     * as outside. An IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void toastInfo(String msg) {
        showToast(msg);
    }

    @JavascriptInterface
    public String getUserAnswer(String questionId) {
        if (userAnswers == null) {
            return null;
        }
        return userAnswers.get(new Long(questionId));
    }

    @JavascriptInterface
    public String getUserExamId(){
        return jsObject.getUserExam().id;
    }

    @JavascriptInterface
    public String getQuestionAnswer(String questionId) {
        /*
        {"type":2,"answer":"1,2","hint":""}
        */
        if (questionAnswers == null) {
            return null;
        }
        return questionAnswers.get(Long.valueOf(questionId));
    }

    public void loadExamPaper(String resutlUrl) {
        mPresenter1.loadExamPaper(resutlUrl);
    }

    @Override
    public void loadExamPaperResult(WebViewJsObject jsObject){
        try {
            jsObject.setTablet(isPad());
            jsObject.basePath=jsObject.context;
            this.jsObject = jsObject;
            paperUrl = jsObject.url;
            loadResultPaper(paperUrl, jsObject.context);
            // Runs alongside the result-paper request, so isAddErrorBook may return false until
            // this asynchronous list arrives.
            getErrorBook();
        }catch (Exception e){
            e.printStackTrace();
            closeLoading();
            showToast(com.torvifen.R.string.request_data_from_svr_fail);
        }
    }

    @Override
    public void loadExamPaperFail(final String  resutlUrl) {
        // Retry runs the first step again with the same URL. Exit finishes with
        // RESULT_CODE_REFRESH_EXAM.
        DialogUtils.showDialog(this, "提醒", getString(com.torvifen.R.string.request_paper_fail), getString(com.torvifen.R.string.retry_label), getString(com.torvifen.R.string.exit_label), new DialogUtils.OnDialogListener2() {
            @Override
            public void onPositiveActionClicked(Dialog dialog) {
                loadExamPaper(resutlUrl);
            }

            @Override
            public void onNegativeActionClicked(Dialog dialog) {
                ExamResultActivity.this.setResult(ExamEBaseActivity.RESULT_CODE_REFRESH_EXAM);
                ExamResultActivity.this.finish();
            }
        });
    }

    private void loadResultPaper(String paperUrl, String context){
        mPresenter1.loadResultPaper(paperUrl, context);
    }

    @Override
    public void loadResultPaperResult(String html){
        Matcher matcherJs = Pattern.compile(replaceJs).matcher(html);
        if (matcherJs.find()) {
            String jsUrl = matcherJs.group(1);
            html = html.replaceFirst(replaceJs, "<script src=\"" + jsName + "\" type=\"text/javascript\"></script>");
        }
        Matcher matcherCss = Pattern.compile(replaceCss).matcher(html);
        if (matcherCss.find()) {
            String basePath = matcherCss.group(1);
            html = html.replaceFirst(replaceCss, "<link href=\"" + basePath + "/mobile/paper/" + cssName + "\" rel=\"stylesheet\" type=\"text/css\" />");
        }
        // Stored before the next calls. The tablet path and onQuestionResultClick later reload the
        // WebView from this field.
        paperHtml = html;
        downloadAudios();
        parseQuestionGroup(paperHtml);
        // User answers are requested only after the questions have been parsed, so qList is ready
        // when the chain ends.
        loadUserAnswer();
    }

    @Override
    public void loadResultPaperFail(){
        DialogUtils.showDialog(this, "提醒", getString(com.torvifen.R.string.request_paper_fail), getString(com.torvifen.R.string.retry_label), getString(com.torvifen.R.string.exit_label), new DialogUtils.OnDialogListener2() {
            @Override
            public void onPositiveActionClicked(Dialog dialog) {
                loadResultPaper(paperUrl,scope);
            }

            @Override
            public void onNegativeActionClicked(Dialog dialog) {
                ExamResultActivity.this.setResult(ExamEBaseActivity.RESULT_CODE_REFRESH_EXAM);
                ExamResultActivity.this.finish();
            }
        });
    }

    private void loadUserAnswer() {
        String url = jsObject.basePath + "/student/exam/myanswer/list/"
                + jsObject.getUserExam().id;
        mPresenter1.loadUserAnswer(url);
    }

    @Override
    public void loadUserAnswerResult(String result) {
        try {
            JSONObject ja = new JSONObject(result);
            boolean success = ja.getBoolean("success");
            if (success) {
                JSONArray answersList = ja.getJSONArray("answers");
                userAnswers = new HashMap();
                resultList = new ArrayList<>();
                if (answersList == null) {
                    loadPaperAnswer();
                    return;
                }
                int len = answersList.length();
                for (int i = 0; i < len; i++) {
                    JSONObject answerJO = (JSONObject) answersList.get(i);
                    long id = answerJO.getLong("id");
                    // Removes opening and closing p and span tags with any attributes, then
                    // applies replaceCommas.
                    String answer = ExamEBaseActivity.AnswerUtils.replaceCommas(answerJO.getString("answer").replaceAll("</?(p|P|span|SPAN)[^>]*>", ""));
                    boolean right = answerJO.getBoolean("right");
                    String file=answerJO.getString("file");
                    userAnswers.put(id, "{\"answer\":\"" + answer + "\",\"right\":\"" + right + "\",\"file\":\""+file+"\"}");
                    if(right){
                        resultList.add(id);
                    }
                }
                loadPaperAnswer();
            } else {
                closeLoading();
                showToast(ja.getString("message"));
            }
        } catch (Exception e) {
            closeLoading();
            e.printStackTrace();
            showToast(com.torvifen.R.string.request_data_from_svr_fail);
        }
    }

    private void loadPaperAnswer() {
        // Same base path and user exam id as loadUserAnswer, but this endpoint returns the
        // reference answers.
        String url = jsObject.basePath + "/student/exam/answer/" + jsObject.getUserExam().id;
        mPresenter1.loadPaperAnswer(url);
    }

    @Override
    public void loadPaperAnswerResult(String result) {
        try {
            JSONObject ja = new JSONObject(result);
            boolean success = ja.getBoolean("success");
            if (success) {
                questionAnswers = new HashMap();
                JSONArray answersList = ja.getJSONArray("answers");
                int len = answersList.length();
                for (int i = 0; i < len; i++) {
                    JSONObject answerJO = (JSONObject) answersList.get(i);
                    long questionId = answerJO.getLong("questionId");
                    String answer = ExamEBaseActivity.AnswerUtils.replaceCommas(answerJO.getString("answer").replaceAll("</?(p|P|span|SPAN)[^>]*>", ""));
                    String hint = ExamEBaseActivity.AnswerUtils.replaceCommas(answerJO.getString("hint"));
                    int type = answerJO.getInt("type");
                    questionAnswers.put(questionId, "{\"type\":" + type + ",\"answer\":\"" + answer + "\",\"hint\":\"" + hint + "\"}");
                }
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       // Phones show one question at a time. Tablets load the whole paper, with
                       // paperUrl as base so relative links resolve against the paper's folder.
                       if(!jsObject.isTablet()){
                           showFirstQuestion();
                       }else{
                           wv_examContent.loadDataWithBaseURL(paperUrl,paperHtml,"text/html", "UTF-8",null);
                       }
                   }
               });
            } else {
                showToast(ja.getString("message"));
            }
            closeLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            closeLoading();
            showToast(com.torvifen.R.string.request_data_from_svr_fail);
        }
    }
    private void showFirstQuestion(){
        // Expects parseQuestionGroup to have put at least one question in qList.
        QuestionInfo firstQuestion = qList.get(0);
        showQuestion(firstQuestion);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismisses the open question navigation dialog whenever the configuration changes, for
        // example on rotation.
        if (qDialog != null && qDialog.isShowing()) {
            qDialog.dismiss();
        }

    }

    @Override
    protected void setAdpater(int itemWidth,MyGridView mGridView,ArrayList<QuestionInfo> qList){
        // The adapter gets the static resultList and userAnswers from the last load, so each grid
        // cell can show its result.
        mGridView.setAdapter(new QuestionResultAdapter(this,itemWidth,resultList, qList, this, userAnswers));
    }


    @Override
    public void onStop(){
        try {
            // stopLoading is posted to the UI thread; any exception here is printed and
            // super.onStop still runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wv_examContent.stopLoading();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
         super.onStop();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reapplies the inherited WebView settings on every resume, as onPause turns them off
        // through setJavaScriptEnabled2False.
        super.InitWvParams();
    }
    @Override
    public void onPause(){
        super.onPause();
        super.setJavaScriptEnabled2False();
    }
    @Override
    protected void onDestroy() {
        if (mPresenter1!=null){
            // Releases the presenter before the base class tears down.
            mPresenter1.onDestroy();
        }
        super.onDestroy();
    }

    public void pushSingleImagePopupWindow(String strImgPath) {
        // A full-screen, untitled dialog aligned right with 50% dim. Tapping the background or the
        // back image closes it, and the delete button is hidden. If the path cannot be decoded,
        // BitmapFactory returns null and the image stays empty.
        android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.torvifen.R.layout.popup_view_attach_single_image_exam);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.RIGHT);
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
            window.getAttributes().dimAmount = 0.5f;
        }
        ImageView imgView = (ImageView)dialog.findViewById(com.torvifen.R.id.img);
        imgView.setImageBitmap(BitmapFactory.decodeFile(strImgPath));
        View dialogView = dialog.findViewById(com.torvifen.R.id.relativeLayout);
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        View imgViewBack = dialog.findViewById(com.torvifen.R.id.img_back);
        imgViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        View imgViewDelete = dialog.findViewById(com.torvifen.R.id.img_delete);
        imgViewDelete.setVisibility(View.GONE);
        dialog.show();
    }

    @Override
    public void onQuestionResultClick(QuestionInfo qInfo) {
        // Phones switch to the question directly. On a tablet, the page is reloaded from paperHtml
        // unless the WebView's URL contains about:blank; then __ShowQuestionById scrolls to the
        // question. loadDataWithBaseURL is called with a null history URL, which defaults to
        // about:blank, so that URL marks the paper as already loaded.
        qDialog.cancel();
        qDialog.dismiss();
        if(!jsObject.isTablet()){showQuestion(qInfo);
        }else{
            String currentUrl = wv_examContent.getUrl();
            if(currentUrl.contains("about:blank")){
                wv_examContent.loadUrl("javascript:__ShowQuestionById(" + qInfo.getId() + ")");
            }else{
                wv_examContent.loadDataWithBaseURL(paperUrl, paperHtml, "text/html", "UTF-8", null);
                String url = "javascript:__ShowQuestionById(" + qInfo.getId() + ")";
                wv_examContent.loadUrl(url);
            }
        }
    }

    @JavascriptInterface
    //加入错题本
    public void addErrorBook(String examId,String json){
        // A compound question is handed back to the page's getQuestionStrCompound on the UI
        // thread, with examId and json placed inside single quotes. Other questions post straight
        // to the server.
        if (curQuestion.isComplex()){
            runOnUiThread(()-> wv_examContent.loadUrl("javascript:getQuestionStrCompound('"+examId+"','"+json+"')"));
        }else{
            doErrorBookApi(examId,json);
        }
    }

    @JavascriptInterface
    public void doErrorBookApi(String examId, String json) {
        if (jsObject == null) return;
        PostRequest request= OkGo.post(jsObject.context + "/myQuestions/questions/add/" + examId + "/" + jsObject.getUserExam().id+"/json")
                .params("json", json);
        request.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                if (baseBean==null){
                    showToast("添加失败："+"返回数据为空或无法解析");
                    return;
                }
                if (!baseBean.success){
                    showToast(baseBean.msg);
                    return;
                }
                if (curQuestion.isComplex()){
                    if (wv_subContent!=null){
                        wv_subContent.loadUrl("javascript:__addedMistake()");
                    }
                }else{
                    if (wv_examContent!=null){
                        wv_examContent.loadUrl("javascript:__addedMistake()");
                    }
                }
                errorBookMaps.put(examId,examId);
                showToast(baseBean.msg);
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("添加失败："+e.getMessage());
            }
        });
    }

    public void getErrorBook(){
        // Only runs when answers may be seen, and uses exam_main_server rather than context. Each
        // "questId" in "records" is added to errorBookMaps. Parse errors are printed and the list
        // is left as it is.
        if(jsObject.allowSeeAnswer){
            OkGo.<String>get(jsObject.exam_main_server + "/myQuestions/questionList/" + jsObject.getUserExam().id+"/qidList")
                    .execute(new JsonCallback<String>() {
                        @Override
                        public void onSuccess(String data, Call call, Response response) {
                            try {
                                JSONObject returnData=new JSONObject(data);
                                JSONArray jsonArray=returnData.getJSONArray("records");
                                if (jsonArray!=null&&jsonArray.length()>0){
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                                        String key=jsonObject.getString("questId");
                                        errorBookMaps.put(key,key);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
    @JavascriptInterface
    public boolean isAddErrorBook(String examId){
        // Checks whether the given id is a key in errorBookMaps; ids come from getErrorBook or
        // from a successful doErrorBookApi.
        if (errorBookMaps!=null){
            return errorBookMaps.containsKey(examId);
        }else{
            return false;
        }
    }

    @JavascriptInterface
    public boolean isShowJoinErrorBook(){
        return jsObject.hasJoinErrorBook;
    }

    @JavascriptInterface
    public void showAddQuestionDialog(String examId,String json){
        // Builds a new popup on the UI thread each time it is called. Its callback sends the typed
        // text with the same examId and json to submitQuestion.
        runOnUiThread(()-> {
                    popAddQuestion = new PopAddQuestion(this);
                    popAddQuestion.setCallBack(content -> submitQuestion(content,examId,json));
                    popAddQuestion.showPopupWindow();
        });
    }
    private void submitQuestion(String content, String examId, String json){
        // Posts to ".../addUserQuestion/<examId>/<userExamId>/json" with json, the user's text and
        // the URL from DataBeanUtils. A null or unsuccessful reply only shows a toast.
        if (jsObject == null) return;
        PostRequest request= OkGo.post(jsObject.context + "/myQuestions/questions/addUserQuestion/" + examId + "/" + jsObject.getUserExam().id+"/json")
                .params("json",json)
                .params("userQuestion",content)
                .params("userQuestionUrl", DataBeanUtils.INSTANCE.getUserQuestionUrl());
        request.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                if (baseBean==null){
                    showToast("申请答疑失败："+"返回数据为空或无法解析");
                    return;
                }
                if (baseBean.success){
                    showToast("申请答疑成功");
                }else{
                    showToast(baseBean.msg);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("申请答疑失败："+e.getMessage());
            }
        });
    }

    private boolean querySupportIntent() {
        // Fixed result; no intent is queried.
        return true;
    }


    @JavascriptInterface
    public boolean isEnterExam(){
        // Always false here, so the page treats this screen as viewing a finished exam rather than
        // entering one.
        return false;
    }
}
