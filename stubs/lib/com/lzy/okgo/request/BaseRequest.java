/*
 * Stand-in for OkGo 2.x's (com.lzy.okgo) request base: url, tag and parameters; execute() runs the
 * call at once, execute(callback) queues it and reports on the main thread.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    protected abstract Request buildRequest();

    private Call newCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest().newBuilder().tag(tag).build());
    }

    public Response execute() throws IOException {
        return newCall().execute();
    }

    /** The response goes through callback.convertSuccess off the main thread; its result or error is reported on it. */
    public <T> void execute(final AbsCallback<T> callback) {
        final Call call;
        try {
            call = newCall();
        } catch (IllegalArgumentException e) {
            OkGo.getInstance().getDelivery().post(() -> callback.onError(null, null, e));
            return;
        }
        // Only convertSuccess and then onSuccess or onError run here, unlike OkGo 2.x, which also
        // calls onBefore before the request goes out, calls onAfter at the end and applies the
        // request's cache mode.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                OkGo.getInstance().getDelivery().post(() -> callback.onError(c, null, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    T result = callback.convertSuccess(response);
                    OkGo.getInstance().getDelivery().post(() -> callback.onSuccess(result, c, response));
                } catch (Exception e) {
                    OkGo.getInstance().getDelivery().post(() -> callback.onError(c, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
