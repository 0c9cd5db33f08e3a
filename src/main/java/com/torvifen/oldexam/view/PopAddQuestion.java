/*
 * A centred popup where the user types text, shown with a live character count, that hands the
 * text to a CallBack on confirm. The constructor sets the layout and onViewCreated wires the
 * views. Without a callback set through setCallBack, the confirm button does nothing.
 */
package com.torvifen.oldexam.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.torvifen.R;
import com.torvifen.common.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopAddQuestion extends BasePopupWindow {

    public AppCompatEditText et;

    CallBack mCallback;
    private TextView tv_count;

    public PopAddQuestion(Context context){
        super(context);
        setContentView(R.layout.popup_add_question);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        setPopupGravity(Gravity.CENTER);
        setKeyboardAdaptive(true);
        setKeyboardGravity(Gravity.CENTER);

        et = findViewById(R.id.et);
        tv_count = findViewById(R.id.tv_count);

        findViewById(R.id.btn_l).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_r).setOnClickListener(v -> {
            if(mCallback != null){
                // Blank or whitespace-only input shows a toast and keeps the popup open; otherwise
                // the untrimmed text is passed on and the popup closes.
                if(TextUtils.isEmpty(et.getText().toString().trim())){
                    ToastUtils.showToast("请输入内容");
                    return;
                }
                mCallback.getContent(et.getText().toString());
                dismiss();
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a fixed 500, for example "12/500"; this watcher
                // only displays the count.
                tv_count.setText(String.format("%d/%d", s.length(), 500));
            }
        });
    }

    public void setCallBack(CallBack callBack){
        this.mCallback = callBack;
    }


    public interface CallBack{
        void getContent(String content);
    }


}
