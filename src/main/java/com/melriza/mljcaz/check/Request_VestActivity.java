package com.melriza.mljcaz.check;

import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;

/**
 * 投稿通道: a static page telling how to send in pictures and videos; back closes it.
 */
public class Request_VestActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.request_vest_lay;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
