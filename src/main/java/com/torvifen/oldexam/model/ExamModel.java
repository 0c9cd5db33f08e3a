/*
 * Does the network work of taking an exam: opening a paper, loading paper data for the answering
 * or result view, downloading video and attachment files to local paths, fetching raw strings and
 * submitting the finished exam. Each method sends an OkGo request tagged with this model and
 * reports through a LoadObjectListener, putting extra values in vars that tell callers what went
 * wrong. Opening a paper is guarded by IS_OPEN_EXAM_END, so only one open request runs at a time.
 * Submitting chains a POST to a follow-up GET for the finished exam's details.
 */
package com.torvifen.oldexam.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.torvifen.R;
import com.torvifen.common.base.BaseApplication;
import com.torvifen.oldexam.base.BaseBean;
import com.torvifen.oldexam.base.BaseModel;
import com.torvifen.oldexam.bean.ExamRequestInfo;
import com.torvifen.oldexam.bean.ExamResultDetail;
import com.torvifen.oldexam.bean.FinishExamBean;
import com.torvifen.oldexam.bean.WebViewJsObject;
import com.torvifen.oldexam.listener.LoadObjectListener;
import com.torvifen.oldexam.okhttp.JsonCallback;
import com.torvifen.oldexam.utils.FileUtils;
import com.torvifen.oldexam.utils.SDCardUtils;
import com.torvifen.oldexam.utils.Urls;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class ExamModel extends BaseModel {

    /**
     * True when no open request is in flight. loadNewExamPaper clears it on entry, and the early
     * return for a missing SD path and both request callbacks set it back.
     */
    private boolean IS_OPEN_EXAM_END = true;

    /**
     * 打开或继续考试
     *
     * @param examId
     */
    public void loadNewExamPaper(final int examId, final String examName, final LoadObjectListener loadObjectListener) {
        // A second call while a request is pending returns silently, without calling the listener.
        if(!IS_OPEN_EXAM_END){
            return;
        }
        IS_OPEN_EXAM_END = false;

        //删除本地缓存的试卷样式文件
        BaseApplication baseApplication = BaseApplication.Companion.getInstance();
        String sdPath = SDCardUtils.SDPath(baseApplication.getApplicationContext());
        // Without an SD path, the call ends with no request and no listener callback.
        if (sdPath == null){
            IS_OPEN_EXAM_END = true;
            return;
        }
        String css = sdPath + "/statics/styles/green/mobile/paper/paper_cellphone.css";
        File file = new File(css);
        if (file.exists()){
            // The delete result is ignored; the request goes ahead either way.
            file.delete();
        }
        
        GetRequest getRequest = OkGo.get(Urls.URL_EXAM + examId);
        getRequest.tag(this);
        getRequest.execute(new JsonCallback<ExamRequestInfo>(ExamRequestInfo.class) {
            @Override
            public void onSuccess(ExamRequestInfo exam, Call call, Response response) {
                // A non-200 status counts as failure even when a body was parsed, and the server's
                // message is passed as the extra value.
                if(response.code() != 200){
                    loadObjectListener.onFail(response, exam.message);
                } else if (exam.success){
                    // Copies the caller's examName onto the result before passing it on.
                    exam.examName = examName;
                    loadObjectListener.onSuccess(exam);
                } else {
                    loadObjectListener.onFail(response, exam.message);
                }
                IS_OPEN_EXAM_END = true;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                IS_OPEN_EXAM_END = true;

                // On a transport error, the extra value is an ExamRequestInfo holding the exam's
                // name and id instead of a message string, which identifies the exam that failed.
                ExamRequestInfo examRequestInfo = new ExamRequestInfo();
                examRequestInfo.examName = examName;
                examRequestInfo.examId = examId;
                loadObjectListener.onFail(response, examRequestInfo);
            }
        });
    }

    public void downloadVideo(String paperPage, String basePath, final LoadObjectListener<String> loadObjectListener) {
        GetRequest getRequest = OkGo.get(paperPage);
        getRequest.tag(this);
        String filename = FileUtils.getFilename(basePath);
        // The destination directory is basePath minus as many trailing characters as the file name
        // has. For example, /d/x/v.mp4 with the name v.mp4 gives /d/x/.
        String getDestDir = basePath.substring(0, basePath.length()-filename.length());
        getRequest.execute(new FileCallback(getDestDir, filename) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // A null listener is allowed: the download still runs and its result is dropped.
                if (loadObjectListener == null) return;
                if (file == null){
                    loadObjectListener.onFail(response);
                }else {
                    // On success, reports the local target path rather than the File.
                    loadObjectListener.onSuccess(basePath);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (loadObjectListener == null) return;
                loadObjectListener.onFail(response);
            }
        });
    }

    /**
     * 设置试题类型:作答、结果、解析
     * @param type
     *
     * @param ua 结果返回答案
     */
    public void loadExamPaper(String basePath, final String scope, final Integer type, final ExamResultDetail ua, final LoadObjectListener loadObjectListener){

        GetRequest getRequest = OkGo.get(basePath);
        getRequest.tag(this);
        getRequest.execute(new JsonCallback<WebViewJsObject>() {
            @Override
            public void onSuccess(final WebViewJsObject data, Call call, Response response) {
                try{
                    if (data.success){
                        // Multiplies limitTime by 60,000, converting minutes to milliseconds: 90
                        // becomes 5,400,000. The object itself is changed.
                        data.getUserExam().limitTime = data.getUserExam().limitTime * 60 * 1000 ;
                        // A non-null scope replaces the result's basePath, and a non-null type
                        // overrides the returned type.
                        if(scope != null) data.basePath = scope;

                        if (type != null) data.type = type;
                        // ua is passed back unchanged as the first extra value.
                        loadObjectListener.onSuccess(data, ua);
                    }else {
                        // Failures here pass a string resource id: one when the server reply lacks
                        // success, and another, below, for any exception while processing, such as
                        // getUserExam returning null.
                        loadObjectListener.onFail(response, R.string.exam_load_fail_tip);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    loadObjectListener.onFail(response, R.string.request_data_from_svr_fail);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Transport errors pass no extra value.
                loadObjectListener.onFail(response);
            }
        });
    }

    /**
     * 答题结束，提交交卷请求
     * @param jsObject
     */
    public void finishExam(final WebViewJsObject jsObject, boolean update, final LoadObjectListener<FinishExamBean> loadObjectListener){
        //提交交卷
        PostRequest postRequest = OkGo.post(jsObject.basePath + "/student/exam/submit/" + jsObject.getUserExam().userExamId);
        postRequest.tag(this);
        // The score is sent only when totalScore is set, as its string form.
        if (jsObject.totalScore != null){
            postRequest.params("score", jsObject.totalScore+"", new boolean[0]);
        }
        postRequest.execute(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean, Call call, Response response) {
                // The finished exam's details are fetched only after the submit succeeds, from the
                // same basePath and userExamId.
                if (baseBean != null && baseBean.success){
                    //交卷...获取交卷信息
                    OkGo.get(jsObject.basePath + "/student/exam/finished/json/" + jsObject.getUserExam().userExamId).execute(new JsonCallback<FinishExamBean>() {
                        @Override
                        public void onSuccess(FinishExamBean finishExamBean, Call call, Response response) {
                            if (finishExamBean != null && finishExamBean.success){
                                loadObjectListener.onSuccess(finishExamBean);
                            }else {
                                // The boolean extra is false here and for both transport errors.
                                // It is true only when the submit was answered without success.
                                loadObjectListener.onFail(response, false);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            loadObjectListener.onFail(response, false);
                        }
                    });
                }else {
                    loadObjectListener.onFail(response, true);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                loadObjectListener.onFail(response, false);
            }
        });
    }

    public void loadData4String(String url, final LoadObjectListener<String> loadObjectListener) {
        GetRequest getRequest = OkGo.get(url);
        getRequest.tag(this);
        getRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Needs both a 200 status and a non-null body; otherwise the listener gets onFail
                // with no extra value.
                if (response.code() == 200 && s != null){
                    loadObjectListener.onSuccess(s);
                }else {
                    loadObjectListener.onFail(response);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                loadObjectListener.onFail(response);
            }
        });
    }


    public void downloadAttachFile(String paperPage, final String path, final LoadObjectListener<String> loadObjectListener) {
        GetRequest getRequest = OkGo.get(paperPage);
        getRequest.tag(this);
        String filename = FileUtils.getFilename(path);

        // Same directory split as downloadVideo: path minus the file name's length.
        String pathName = path.substring(0, path.length() - filename.length());
        getRequest.execute(new FileCallback(pathName, filename) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // Unlike downloadVideo, a non-200 status also counts as failure, and the listener
                // is called without a null check, so it must not be null.
                if (response.code() != 200 || file == null){
                    loadObjectListener.onFail(response);
                }else {
                    loadObjectListener.onSuccess(path);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadObjectListener.onFail(response);
            }
        });
    }
}
