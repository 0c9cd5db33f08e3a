/*
 * Downloads a URL into a local file through OkGo and reports the outcome to a LoadObjectListener
 * as either the saved File or a failure. Each request is tagged with this model instance, so
 * onDestroy cancels every download it started. The target path is split into a directory and a
 * file name because FileCallback takes the two separately.
 */
package com.torvifen.oldexam.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.torvifen.oldexam.listener.LoadObjectListener;
import com.torvifen.oldexam.utils.FileUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class BaseModel {
  public void onDestroy() {
    OkGo.getInstance().cancelTag(this);
  }

  public void onDownLoadFile(String url, String file, final LoadObjectListener<File> loadObjectListener) {
    String fileName = FileUtils.getFilename(file);
    // Cuts the name's length off the end: for "/a/b/c.pdf" with name "c.pdf" the directory is
    // "/a/b/".
    String path = file.substring(0, file.length() - fileName.length());
    GetRequest getRequest = OkGo.get(url);
    // The tag is what lets onDestroy's cancelTag(this) find and abort this request.
    getRequest.tag(this);
    getRequest.execute(new FileCallback(path, fileName) {
      @Override
      public void onSuccess(File file, Call call, Response response) {
        if (file == null) {
          loadObjectListener.onFail(response);
        } else {
          loadObjectListener.onSuccess(file);
        }
      }

      @Override
      public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // A null exception is reported with an empty message.
        loadObjectListener.onFail(response, e != null ? e.getMessage() : "");
      }
    });
  }


}
