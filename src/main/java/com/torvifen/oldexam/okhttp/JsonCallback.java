/*
 * Converts an OkHttp response body into T with fastjson, using either a Class or a Type fixed at
 * construction.
 */
package com.torvifen.oldexam.okhttp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends CommonCallback<T> {

    private Class<T> clazz;
    private Type type;

    /**
     * Reads T from the generic superclass, so it works only on a subclass that names a concrete
     * type argument, such as an anonymous new JsonCallback<Foo>(){}.
     */
    public JsonCallback() {
        Type genType = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) genType).getActualTypeArguments();
        clazz = (Class<T>) types[0];
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        String result = response.body().string().trim();
        if (TextUtils.isEmpty(result))
            return null;

        if (response.code() == 200) {
            if (clazz == String.class) {
                return (T) result;
            }
            if (clazz != null) {
                return JSON.parseObject(result, clazz);
            }
            if (type != null) {
                return JSON.parseObject(result, type);
            }
            return null;
        } else if (response.code() == 401) {// unauthorized
        }
        return null;
    }

}
