/*
 * Declares the contract between the exam-taking screen's presenter and its view. Presenter extends
 * ExamBasePresenter, which adds downloadVideo on top of BasePresenter. View extends BaseView typed
 * to this Presenter. The presenter side takes requests carrying paper pages, base paths and answer
 * data. The view side receives result and failure callbacks whose names pair with those requests,
 * such as loadExamPaperResult and loadExamPaperFail for loadExamPaper, plus showLoading,
 * closeLoading and showToast for feedback.
 */
package com.torvifen.oldexam.contract;

import com.torvifen.oldexam.base.BasePresenter;
import com.torvifen.oldexam.base.BaseView;
import com.torvifen.oldexam.bean.ExamResultDetail;
import com.torvifen.oldexam.bean.FinishExamBean;
import com.torvifen.oldexam.bean.WebViewJsObject;

public interface ExamContract {
    /**
     * Extends ExamBasePresenter, so an implementation must also provide downloadVideo;
     * ExamResultContract's presenter shares that same base.
     */
    interface Presenter extends ExamBasePresenter {

        /**
         * 获取详情holder的页面数据
         */
        void loadExamPaper(String basePath, String paperPage, Integer type, ExamResultDetail ua);

        /**
         * 获取试卷内容
         */
        void loadPaper (String paperPage, String basePath);

        /**
         * 获取已答题目
         * @param paperPage
         */
        void loadExamAnswer(String paperPage);

        /**
         * 初始化本地用户答案
         */
        void initUserAnswers(String paperPage);

        /**
         * 下载附件文件
         * @param paperUrl
         * @param basePath
         */
        void downloadAttachFile(String paperUrl, String basePath);

        /**
         * 题目作答完毕
         * @param jsObject
         */
        void finishExam(WebViewJsObject jsObject, boolean update);
    }

    /**
     * Shared base for the answering screen's presenter and the result screen's presenter, holding
     * only the video download request.
     */
    interface ExamBasePresenter extends BasePresenter {


        /**
         * 视频播放:先进行本地缓存,之后进行播放
         * @param paperPage
         * @param basePath
         */
        void downloadVideo(String paperPage, String basePath, boolean showNet);
    }

    /**
     * Typing BaseView with this Presenter binds each view to the matching presenter contract.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 开启多媒体播放
         */
        void startMediaPlayer(String basePath);

        /**
         * 提示异常
         */
        void onServiceError(WebViewJsObject jsObject,String data, Object obj, int method);

        /**
         * 获取类型
         * @param data
         */
        void loadExamPaperResult(WebViewJsObject data, ExamResultDetail ua);

        /**
         * 获取试卷失败
         */
        void loadExamPaperFail(String message, String scope);

        /**
         * 提示消息
         * @param msg
         */
        void showToast(Object msg);

        /**
         * 加载动画
         */
        void showLoading();

        /**
         * 关闭加载动画
         */
        void closeLoading();

        /**
         * 交卷完成,返回详情
         * @param result
         */
        void finishExamResult(FinishExamBean result);

        /**
         * 交卷失败
         */
        void finishExamFail(WebViewJsObject data);

        /**
         * 获取试卷
         * @param paperPage
         */
        void loadPaperResult(String paperPage);

        /**
         * 获取试卷失败(view)
         * @param paperPage
         */
        void loadPaperFail(String paperPage, String basePath);

        /**
         * 获取已答题结果
         * @param answers
         */
        void loadExamAnswerResult(String answers);

        /**
         * 初始化答案结果
         */
        void initUserAnswersResult(String result);

    }
}
