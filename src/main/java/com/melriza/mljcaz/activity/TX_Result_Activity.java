/*
 * Shows the result of a successful withdrawal: the amount passed in the intent extra
 * "tx_cash_number" and two texts looked up by key from Api.getStringJson(). Both back views close
 * the screen.
 */
package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.http.Api;

/**
 * 提现结果：提现成功后显示提现金额（"tx_cash_number"）和到账说明。
 */
public class TX_Result_Activity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.tx_result_act;
    }

    @Override
    protected void initView() {
        // The amount arrives as a ready-made string and is shown as is, with no formatting here.
        String cash = getIntent().getStringExtra("tx_cash_number");
        TextView tv_tx_num = findViewById(R.id.tv_tx_num);
        tv_tx_num.setText(cash);
        TextView tv_withdrawal_success = findViewById(R.id.tv_withdrawal_success);
        tv_withdrawal_success.setText(Api.getStringJson().get("withdrawal_success"));
        TextView tv_tx_result_sj = findViewById(R.id.tv_tx_result_sj);
        tv_tx_result_sj.setText(Api.getStringJson().get("tx_msg"));
        // Both back views use the activity as their listener, so their taps reach viewClick
        // through BaseActivity.onClick.
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tx_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void viewClick(View view) {
        // Every click that reaches here closes the screen, since only the two back views are wired
        // to this activity.
        finish();
    }
}
