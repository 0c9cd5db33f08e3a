/*
 * Bean for one user's exam attempt. It holds ids for the user, paper, paper suit and exam; begin,
 * submit and start times; the time limit and remaining time; flags for answer and result
 * visibility, shuffling, judging and continuing; and the score.
 */
package com.torvifen.oldexam.bean;

import com.torvifen.oldexam.base.BaseBean;

public class UserExam extends BaseBean {
  public String userExamId;//             答题id
  public String userId;
  public long beginTime;//             答题开始时间
  public long submitTime;//             答题结束时间
  public int paperId;//             试卷id
  public int paperSuitId;//             试卷套id
  public int limitTime;//         答题计时截至时间
  public int examId;//         考试id
  public boolean checked;
  public boolean allowSeeAnswer;//         是否允许查看正确截止
  public boolean confuseOrder; //         是否打乱试题
  public boolean clientJudge; //         客户端判题
  public boolean confuseChoice; //         是否打乱选项
  public boolean scoreSecret; //         是否隐藏成绩
  public boolean submit;
  /**
   * An int here, while ExamRecord keeps its score as a float.
   */
  public int score; //         考试结果
  public Object routerUserId; //         租通用户
  public boolean suspendContinue; //         是否允许暂停，继续答题
  public boolean passSubjectiveQuestionRevise;
  public long startTime; //         开始时间
  public long leftTime; //         试卷剩余时间
  /**
   * Held as text here, while ExamRecord holds serverId as an int.
   */
  public String serverId; //  显示服务
  public boolean allowSeeAnswerOnContinue;
  public boolean allowSeeResult;
  public int subjAnswerType; //         主观题答案是否允许多媒体提交
}
