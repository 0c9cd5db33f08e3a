/*
 * Feeds a grid of question labels for an answer card, marking answered questions and reporting
 * taps. getView sizes each label as a square of the given width. It paints a label in the answered
 * style when the shared answer map holds an entry for the question's id, and otherwise restores
 * the label's original look. The map is read on every getView, so the caller must refresh the
 * adapter for new answers to appear.
 */
package com.torvifen.oldexam.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.LongSparseArray;

import com.torvifen.R;
import com.torvifen.oldexam.bean.QuestionInfo;

import java.util.ArrayList;

public class QuestionInfoAdapter extends BaseAdapter {

    private Context mContext;
    private int mItemWidth;
    /**
     * Keyed by question id. Only the presence of a non-null value counts; the content of the value
     * is not inspected.
     */
    private LongSparseArray<String> mUserAnswers;
    private QuestionInfoAdapterCallback mCallback;
    private ArrayList<QuestionInfo> listQuestion;

    public interface QuestionInfoAdapterCallback {
        void onQuestionInfoClick(QuestionInfo info);
    }

    public QuestionInfoAdapter(Context context, int itemWidth, LongSparseArray<String> userAnswers, ArrayList<QuestionInfo> listQuestion, QuestionInfoAdapterCallback callback) {
        mContext = context;
        mItemWidth = itemWidth;
        mUserAnswers = userAnswers;
        mCallback = callback;
        this.listQuestion = listQuestion;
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
        // Ids are plain positions, so they do not stay with a question if the list changes.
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
            TextView label = convertView.findViewById(R.id.tv_question_item);
            // The label's original text colors and background are saved once in its tag, so a
            // recycled row that was painted as answered can be reset later.
            label.setTag(new Object[]{label.getTextColors(), label.getBackground()});
        }
        convertView.setClickable(true);
        Object object = getItem(position);
        if (object != null) {
            final QuestionInfo qInfo = (QuestionInfo) object;
            final TextView tvLabel = convertView.findViewById(R.id.tv_question_item);
            tvLabel.setText(qInfo.getLabel());
            tvLabel.setLayoutParams(new LinearLayout.LayoutParams(mItemWidth, mItemWidth));
            if (mUserAnswers != null && mUserAnswers.get(qInfo.getId()) != null) {
                tvLabel.setTextColor(Color.WHITE);
                tvLabel.setBackgroundResource(R.drawable.exam_card_item_c);
            } else {
                // A recycled view may still carry another question's answered look, so the saved
                // defaults are put back explicitly.
                Object[] defaults = (Object[]) tvLabel.getTag();
                tvLabel.setTextColor((ColorStateList) defaults[0]);
                tvLabel.setBackgroundDrawable((Drawable) defaults[1]);
            }
            // A new listener is set on every bind so that it captures this position's question,
            // not the one the recycled view showed before.
            tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onQuestionInfoClick(qInfo);
                }
            });
        }
        return convertView;
    }
}
