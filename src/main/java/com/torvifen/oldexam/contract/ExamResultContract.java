/*
 * Declares the contract for the exam result screen, which loads the paper, the answer data, the
 * user's recorded answers and per-question analysis, and hands each to the view as a string or a
 * WebViewJsObject. Its presenter extends ExamContract.ExamBasePresenter, so it also inherits
 * downloadVideo, and the view has a matching startMediaPlayer.
 */
package com.torvifen.oldexam.contract;

import com.torvifen.oldexam.base.BaseView;
import com.torvifen.oldexam.bean.WebViewJsObject;

public interface ExamResultContract {
    /**
     * Builds on the exam screen's base presenter rather than BasePresenter, which is what brings
     * in downloadVideo.
     */
    interface Presenter extends ExamContract.ExamBasePresenter{

        /**
         * 请求答案
         * @param paperPage
         */
        void loadPaperAnswer(String paperPage);

        /**
         * 获取用户作答结果
         * @param paperPage
         */
        public void loadResultPaper(String paperPage, String resultAnswer);

        /**
         * 获取试卷
         * @param paperPage
         */
        public void loadExamPaper(String paperPage);

        /**
         * 请求解析
         * @param suitQuestionId
         */
        void loadUserAnswer(String suitQuestionId);

    }

    /**
     * Unlike ExamContract.View, loadExamPaperResult here takes only the WebViewJsObject, with no
     * ExamResultDetail.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 解析
         * @param data
         */
        void loadUserAnswerResult(String data);

        /**
         * 多媒体播放
         */
        void startMediaPlayer(String basePath);

        /**
         * 获取类型
         * @param data
         */
        void loadExamPaperResult(WebViewJsObject data);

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
         * 获取答案结果
         * @param userExamId
         */
        void loadPaperAnswerResult(String userExamId);

        /**
         * 获取试卷失败
         */
        void loadExamPaperFail(String message);

        /**
         * 获取试卷
         * @param paperPageHtml
         */
        void loadResultPaperResult(String paperPageHtml);

        /**
         * 获取用户答卷失败
         */
        void loadResultPaperFail();
    }
}
