package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.http.Api;

/**
 * 关于我们: the app's name and version. Leaving it gives no result (RESULT_CANCELED), so the
 * screens that open it for a result stay open.
 */
public class About_US_Activity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.about_us_lay;
    }

    @Override
    protected void initView() {
        TextView tx_name = findViewById(R.id.tx_name);
        TextView tx_ver_name = findViewById(R.id.tx_ver_name);
        tx_name.setText(R.string.app_name);
        tx_ver_name.setText(getString(R.string.ver_name, Api.ver_name));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
