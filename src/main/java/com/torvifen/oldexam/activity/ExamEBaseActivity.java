package com.torvifen.oldexam.activity;

import com.torvifen.oldexam.base.EBaseActivity;
import com.torvifen.oldexam.contract.ExamContract;

/** Base of the paper screens: the presenter they share (audio downloads) and the answer helpers. */
public class ExamEBaseActivity extends EBaseActivity {
    /** Result telling the exam screen to reload its records. */
    public static final int RESULT_CODE_REFRESH_EXAM = 1001;

    protected ExamContract.ExamBasePresenter mPresenter;

    public void setParentPresenter(ExamContract.ExamBasePresenter presenter) {
        mPresenter = presenter;
    }

    public static class AnswerUtils {
        /** Full-width and ideographic commas become "," so answers such as "1，2" read as "1,2". */
        public static String replaceCommas(String answer) {
            if (answer == null) return null;
            return answer.replace('\uFF0C', ',').replace('\u3001', ',');
        }
    }
}
