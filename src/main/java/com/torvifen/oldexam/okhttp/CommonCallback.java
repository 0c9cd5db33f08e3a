package com.torvifen.oldexam.okhttp;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Call;
import okhttp3.Response;

/** The exam screens' OkGo callback base: a failed call is logged before the subclass handles it. */
public abstract class CommonCallback<T> extends AbsCallback<T> {

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        Log.w("CommonCallback", "exam request failed: " + (response != null ? response.code() : -1), e);
    }
}
