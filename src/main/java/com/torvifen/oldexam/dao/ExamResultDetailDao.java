package com.torvifen.oldexam.dao;

import com.torvifen.oldexam.bean.ExamResultDetail;

import java.util.List;

/**
 * Local store of a user's answers, keyed by the userExamId and questionId pair.
 */
public interface ExamResultDetailDao {
	/**
	 * 获取当前本地存储的用户答案
	 *
	 * @param userExamId 考试id
	 */
    List<ExamResultDetail> listAnswerByUserExamId(String userExamId, Boolean submited);

    /**
     * 保存答案
     *
     * @param userExamId         考试id
     * @param paperSuitQuestionId
     * @param questionId
	 * @param answer
	 * @param submited			 是否已提交
	 */
    void saveOrUpdateAnswer(String userExamId, long paperSuitQuestionId, long questionId, String answer, boolean submited);



	/**
	 * 删除某条题答案
	 *
	 * @param userExamId 考试id
	 */
	void delete(String userExamId, long id);

}
