/*
 * Shows one of two bundled agreement texts with a matching title, chosen by the int extra "type";
 * the back view closes the screen.
 */
package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;

/**
 * 协议页: the extra "type" picks the text, 1 the user agreement, 2 the privacy policy. The texts
 * ship with the app.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.web_view;
    }

    @Override
    protected void initView() {
        TextView web_title = findViewById(R.id.web_title);
        TextView tx_content = findViewById(R.id.tx_content);
        // Any value other than 2 shows the user agreement. That includes a missing extra, which
        // defaults to 1.
        if (getIntent().getIntExtra("type", 1) == 2) {
            web_title.setText(R.string.xy_2);
            tx_content.setText(R.string.PRIVACY_AGREEMENT);
        } else {
            web_title.setText(R.string.xy_1);
            tx_content.setText(R.string.USER_AGREEMENT);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // The tap reaches viewClick through BaseActivity.onClick, which checks the id before
        // closing.
        findViewById(R.id.web_back).setOnClickListener(this);
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.web_back) {
            finish();
        }
    }
}
