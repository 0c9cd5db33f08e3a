/*
 * Declares the contract for the exam list screen. The presenter opens an exam, opens its record or
 * loads more items, and the view receives the outcome through openExamPager, openExamPagerFail or
 * OpenExamRecord. The view also supplies values through getModuleCode and getAccreditUrl. It takes
 * data through initView to set it, addData to append it and onLoadAll when nothing more is left.
 */
package com.torvifen.oldexam.contract;

import com.torvifen.oldexam.base.BasePresenter;
import com.torvifen.oldexam.base.BaseView;
import com.torvifen.oldexam.bean.ExamModule;
import com.torvifen.oldexam.bean.ExamRequestInfo;

public interface ExamListContract {
    /**
     * Extends BasePresenter directly, unlike the exam screen's presenter, so it carries no video
     * download.
     */
    interface Presenter extends BasePresenter {

        /**
         * 打开考试
         * @param examId
         */
        void onLoadNewExamPaper(int examId, String examName);

        /**
         * 打开考试记录
         * @param examId
         */
        void onOpenExamRecord(int examId, String examName);

        /**
         * 加载更多
         */
        void onLoadMore();

    }

    /**
     * Unlike the other views here, it exposes getters, so data flows both ways across this
     * interface.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 打开考试页面（可继续，已结束，等考试）
         * @param url
         */
        void openExamPager(ExamRequestInfo url);

        /**
         * 打开考试页面异常
         * @param msg
         */
        void openExamPagerFail(int examId, String msg);

        /**
         * 打开考试记录
         */
        void OpenExamRecord(int examId, String exmName);

        /**
         * 当前模块code
         */
        String getModuleCode();

        /**
         * 获取认证地址
         */
        String getAccreditUrl();

        /**
         * 设置数据
         * @param data
         */
        void initView(ExamModule data);

        /**
         * 添加数据集
         * @param exam
         */
        void addData(ExamModule exam);

        /**
         * 没有更多数据：隐藏
         */
        void onLoadAll();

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
