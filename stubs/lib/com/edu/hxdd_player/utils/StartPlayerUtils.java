/*
 * Stand-in for the courseware player module's (com.edu.hxdd_player) launcher: play() hands the
 * chapter's media to the system's viewer with an ACTION_VIEW intent (the chosen colours and the
 * download / handout switches go along as extras); with no viewer it says so in a toast.
 */
package com.edu.hxdd_player.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.edu.hxdd_player.bean.parameters.GetChapter;

public class StartPlayerUtils {

    private final Context context;
    private final GetChapter chapter;
    private int colorPrimary;
    private int colorLearned;
    private boolean downLoad = true;
    private boolean handout = true;

    public StartPlayerUtils(Context context, GetChapter chapter) {
        this.context = context;
        this.chapter = chapter;
    }

    public StartPlayerUtils colorPrimary(int color) {
        colorPrimary = color;
        return this;
    }

    public StartPlayerUtils colorLearned(int color) {
        colorLearned = color;
        return this;
    }

    public StartPlayerUtils downLoad(boolean downLoad) {
        this.downLoad = downLoad;
        return this;
    }

    public StartPlayerUtils handout(boolean handout) {
        this.handout = handout;
        return this;
    }

    public void play() {
        if (context == null || chapter == null || chapter.getMediaUrl() == null || chapter.getMediaUrl().isEmpty()) {
            if (context != null) Toast.makeText(context, "未找到课件信息", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse(chapter.getMediaUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            intent.setData(uri);
        } else {
            intent.setDataAndType(uri, "video/*");
        }
        intent.putExtra(Intent.EXTRA_TITLE, chapter.getChapterName());
        intent.putExtra("colorPrimary", colorPrimary);
        intent.putExtra("colorLearned", colorLearned);
        intent.putExtra("downLoad", downLoad);
        intent.putExtra("handout", handout);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以播放课件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
