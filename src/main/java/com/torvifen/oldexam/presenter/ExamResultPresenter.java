/*
 * Presenter for the exam result screen. It loads the graded paper, raw result pages and answer
 * texts through ExamModel, and it plays downloaded videos. Failures close loading and either
 * report to a paper-specific fail method or show the generic server-error toast.
 */
package com.torvifen.oldexam.presenter;

import com.torvifen.R;
import com.torvifen.oldexam.bean.WebViewJsObject;
import com.torvifen.oldexam.contract.ExamResultContract;
import com.torvifen.oldexam.listener.LoadObjectListener;
import com.torvifen.oldexam.model.ExamModel;

import okhttp3.Response;

public class ExamResultPresenter implements ExamResultContract.Presenter {
    private ExamModel mModel;
    private ExamResultContract.View mView;

    public ExamResultPresenter(ExamResultContract.View view) {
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
    public void loadExamPaper(final String resutlUrl) {
        mView.showLoading();
        mModel.loadExamPaper(resutlUrl, null, null, null, new LoadObjectListener<WebViewJsObject>() {

            @Override
            public void onSuccess(WebViewJsObject entity, Object... other) {
                mView.loadExamPaperResult(entity);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                mView.loadExamPaperFail(resutlUrl);
            }
        });
    }

    @Override
    public void loadResultPaper(String weburl, String context) {
        mModel.loadData4String(weburl, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String str, Object... other) {
                mView.loadResultPaperResult(str);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.loadResultPaperFail();
                mView.closeLoading();
            }
        });
    }

    @Override
    public void loadUserAnswer(String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String entity, Object... other) {
                mView.loadUserAnswerResult(entity);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void loadPaperAnswer(String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String entity, Object... other) {
                mView.loadPaperAnswerResult(entity);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void downloadVideo(String url, String newFilePath, boolean isOperation) {
        // true plays the file from the returned path once it has downloaded. false downloads with
        // no listener, and failures are ignored.
        if (isOperation) {
            mModel.downloadVideo(url, newFilePath, new LoadObjectListener<String>() {

                @Override
                public void onSuccess(String entity, Object... other) {
                    mView.startMediaPlayer(entity);
                }

                @Override
                public void onFail(Response response, Object... other) {

                }
            });
        } else {
            mModel.downloadVideo(url, newFilePath, null);
        }
    }
}
