/*
 * Stand-in for OkGo 2.x's (com.lzy.okgo) POST request: the parameters go as a form body.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    private final Map<String, File> files = new LinkedHashMap<>();

    /** A file part: the body then goes as multipart/form-data. */
    public PostRequest params(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    protected Request buildRequest() {
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) multipart.addFormDataPart(entry.getKey(), value == null ? "" : value);
            }
            for (Map.Entry<String, File> f : files.entrySet()) {
                // Each file part is sent as application/octet-stream whatever its name, whereas
                // OkGo guesses the type from the file name.
                multipart.addFormDataPart(f.getKey(), f.getValue().getName(), RequestBody.create(f.getValue(), MediaType.parse("application/octet-stream")));
            }
            return new Request.Builder().url(url).post(multipart.build()).build();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                body.add(entry.getKey(), value == null ? "" : value);
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
