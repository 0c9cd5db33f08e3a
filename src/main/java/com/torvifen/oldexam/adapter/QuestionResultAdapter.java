/*
 * Feeds a grid of question labels for a results card, colouring each label by how its question was
 * graded and reporting taps. Objective questions, graded locally, are shown only as answered or
 * unanswered, using hasAnswer to inspect the stored answer JSON. Other questions are shown as
 * right when their id is in the result list and as wrong otherwise. Every branch sets both the
 * text color and the background, so recycled views need no reset.
 */
package com.torvifen.oldexam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvifen.R;
import com.torvifen.oldexam.bean.QuestionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionResultAdapter extends BaseAdapter {

    private Context mContext;
    private int mItemWidth;
    /**
     * Ids of questions counted as right. This list is consulted only for questions that are not
     * objective.
     */
    private List<Long> mResultList;
    /**
     * Maps a question id to a JSON string with answer and file keys, which hasAnswer reads.
     */
    private Map<Long, String> userAnswers;
    private QuestionResultAdapterCallback mCallback;
    private ArrayList<QuestionInfo> listQuestion;

    public interface QuestionResultAdapterCallback {
        void onQuestionResultClick(QuestionInfo info);
    }

    public QuestionResultAdapter(Context context, int itemWidth, List<Long> resultList, ArrayList<QuestionInfo> listQuestion, QuestionResultAdapterCallback callback, Map<Long, String> userAnswers) {
        mContext = context;
        this.listQuestion = listQuestion;
        mItemWidth = itemWidth;
        mResultList = resultList;
        mCallback = callback;
        this.userAnswers = userAnswers;
    }

    @Override
    public int getCount() {
        if (listQuestion == null) {
            return 0;
        }
        return listQuestion.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        if (listQuestion == null) {
            return null;
        }
        return listQuestion.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.question_item, null);
        }
        convertView.setClickable(true);
        Object object = getItem(position);
        if (object != null) {
            final QuestionInfo qInfo = (QuestionInfo) object;
            final TextView tvLabel = convertView.findViewById(R.id.tv_question_item);
            tvLabel.setLayoutParams(new LinearLayout.LayoutParams(mItemWidth, mItemWidth));
            tvLabel.setText(qInfo.getLabel());
            //本地判卷的客观题
            if (qInfo.isObjective()) {
                // Answered objective questions get the filled style, and unanswered ones get the
                // primary-colored outline style.
                if (hasAnswer(qInfo.getId())) {
                    tvLabel.setTextColor(0xffffffff);
                    tvLabel.setBackgroundResource(R.drawable.exam_card_item_c);
                } else {
                    tvLabel.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    tvLabel.setBackgroundResource(R.drawable.exam_card_item_n);
                }
            } else { //远程判卷的客观题和主观题
                // A null result list marks every such question as wrong.
                if (mResultList != null && mResultList.contains(qInfo.getId())) {
                    tvLabel.setTextColor(0xffffffff);
                    tvLabel.setBackgroundResource(R.drawable.exam_card_item_right);
                } else {
                    tvLabel.setTextColor(0xffffffff);
                    tvLabel.setBackgroundResource(R.drawable.exam_card_item_error);
                }
            }
            tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onQuestionResultClick(qInfo);
                }
            });
        }
        return convertView;
    }

    /**
     * Returns true only when the stored value parses as JSON with a non-empty answer or file
     * field. For example, {"answer":"","file":"a.jpg"} counts as answered, while {"answer":""}, an
     * empty string or text that fails to parse does not.
     */
    private boolean hasAnswer(Long qId) {
        if (null == userAnswers || null == userAnswers.get(qId)) {
            return false;
        }
        String answer = userAnswers.get(qId);
        if (!TextUtils.isEmpty(answer)) {
            JSONObject jsObj = null;
            // A parse failure is caught and leaves jsObj null, so malformed text counts as
            // unanswered.
            try {
                jsObj = JSON.parseObject(answer);
            } catch (Exception e) {
            }
            if (jsObj != null) {
                String an = jsObj.getString("answer");
                String f = jsObj.getString("file");
                // Either field is enough, so a question answered only by an attached file still
                // counts as answered.
                if ((!TextUtils.isEmpty(an)) || (!TextUtils.isEmpty(f))) {
                    return true;
                }
            }
        }
        return false;
    }
}
