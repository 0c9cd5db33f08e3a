/*
 * Stand-in for the courseware player module's (com.edu.hxdd_player) chapter parameters: the
 * chapter the player opens, as the server sends it in cws_param.
 */
package com.edu.hxdd_player.bean.parameters;

import java.io.Serializable;

public class GetChapter implements Serializable {

    private String chapterName;
    private String mediaUrl;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /** The address of the chapter's video or page. */
    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
