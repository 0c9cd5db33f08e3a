/*
 * Groups exams under a module: id, code, name, question bank and its ExamBean list.
 */
package com.torvifen.oldexam.bean;

import com.torvifen.oldexam.base.BaseBean;

import java.util.List;

public class ExamModule extends BaseBean {

  public int moduleId;
  public String moduleCode;
  public String moduleName;
  public int examCount;
  public Object questionBankName;
  public int questionBankId;
  public List<ExamBean> exams;



}
