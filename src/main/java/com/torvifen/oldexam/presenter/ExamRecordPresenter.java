/*
 * Presenter for the exam record screen. Each call fetches raw text or a new paper through
 * ExamModel, closes the loading indicator, and forwards either the result or a toast to the view.
 * onDestroy releases the model.
 */
package com.torvifen.oldexam.presenter;

import com.torvifen.R;
import com.torvifen.oldexam.bean.ExamRequestInfo;
import com.torvifen.oldexam.contract.ExamRecordContract;
import com.torvifen.oldexam.listener.LoadObjectListener;
import com.torvifen.oldexam.model.ExamModel;

import okhttp3.Response;

public class ExamRecordPresenter implements ExamRecordContract.Presenter {
    private ExamModel mModel;
    private ExamRecordContract.View mView;

    public ExamRecordPresenter(ExamRecordContract.View view) {
        mModel = new ExamModel();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
    }

    @Override
    public void updateUserExams(String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String obj, Object... other) {
                mView.closeLoading();
                mView.updateUserExamsResult(obj);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void onLoadNewExamPaper(int examGroupType, String examGroupName) {
        // Does not show loading itself, unlike ExamListPresenter.onLoadNewExamPaper. On failure
        // any extra is cast to ExamRequestInfo, and with no extras a generic toast is shown.
        mModel.loadNewExamPaper(examGroupType, examGroupName, new LoadObjectListener<ExamRequestInfo>() {
            @Override
            public void onSuccess(ExamRequestInfo entity, Object... other) {
                mView.closeLoading();
                mView.openExamPager(entity);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                if (null == other || other.length == 0) {
                    mView.showToast(R.string.request_data_from_svr_fail);
                } else {
                    ExamRequestInfo info = (ExamRequestInfo) other[0];
                    mView.openExamPagerFail(info.examId, info.examName);
                }
            }
        });
    }

    @Override
    public void continueExam(String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String obj, Object... other) {
                mView.closeLoading();
                mView.continueExamResult(obj);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

}
