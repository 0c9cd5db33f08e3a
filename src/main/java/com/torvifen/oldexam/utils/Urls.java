/*
 * Holds the exam server base address and the endpoint URLs built from it, and reads one query
 * parameter from a URL. The URL fields are built once when the class loads, and setServer rebuilds
 * all four, so callers should read them after any server switch.
 */
package com.torvifen.oldexam.utils;

import java.util.Map;

public class Urls {
    /**服务器地址*/
    public static String SERVER = "https://exam-server.example";

    /**获取在线考试地址*/
    public static String URL_EXAM = SERVER + "/exam-admin/home/my/exam/start/json/";

    /**获取考试记录地址*/
    public static String URL_EXAM_RECORD = SERVER + "/exam-admin/home/my/exam/view/result/json/";

    /**重新考试*/
    public static String URL_EXAM_RESTART = SERVER + "/exam-admin/home/my/exam/restart/json/";

    /**获取考试列表*/
    public static String URL_EXAM_MODULE = SERVER + "/exam-admin/home/module/exams/mobile/code/%code";


    public static void setServer(String server) {
        SERVER = server;
        URL_EXAM = SERVER + "/exam-admin/home/my/exam/start/json/";
        URL_EXAM_RECORD = SERVER + "/exam-admin/home/my/exam/view/result/json/";
        URL_EXAM_RESTART = SERVER + "/exam-admin/home/my/exam/restart/json/";
        URL_EXAM_MODULE = SERVER + "/exam-admin/home/module/exams/mobile/code/%code";
    }

    /**
     * Parses mUrl with UrlParse and returns the value under the key module, or an empty string
     * when parsing gives null or the key is absent.
     */
    public static String analysisURLCode(String mUrl, String module){

        Map<String, String> params = UrlParse.getUrlParams(mUrl);
        if(params != null){
            if(params.containsKey(module)){
                return params.get(module);
            }
        }
        return "";
    }
}
