/*
 * Data bean for one exam: its id and title, whether and how many times it may be taken, flags for
 * visibility, shuffling and judging, and begin and end times in epoch milliseconds. The two
 * getters format these times as text, or return "" when a time is zero or negative.
 */
package com.torvifen.oldexam.bean;

import com.torvifen.oldexam.base.BaseBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExamBean extends BaseBean {
  /**
   * One formatter shared by every instance, using the device's default time zone and locale.
   */
  private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

  public long examId;
  public String examTitle;
  public boolean canExam;
  public boolean allowSeeAnswer;
  public boolean allowSeeResult;
  public boolean allowSeeAnswerOnContinue;
  public long beginTime;
  public long endTime;//          答题计时截至时间
  public String limitTime;//          答题计时截至时间
  public boolean confuseOrder;//          是否打乱试题
  public boolean clientJudge;//          是否答题中客户端判题
  public boolean confuseChoice;//         是否打乱选项
  public boolean scoreSecret;//          是否隐藏成绩
  public boolean singleCheck;
  public int maxExamNum;//        最多答题次数
  public int leftExamNum;
  public Object maxCreateTime;
  public String logicId;


  public String getBeginTimeStr() {
    return beginTime > 0 ? sdf.format(new Date(beginTime)) : "";
  }
  public String getEndTimeStr() {
    return endTime > 0 ? sdf.format(new Date(endTime)) : "";
  }
}
