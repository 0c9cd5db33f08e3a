/*
 * Flags for an exam's rules, such as answer and result visibility, shuffling and continuing, plus
 * a server time.
 */
package com.torvifen.oldexam.bean;

public class ExamSetting {

  public long serverTime;
  public boolean allowSeeAnswer;
  public boolean allowSeeResult;
  public boolean allowContinue;
  public boolean confuseOrder;
  public boolean clientJudge;
  public boolean confuseChoice;
  public boolean scoreSecret;
  public boolean suspendContinue;
  public boolean passSubjectiveQuestionRevise;
}
