/*
 * Presenter for the exam-taking screen. It forwards requests to ExamModel and maps each listener
 * outcome to a view call. Many failures rely on extras in other: their presence, and their types
 * as ExamResultDetail or Boolean, decide which view method runs. Several handlers close the
 * loading indicator without having shown it, so the view is expected to have opened it.
 */
package com.torvifen.oldexam.presenter;

import com.torvifen.R;
import com.torvifen.oldexam.bean.ExamResultDetail;
import com.torvifen.oldexam.bean.FinishExamBean;
import com.torvifen.oldexam.bean.WebViewJsObject;
import com.torvifen.oldexam.contract.ExamContract;
import com.torvifen.oldexam.listener.LoadObjectListener;
import com.torvifen.oldexam.model.ExamModel;

import okhttp3.Response;

public class ExamPresenter implements ExamContract.Presenter {
    private ExamModel mModel;
    private ExamContract.View mView;

    public ExamPresenter(ExamContract.View view) {
        mModel = new ExamModel();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void downloadVideo(String url, String newFilePath, boolean isOperation) {
        // With isOperation true the file is played from the returned path after download. With
        // false the download runs with no listener, and failures are ignored in both cases.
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

    @Override
    public void loadExamPaper(final String result, final String token, Integer failCount, ExamResultDetail ed) {
        mModel.loadExamPaper(result, token, failCount, ed, new LoadObjectListener<WebViewJsObject>() {

            @Override
            public void onSuccess(WebViewJsObject entity, Object... other) {
                // Success without a detail extra is treated as a failure: loading closes and
                // loadExamPaperFail gets the original result and token.
                if (null != other && other.length > 0) {
                    mView.loadExamPaperResult(entity, (ExamResultDetail) other[0]);
                } else {
                    mView.closeLoading();
                    mView.loadExamPaperFail(result, token);
                }
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                // A failure without extras only closes loading.
                if (null != other && other.length > 0) {
                    mView.loadExamPaperFail(result, token);
                }
            }
        });
    }

    @Override
    public void loadPaper(final String weburl, final String context) {
        mModel.loadData4String(weburl, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String str, Object... other) {
                mView.loadPaperResult(str);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                mView.loadPaperFail(weburl, context);
            }
        });
    }

    @Override
    public void finishExam(final WebViewJsObject obj, boolean system) {
        mView.showLoading();
        mModel.finishExam(obj, system, new LoadObjectListener<FinishExamBean>() {
            @Override
            public void onSuccess(FinishExamBean entity, Object... other) {
                mView.closeLoading();
                mView.finishExamResult(entity);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                if (null != other && other.length > 0) {
                    // other[0] is unboxed as a Boolean. true routes to onServiceError with
                    // "submit" and 1, false to finishExamFail, and no extras only closes loading.
                    if ((Boolean) other[0]) {
                        mView.onServiceError(obj, "submit", null, 1);
                    } else {
                        mView.finishExamFail(obj);
                    }
                }
            }
        });
    }

    @Override
    public void loadExamAnswer(String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String str, Object... other) {
                mView.loadExamAnswerResult(str);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void initUserAnswers(String url) {
        mModel.loadData4String(url, new LoadObjectListener<String>() {

            @Override
            public void onSuccess(String str, Object... other) {
                mView.initUserAnswersResult(str);
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void downloadAttachFile(String strurl, String fileType) {
        // Success shows a fixed completion toast, and failure is silent.
        mModel.downloadAttachFile(strurl, fileType, new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String str, Object... other) {
                mView.showToast("已下载完成");
            }

            @Override
            public void onFail(Response response, Object... other) {

            }
        });
    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
    }
}
