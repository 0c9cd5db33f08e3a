/*
 * Holds one question's answer result: ids linking it to the question, the exam attempt and the
 * paper-suit question, plus the answer text, score, correctness and a submitted flag, all reached
 * through getters and setters. score and right are boxed, so they can stay unset, while the
 * primitive ids default to zero.
 */
package com.torvifen.oldexam.bean;

public class ExamResultDetail {
  private long id;//                 主键
  private long questionId;//           试题id
  private String answer;//         试题答案
  private String userExamId;//         试卷考试id
  /**
   * null means no score has been set.
   */
  private Float score;//         得分
  /**
   * getRight returns null until it is set, so unboxing it straight into a boolean throws
   * NullPointerException.
   */
  private Boolean right;//         是否正确
  private boolean submited;
  private long paperSuitQuestionId;//         试题id




  public long getId() {
    return id;
  }

  public long getQuestionId() {
    return questionId;
  }

  public String getAnswer() {
    return answer;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setQuestionId(long questionId) {
    this.questionId = questionId;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public String getUserExamId() {
    return userExamId;
  }

  public void setUserExamId(String userExamId) {
    this.userExamId = userExamId;
  }

  public boolean isSubmited() {
    return submited;
  }

  public void setSubmited(boolean submited) {
    this.submited = submited;
  }

  public long getPaperSuitQuestionId() {
    return paperSuitQuestionId;
  }

  public void setPaperSuitQuestionId(long paperSuitQuestionId) {
    this.paperSuitQuestionId = paperSuitQuestionId;
  }

  public Boolean getRight() {
    return right;
  }

  public Float getScore() {
    return score;
  }

  public void setRight(Boolean aRight) {
    right = aRight;
  }

  public void setScore(Float score) {
    this.score = score;
  }
}
