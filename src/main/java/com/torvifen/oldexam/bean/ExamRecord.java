/*
 * One answer record for an exam attempt, with timing, paper identifiers, permission flags and a
 * float score.
 */
package com.torvifen.oldexam.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExamRecord {
  private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  public String id;
  public String key;
  public int examNo;//          试卷考次
  public long examId; //         缓存考试id
  public String examUrl;
  public String context;//      试卷租通路径
  public long beginTime; //       答题时间
  public String viewUrl;//       答题url
  public int limitTime;//         答题计时截至时间
  public boolean checked;
  public boolean allowSeeAnswer; //        是否允许查看正确截止
  public long paperId;
  public long paperSuitId;//      试卷套id
  public boolean canContinue;
  public int serverId;
  public long accountId;//        考试的用户id
  public float score;//             考试的成绩


  public String getBeginTimeStr() {
    // Returns null here, not "" as ExamBean does, when beginTime is not positive.
    return beginTime > 0 ? sdf.format(new Date(beginTime)) : null;
  }

  /**
   * Chooses 0, 1 or 2 decimals from the rounded hundredths. For 85.5 the hundredths are 50: 50%100
   * != 0 but 50%10 == 0, so the result is "85.5". 85.0 gives "85" and 85.25 gives "85.25". For
   * 85.999 the hundredths round to 100, so the result is "86".
   */
  public String getScore() {
    // %.0f  //123.xxx - 123
    // %.1f  //123.xxx - 123.1
    // %.2f  //123.xxx - 123.12
    float d = score;
    int xiaoshu = Math.round((d - (int)d)*100);
    String result  = xiaoshu%100 == 0 ? String.format("%.0f", d) : (xiaoshu%10 == 0 ? String.format("%.1f", d) : String.format("%.2f", d));
    return result;
  }
}
