/*
 * Collects a feedback report on one exam question and sends it to the server. onCreate builds the
 * views and reads the exam id, question id and server address from the launching intent. The
 * spinner keeps the chosen category in the remark field, and a text watcher updates a character
 * counter. Pressing submit calls post(), which shows a loading dialog, joins the category with the
 * typed text and posts it. Both callbacks dismiss the dialog, and the screen closes only when the
 * server reports success.
 */
package com.torvifen.oldexam.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.torvifen.R;
import com.torvifen.common.utils.ToastUtils;
import com.torvifen.oldexam.base.BaseBean;
import com.torvifen.oldexam.base.EBaseActivity;
import com.torvifen.oldexam.okhttp.JsonCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FeedBackActivity extends EBaseActivity{
    EditText editText;
    TextView tv_count;
    Spinner spinner;
    String userExamId;
    String questionId;
    String remark;
    String server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  //设置保持屏幕常亮
        setContentView(R.layout.activity_feedback);
        setTitleAndBackspace("错题反馈");
        initView();
        // post() reads these extras only when the button is pressed, so reading them after
        // initView() is early enough.
        userExamId = getIntent().getStringExtra("userExamId");
        questionId = getIntent().getStringExtra("questionId");
        server = getIntent().getStringExtra("server");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity returns from being stopped, it sets result code 1 for its caller,
        // and a later finish() delivers that code.
        setResult(1);
    }

    private void initView(){
        editText = findViewById(R.id.editText);
        tv_count = findViewById(R.id.tv_count);
        spinner = findViewById(R.id.spinner);
        ArrayAdapter arrayAdapter = new ArrayAdapter(FeedBackActivity.this,R.layout.layout_spinner,getResources().getStringArray(R.array.feedback));
        arrayAdapter.setDropDownViewResource(R.layout.layout_spinner_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(0, true);
        // The field is seeded from entry 0 so that it matches the spinner's initial selection even
        // if no selection callback ever arrives.
        remark = getResources().getStringArray(R.array.feedback)[0];
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter displays, so the stored category
                // always matches the visible item.
                remark = getResources().getStringArray(R.array.feedback)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        findViewById(R.id.button_submit).setOnClickListener(v -> {
            post();
        });
        editText.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length over 100, so 37 typed characters display as 37/100. It only
            // reports the length and does not limit input.
            tv_count.setText(s.length()+"/100");
        }
    };

    private void post(){
        showLoadingDialog();
        // Sent remark has the form "category:text", e.g. "Wrong answer:see option B". The field
        // keeps only the category, so a second send after an error carries the same form.
        String remark = this.remark + ":" + editText.getText().toString();
        // remark holds user text, so it is written as an escaped JSON string
        RequestBody requestBody=
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\"userExamId\":\""+userExamId+"\""+","+"\"questionId\":\""+questionId+"\", \"remark\":"+JSON.toJSONString(remark)+"}");
        // The JSON payload travels as one form parameter named params. userExamId and questionId
        // are placed inside quotes as they are, while remark goes through fastjson escaping.
        OkGo.post(server + "/feedback/addFeedbackKey")
                .params("params", "{\"userExamId\":\""+userExamId+"\""+","+"\"questionId\":\""+questionId+"\", \"remark\":"+JSON.toJSONString(remark)+"}", new boolean[0])
                .execute(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, okhttp3.Call call, okhttp3.Response response) {
                        disMissLoadingDialog();
                        // When the server refuses, its message is shown and the screen stays open
                        // with the text kept, so the user can submit again.
                        if(baseBean.success){
                            ToastUtils.showToast("提交成功");
                            finish();
                        }else {
                            ToastUtils.showToast(baseBean.message);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The dialog is dismissed here as well as in onSuccess, so it does not
                        // stay up after a network or parse failure.
                        super.onError(call, response, e);
                        ToastUtils.showToast(e.getMessage());
                        disMissLoadingDialog();
                    }
                });
    }
}
