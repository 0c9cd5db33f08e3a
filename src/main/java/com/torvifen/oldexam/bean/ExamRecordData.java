/*
 * Serializable wrapper for answer records plus result-visibility and score-hiding flags.
 */
package com.torvifen.oldexam.bean;

import java.io.Serializable;
import java.util.List;

public class ExamRecordData  implements Serializable {
  public boolean allowSeeResult;//          是否允许查看结果
  public boolean scoreSecret;//          是否隐藏成绩
  public List<ExamRecord> records;//        答题记录


}
