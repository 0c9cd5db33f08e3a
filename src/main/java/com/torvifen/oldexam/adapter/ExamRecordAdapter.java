/*
 * Binds each exam record to a list row that shows its attempt number, start time and a score line.
 * The score text depends on two fields. An unchecked record shows the in-progress string, and a
 * checked record with a negative score shows the empty-paper string. Any other record shows its
 * score rounded to one decimal, and all three cases use the same HTML font tag.
 */
package com.torvifen.oldexam.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.torvifen.R;
import com.torvifen.common.base.BaseApplication;
import com.torvifen.oldexam.bean.ExamRecord;
import com.torvifen.oldexam.view.recycle.BaseViewHolder;
import com.torvifen.oldexam.view.recycle.CommonAdapter;

public class ExamRecordAdapter extends CommonAdapter<ExamRecord> {

    public ExamRecordAdapter(Context context) {
        super(context, R.layout.exam_record_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamRecord item, int position) {
        holder.setText(R.id.tv_record_name, "第" + item.examNo + "次考试")
                .setText(R.id.tv_begin_time, "开考时间：" + item.getBeginTimeStr());
        TextView tv = (TextView) holder.getView(R.id.tv_score);
        if (item.checked) {
            if (item.score >= 0.0F) {
                // Rounds to one decimal place: a score of 87.46 becomes 874.6, which rounds to
                // 875, and dividing by 10 gives 87.5.
                tv.setText(Html.fromHtml("得分：<font color=\"@android:color/holo_orange_dark\">" + Math.round(item.score * 10.0F) / 10.0F + "</font>"));
            } else { //空卷
                tv.setText(Html.fromHtml("得分：<font color=\"@android:color/holo_orange_dark\">" + BaseApplication.Companion.getInstance().getString(R.string.empty_paper) + "</font>"));
            }
        } else { //处理中
            tv.setText(Html.fromHtml("得分：<font color=\"@android:color/holo_orange_dark\">" + BaseApplication.Companion.getInstance().getString(R.string.score_in_process) + "</font>"));
        }
    }
}
