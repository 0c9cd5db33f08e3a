/*
 * Fetches the paged exam module list, opens an exam record and calls an accreditation URL. Each
 * call is an OkGo GET request tagged with this model that reports through a LoadObjectListener.
 * Paging state lives in page and pageCount: refreshData resets page to 1, loadMore advances it,
 * and both go through getExamModules. That method rolls the page back on failure only if no other
 * call has moved it meanwhile. Callbacks arrive asynchronously, so page can change between sending
 * a request and handling its result.
 */
package com.torvifen.oldexam.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.torvifen.oldexam.base.BaseBean;
import com.torvifen.oldexam.base.BaseModel;
import com.torvifen.oldexam.bean.ExamModule;
import com.torvifen.oldexam.listener.LoadObjectListener;
import com.torvifen.oldexam.okhttp.JsonCallback;
import com.torvifen.oldexam.utils.Urls;

import okhttp3.Call;
import okhttp3.Response;

public class ExamListModel extends BaseModel {

    /**
     * Starts at 1; pageCount fixes 10 items per request.
     */
    private  int page = 1;
    private  int pageCount = 10;

    /**
     * 刷新数据
     * @param moduleCode
     * @param loadObjectListener
     */
    public void refreshData(String moduleCode, LoadObjectListener loadObjectListener) {
        this.page = 1;
        // For a moduleCode m, the URL is the module URL with %code replaced by m, followed by
        // ?page=1&pageCount=10.
        String url = Urls.URL_EXAM_MODULE.replace("%code", moduleCode)
                + "?page=" + this.page + "&pageCount=" + this.pageCount;

        this.getExamModules(url, loadObjectListener);
    }

    /**
     * 加载更多数据
     */
    public void loadMore(String moduleCode, LoadObjectListener loadObjectListener) {
        // The page advances before the request is sent and steps back if the request fails.
        this.page = page + 1;
        String url = Urls.URL_EXAM_MODULE.replace("%code", moduleCode)
                + "?page=" + this.page + "&pageCount=" + this.pageCount;

        this.getExamModules(url, loadObjectListener);
    }

    /**
     * 加载数据
     * @param url
     * @param loadObjectListener
     */
    protected void getExamModules(String url, final LoadObjectListener loadObjectListener){
        // Captures the page this request is for, because another refresh or loadMore may change
        // page before the callback runs.
        final int requestedPage = this.page;
        GetRequest getRequest = OkGo.get(url);
        getRequest.tag(this);
        getRequest.execute(new JsonCallback<ExamModule>() {
            @Override
            public void onSuccess(ExamModule examModule, Call call, Response response) {
                // A parsed body with success false counts as a failure, the same as a transport
                // error.
                if (examModule != null && examModule.success){
                    loadObjectListener.onSuccess(examModule);
                }else {
                    restorePage(requestedPage);
                    loadObjectListener.onFail(response);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                restorePage(requestedPage);
                loadObjectListener.onFail(response);
            }
        });
    }

    private void restorePage(int requestedPage) {
        // Rolls back only a loadMore page that is still current. If page 3 fails while page is
        // still 3, page returns to 2. If a refresh reset page to 1 meanwhile, it stays 1. A
        // refresh request (page 1) is never rolled back.
        if (requestedPage > 1 && page == requestedPage) {
            page = requestedPage - 1;
        }
    }

    /**
     * 打开考试记录
     * @param examId
     * @param loadObjectListener
     */
    public void onOpenExamRecord(int examId, final LoadObjectListener loadObjectListener){
        GetRequest getRequest = OkGo.get(Urls.URL_EXAM_RECORD + examId);
        getRequest.tag(this);
        getRequest.execute(new JsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onSuccess(BaseBean exam, Call call, Response response) {
                if (exam != null && exam.success){
                    // No body is passed on success; the listener only learns that the call
                    // succeeded.
                    loadObjectListener.onSuccess(null);
                }else {
                    // The extra -1 comes with a server reply lacking success, while a transport
                    // error below passes no extra value, so listeners can tell the two apart by
                    // vars.
                    loadObjectListener.onFail(response, -1);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadObjectListener.onFail(response);
            }
        });
    }

    public void accredit(String accreditUrl, final LoadObjectListener<String> loadObjectListener) {
        // Appends &ct=client, so accreditUrl is expected to carry a query string already.
        GetRequest getRequest = OkGo.get(accreditUrl+"&ct=client");
        getRequest.tag(this);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The raw response body is passed through without any success check.
                loadObjectListener.onSuccess(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadObjectListener.onFail(response);

            }
        });
    }
}
