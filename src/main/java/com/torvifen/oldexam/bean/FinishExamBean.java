/*
 * Result of finishing an exam: the UserExam, visibility flags and several result and score URLs.
 */
package com.torvifen.oldexam.bean;

import com.torvifen.oldexam.base.BaseBean;

public class FinishExamBean extends BaseBean {
  public String seeResultUrl;
  public UserExam userExam;
  public boolean allowSeeResult;
  public boolean scoreSecret;
  public String seeScoreUrl;
  public String scoreUrl;
  public String resultUrl;
}
