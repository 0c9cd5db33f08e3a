/*
 * Stores the user's answers in the exam_detail table, found by userExamId and questionId. Each
 * method opens the database with opendb and closes it itself before returning, so no handle stays
 * open between calls. Saving first looks up an existing row in a separate open and close, then
 * updates or inserts. Listing can filter by submitted state or return every row of the exam.
 */
package com.torvifen.oldexam.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.oldexam.bean.ExamResultDetail;

import java.util.ArrayList;
import java.util.List;

public class ExamResultDetailDaoImpl extends DataBaseHelper implements ExamResultDetailDao {
	public ExamResultDetailDaoImpl(Context context) {
		super(context);
	}

	@Override
	public List<ExamResultDetail> listAnswerByUserExamId(String userExamId, Boolean submited) {
		SQLiteDatabase db = opendb();
        List<ExamResultDetail> examResultDetailList = new ArrayList<>();

		// A null submited adds no filter; true appends " and submited=1" and false appends " and
		// submited=0", so listing unsent answers queries userExamId=? and submited=0.
		Cursor cursor = db.query(TABLE_EXAM_DETAIL,
				new String[]{"id","userExamId","paperSuitQuestionId","questionId","answer","submited"},
				"userExamId=?" + (submited != null ? " and submited=" + (submited ? "1" : "0") : ""),
				new String[]{String.valueOf(userExamId)}, null, null, null);

		while (cursor.moveToNext()){
			ExamResultDetail detail = new ExamResultDetail();
			detail.setId(cursor.getLong(0));
			detail.setUserExamId(cursor.getString(1));
			detail.setPaperSuitQuestionId(cursor.getLong(2));
			detail.setQuestionId(cursor.getLong(3));
			detail.setAnswer(cursor.getString(4));
			// Stored as 1 or 0, so any other stored value reads as false.
			detail.setSubmited(cursor.getInt(5) == 1);

			examResultDetailList.add(detail);
		}

		cursor.close();
		db.close();

		return examResultDetailList;
	}


	@Override
    public void saveOrUpdateAnswer(String userExamId, long paperSuitQuestionId, long questionId, String answer,
    							   boolean submited) {
		// Autoincrement ids start at 1, so 0 means there is no row for this exam and question.
		long id = this.findByExamAndQuestion(userExamId, questionId);

		//已存在则更新，否则插入
        SQLiteDatabase db = opendb();
		if(id > 0){
			// The update matches on userExamId and questionId, so every row with that pair gets
			// the new answer, paper question id and flag.
			db.execSQL("update "+TABLE_EXAM_DETAIL+" set answer=?, paperSuitQuestionId=?, submited=? where userExamId=? and questionId=?",
                    new Object[]{answer, paperSuitQuestionId, submited==true?1:0,  userExamId, questionId});
		}else {
			ContentValues cv = new ContentValues();
			cv.put("userExamId",userExamId);
			cv.put("paperSuitQuestionId", paperSuitQuestionId);
			cv.put("questionId",questionId);
			cv.put("answer", answer);
			cv.put("submited",submited==true?1:0);
			db.insert(TABLE_EXAM_DETAIL,null,cv);
		}
		db.close();
	}

	/**
	 * 通过userexamid和题目id查找
	 * @param userExamId 考试id
	 * @return id:对应id,或0
	 */
	protected long findByExamAndQuestion(String userExamId, long questionId){
		SQLiteDatabase db = opendb();

		Cursor cursor = db.query(TABLE_EXAM_DETAIL, new String[]{"id"},"userExamId=? and questionId=? ",
				new String[]{userExamId, String.valueOf(questionId)}, null, null, null);

		long id = 0;
		// The loop runs at most once: moveToFirst either finds a row and break exits, or returns
		// false. With several matches, the first row's id wins.
		while (cursor.moveToFirst()){
			id = cursor.getLong(0);
			break;
		}

		cursor.close();
		db.close();

		return id;
	}

	@Override
	public void delete(String userExamId, long questionId) {
        SQLiteDatabase db = opendb();

        db.execSQL("delete from "+TABLE_EXAM_DETAIL+" where userExamId=? and questionId=?",
                new Object[]{userExamId, questionId});

        db.close();
	}
}
