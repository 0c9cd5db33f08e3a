/*
 * Shows the end of a paper submission using the intent extras examName, scope, scoreSecret,
 * scoreUrl, allowSeeResult and resultUrl. When the score is secret, a fixed message appears.
 * Otherwise a placeholder is shown while scoreUrl is fetched with a request tagged with this
 * activity, which onDestroy cancels by that tag. The result button opens ExamResultActivity and
 * then closes this screen.
 */
package com.torvifen.oldexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.torvifen.R;
import com.torvifen.oldexam.base.EBaseActivity;
import com.torvifen.oldexam.okhttp.JsonCallback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/** Shown after a paper is submitted: the score (unless secret) and, when allowed, the way to the graded paper. */
public class ExamFinishedActivity extends EBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_finished);
        String examName = getIntent().getStringExtra("examName");
        String scope = getIntent().getStringExtra("scope");
        setTitleAndBackspace(examName);
        TextView tvScore = findViewById(R.id.tv_score);
        // A missing scoreSecret extra defaults to false, so the score is fetched.
        if (getIntent().getBooleanExtra("scoreSecret", false)) {
            tvScore.setText("试卷已提交");
        } else {
            tvScore.setText(R.string.score_in_process);
            // Tagging the request with the activity lets onDestroy cancel it, so no reply touches
            // tvScore after the screen is gone.
            OkGo.get(getIntent().getStringExtra("scoreUrl")).tag(this).execute(new JsonCallback<String>() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject o = new JSONObject(s);
                        // A reply such as {"success":true,"score":85} shows 得分：85. If success is
                        // false or missing, the placeholder stays. A body that is not JSON, or
                        // that has success but no score, throws; the exception is caught and only
                        // printed.
                        if (o.optBoolean("success")) tvScore.setText("得分：" + o.get("score"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        View btnResult = findViewById(R.id.btn_view_result);
        // The button stays hidden unless allowSeeResult is true.
        btnResult.setVisibility(getIntent().getBooleanExtra("allowSeeResult", false) ? View.VISIBLE : View.GONE);
        btnResult.setOnClickListener(v -> {
            Intent intent = new Intent(this, ExamResultActivity.class);
            intent.putExtra("url", getIntent().getStringExtra("resultUrl"));
            intent.putExtra("scope", scope);
            intent.putExtra("examName", examName);
            startActivity(intent);
            // Finishing here means going back from the result screen does not return to this one.
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Pending score requests are cancelled before the activity is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
