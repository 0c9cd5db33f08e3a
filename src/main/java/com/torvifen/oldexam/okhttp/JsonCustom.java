/*
 * Parses a 200 response into a BaseBean subclass through Json2Entity.json2Entity4Custom. The
 * target class comes from the subclass's type argument, and the key, keys and pair field names are
 * set in the constructor.
 */
package com.torvifen.oldexam.okhttp;

import android.text.TextUtils;

import com.torvifen.oldexam.base.BaseBean;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class JsonCustom<T extends BaseBean> extends CommonCallback<T> {
    private Class<T> entityClass;
    private String key = null;
    private String[] keys;
    private String name;
    private String value;

    /**
     * name and value give the field names read from each pair in the array under key.
     */
    public JsonCustom(String key, String name, String value, String[] keys) {
        entityClass = (Class<T>) ((ParameterizedType)
                getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        this.key = key;
        this.keys = keys;
        this.name = name;
        this.value = value;
    }

    /**
     * Leaves name null, so convertSuccess uses the default "name"/"value" pair fields.
     */
    public JsonCustom(String key, String[] keys) {
        entityClass = (Class<T>) ((ParameterizedType)
                getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        this.key = key;
        this.keys = keys;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        String result = response.body().string();
        if (TextUtils.isEmpty(result))
            return null;

        if (response.code() == 200) {
            T obj = null;
            // With an empty key no parsing happens and null is returned even for a 200 body.
            if (entityClass != null && !TextUtils.isEmpty(key)) {
                obj = TextUtils.isEmpty(name) ? Json2Entity.json2Entity4Custom(result, entityClass, key, keys) : Json2Entity.json2Entity4Custom(result, entityClass, key, keys, name, value);
            }

            return obj;
        } else if (response.code() == 401) {// unauthorized
        }
        return null;
    }

}
