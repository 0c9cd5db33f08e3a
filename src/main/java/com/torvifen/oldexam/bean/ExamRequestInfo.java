/*
 * Bean with context path, url, exam id and name; its own errMsg hides BaseBean's field.
 */
package com.torvifen.oldexam.bean;

import com.torvifen.oldexam.base.BaseBean;

public class ExamRequestInfo extends BaseBean {
  public String context;//          答题缓存资源路径
  public String url;//              答题缓存资源路径
  public int examId;
  public String errMsg;
  public String examName;

}
