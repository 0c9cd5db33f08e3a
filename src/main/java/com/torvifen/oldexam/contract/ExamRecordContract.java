/*
 * Declares the contract for an exam's record screen. The presenter updates the user's exam
 * records, opens a new attempt or continues one by userExamId, and the view receives results,
 * failures, loading and toast feedback. The id types differ: updateUserExams and continueExam take
 * strings, while onLoadNewExamPaper takes an int exam id.
 */
package com.torvifen.oldexam.contract;

import com.torvifen.oldexam.base.BasePresenter;
import com.torvifen.oldexam.base.BaseView;
import com.torvifen.oldexam.bean.ExamRequestInfo;

public interface ExamRecordContract {
    interface Presenter extends BasePresenter {


        /**
         * 更新考试记录
         * @param examId
         */
        void updateUserExams(String examId);

        /**
         * 打开考试页面
         */
        void onLoadNewExamPaper(int examId, String examName);

        /**
         * 继续考试
         */
        void continueExam(String userExamId);
    }

    /**
     * openExamPagerFail carries the int exam id back, so the view can tell which exam failed.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 跳转考试页面结果
         * @param url
         */
        void openExamPager(ExamRequestInfo url);

        /**
         * 跳转考试页面失败
         * @param msg
         */
        void openExamPagerFail(int examId, String msg);

        /**
         * 更新考试记录
         * @param msg
         */
        void updateUserExamsResult(String msg);

        /**
         * 考试继续（通知请求数据）
         * @param url
         */
        void continueExamResult(String url);

        /**
         * 加载动画
         */
        void showLoading();

        /**
         * 关闭加载动画
         */
        void closeLoading();

        /**
         * 提示消息
         * @param msg
         */
        void showToast(Object msg);

    }
}
