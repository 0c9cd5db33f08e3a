/*
 * Creates and versions the local SQLite database holding the user's per-question answers in one
 * table, exam_detail. Subclasses open it with opendb and close it with closedb. An upgrade drops
 * the table and recreates it, so stored answers are lost on a version change.
 */
package com.torvifen.oldexam.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地sqlite3服务
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "gaojijiao_exam.db";

	protected static final String TABLE_EXAM_DETAIL = "exam_detail"; //用户答案
	/**
	 * id autoincrements, the DAO looks rows up by userExamId plus questionId, and submited holds 1
	 * or 0.
	 */
	private static final String CREATE_TABLE_DETAIL = "CREATE TABLE "+ TABLE_EXAM_DETAIL
			+ " (id INTEGER PRIMARY KEY autoincrement," +
			"userExamId varchar(50)," +
			"paperSuitQuestionId INTEGER," +
			"questionId INTEGER," +
			"answer varchar(10)," +
			"submited INTEGER)";


	/**
	 * Holds the last handle from opendb so that closedb can close it.
	 */
	private SQLiteDatabase db;

	public DataBaseHelper(Context context) {
		// Version 1; raising this number makes SQLiteOpenHelper call onUpgrade.
		super(context, DATABASE_NAME, null, 1);
	}

	/**
	 * 连接本地sqlite数据库
	 * @return 可写数据库
	 */
	protected SQLiteDatabase opendb(){
		db = getWritableDatabase();
		return db;
	}

	/**
	 * 关闭数据库
	 */
	protected void closedb(){
		if(db != null){
			db.close();
		}
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_DETAIL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_EXAM_DETAIL);
		db.execSQL(CREATE_TABLE_DETAIL);
	}
}
