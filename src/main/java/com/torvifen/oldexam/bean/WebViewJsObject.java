/*
 * Bean that bundles, for one question, paths and URLs, question ids, the answer, flags, offline
 * answers, the last saved answer, a total score and the current UserExam.
 */
package com.torvifen.oldexam.bean;

import com.torvifen.oldexam.base.BaseBean;

import java.util.List;

public class WebViewJsObject extends BaseBean {
  public String basePath;
  public String url;
  public long qId;
  public long psqId;
  public String answer;
  public boolean allowSeeAnswer;
  public String context;
  public boolean hasJoinErrorBook;
  public Integer type;
  public boolean online = true; // 默认在线
  public String exam_main_server;
  /**
   * These three fields start as null rather than empty values, so readers must check for null
   * before using them.
   */
  public List<ExamResultDetail> offlineAnswers = null;
  public ExamResultDetail lastUserSaveAnswer = null;
  public Float totalScore = null;
  private boolean tablet;
  private UserExam userExam;

  public boolean isTablet() {
    return tablet;
  }

  public void setTablet(boolean tablet) {
    this.tablet = tablet;
  }

  public UserExam getUserExam() {
    return userExam;
  }

  public void setUserExam(UserExam userExam) {
    this.userExam = userExam;
  }

}
