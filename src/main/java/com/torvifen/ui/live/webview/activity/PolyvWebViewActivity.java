package com.torvifen.ui.live.webview.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvifen.R;

/**
 * The web player that LiveWebActivityUtils.startPolyv opens: the page of the "url" extra in the
 * fullscreen-capable web view of ClassInWebViewActivity, under a header titled by "TITLE".
 */
public class PolyvWebViewActivity extends ClassInWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("TITLE"));
        ImageView back = findViewById(R.id.iv_back);
        back.setImageResource(R.mipmap.ic_fold_line_left_black);
        back.setOnClickListener(v -> finish());
    }
}
