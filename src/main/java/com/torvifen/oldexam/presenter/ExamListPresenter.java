/*
 * Presenter for the exam list screen. It registers itself with the view, authorizes first, and
 * then loads, pages, opens new papers and opens records through two models. start must run before
 * any data appears, because only a successful accredit triggers refreshData. Every outcome is
 * reported back through view methods, and onDestroy releases both models.
 */
package com.torvifen.oldexam.presenter;

import com.torvifen.R;
import com.torvifen.oldexam.bean.ExamModule;
import com.torvifen.oldexam.bean.ExamRequestInfo;
import com.torvifen.oldexam.contract.ExamListContract;
import com.torvifen.oldexam.listener.LoadObjectListener;
import com.torvifen.oldexam.model.ExamListModel;
import com.torvifen.oldexam.model.ExamModel;

import okhttp3.Response;

public class ExamListPresenter implements ExamListContract.Presenter {
    private ExamListModel mModel;
    private ExamListContract.View mView;
    private ExamModel mExamModel;

    public ExamListPresenter(ExamListContract.View view) {
        mModel = new ExamListModel();
        mExamModel = new ExamModel();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        accredit();
    }

    /**
     * On failure only a toast appears and no list load is attempted.
     */
    private void accredit() {
        mModel.accredit(mView.getAccreditUrl(), new LoadObjectListener<String>() {
            @Override
            public void onSuccess(String str, Object... other) {
                refreshData();
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.showToast(R.string.load_error_msg);
            }
        });
    }

    /**
     * Shows the loading indicator before the request and closes it on both success and failure.
     */
    private void refreshData() {
        mView.showLoading();
        mModel.refreshData(mView.getModuleCode(), new LoadObjectListener<ExamModule>() {
            @Override
            public void onSuccess(ExamModule entity, Object... other) {
                // A null or empty first page goes to onLoadAll instead of initView, so the view
                // must handle both.
                if (null == entity.exams || entity.exams.size() == 0) {//已经加载了所有的数据了
                    mView.onLoadAll();
                } else {
                    mView.initView(entity);
                }
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Unlike refreshData, this does not call showLoading, though both outcomes close it.
        mModel.loadMore(mView.getModuleCode(), new LoadObjectListener<ExamModule>() {
            @Override
            public void onSuccess(ExamModule entity, Object... other) {
                if (null == entity.exams || entity.exams.size() == 0) {//已经加载了所有的数据了
                    mView.onLoadAll();
                } else {
                    mView.addData(entity);
                }
                mView.closeLoading();
            }

            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
            }
        });
    }

    @Override
    public void onLoadNewExamPaper(int examGroupType, String examGroupName) {
        mView.showLoading();
        mExamModel.loadNewExamPaper(examGroupType, examGroupName, new LoadObjectListener<ExamRequestInfo>() {
            @Override
            public void onSuccess(ExamRequestInfo entity, Object... other) {
                mView.closeLoading();
                mView.openExamPager(entity);
            }

            // The extras choose the message. With none there is a generic toast, a String is shown
            // as the toast text, and anything else is cast to ExamRequestInfo so its id and name
            // reach openExamPagerFail. A null first extra only closes loading.
            @Override
            public void onFail(Response response, Object... other) {
                mView.closeLoading();
                if (null == other || other.length == 0) {
                    mView.showToast(R.string.request_data_from_svr_fail);
                } else if (other[0] != null) {
                    if (other[0] instanceof String) {
                        mView.showToast(other[0].toString());
                    } else {
                        ExamRequestInfo info = (ExamRequestInfo) other[0];
                        mView.openExamPagerFail(info.examId, info.examName);
                    }
                }
            }
        });
    }

    @Override
    public void onOpenExamRecord(final int examGroupType, final String examGroupName) {
        mModel.onOpenExamRecord(examGroupType, new LoadObjectListener() {
            @Override
            public void onSuccess(Object obj, Object... other) {
                mView.OpenExamRecord(examGroupType, examGroupName);
            }

            @Override
            public void onFail(Response response, Object... other) {
                // Closes loading on failure even though this method never shows it.
                mView.closeLoading();
                mView.showToast(R.string.request_data_from_svr_fail);
            }
        });
    }

    @Override
    public void onDestroy() {
        mExamModel.onDestroy();
        mModel.onDestroy();
    }

}
