/*
 * Withdrawal page: it fetches the withdrawable amounts, shows them as a selectable grid, and sends
 * a withdrawal request. initView binds the views and text labels, then starts the async
 * getUserTxDay request and builds an auto-scrolling list of past withdrawals from a local file.
 * When the amount list arrives, init_list fills the grid and selects the first cell; video_money
 * then stores either the selected amount or "0" as the button's tag. The withdraw button reads
 * that tag to decide between a toast and get_money. On success get_money resets the balance and
 * opens the result page.
 */
package com.melriza.mljcaz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Make_Money_Adapter;
import com.melriza.mljcaz.adapter.TX_List_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.custom.TX_RecycleView;
import com.melriza.mljcaz.entity.CashWithdrawalBean;
import com.melriza.mljcaz.entity.UserTxDay;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.RewardDialogUtil;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The amount adapter calls back into video_money whenever a grid cell is chosen.
 */
public class NewUserTxActivity extends BaseActivity implements Make_Money_Adapter.Video_Money_Click {

    private NewUserTxActivity instance;
    private RecyclerView recycle_view;
    private Make_Money_Adapter listAdapter;
    private TextView tx_num;
    private TextView tx_zfb;
    private TextView img_tx;
    private TextView tv_current_level;
    private TextView tv_withdrawal1;
    private TextView tv_withdrawal2;
    private TextView tv_withdrawal3;
    private TextView tv_more_m;
    private String sel_amount; // 选中那一格的提现金额
    // 奖励弹窗参数
    private boolean is_jump;
    private String act_id;

    private TX_RecycleView list_view;

    @Override
    protected int getLayoutID() {
        // Set here because getLayoutID is called before initView, so the listeners below can use
        // instance.
        instance = this;
        return R.layout.usertx_act;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent!=null){
            // Both extras only matter for the reward dialog opened at the end of initView.
            is_jump = intent.getBooleanExtra("is_jump",false);
            act_id  = intent.getStringExtra("act_id");
        }
        recycle_view = findViewById(R.id.recycle_view);
        tx_num = findViewById(R.id.tx_num);
        tx_zfb = findViewById(R.id.tx_zfb);
        img_tx = findViewById(R.id.img_tx);
        tv_current_level = findViewById(R.id.tv_current_level);
        tv_withdrawal1 = findViewById(R.id.tv_withdrawal1);
        tv_withdrawal2 = findViewById(R.id.tv_withdrawal2);
        tv_withdrawal3 = findViewById(R.id.tv_withdrawal3);

        tv_more_m = findViewById(R.id.tv_more_m);
        // Every visible label comes from the server string map in Api; a missing key leaves the
        // view's text null.
        tv_more_m.setText(Api.getStringJson().get("more_m"));
        tv_withdrawal1.setText(Api.getStringJson().get("withdrawal_record"));
        tv_withdrawal2.setText(Api.getStringJson().get("withdrawal_rules"));
        tv_withdrawal3.setText(Api.getStringJson().get("tx_msg"));

        LinearLayout lin_current_level = findViewById(R.id.lin_current_level);

        list_view = findViewById(R.id.list_view);
        TextView tv_wx_withdrawal = findViewById(R.id.tv_wx_withdrawal);
        tv_wx_withdrawal.setText(Api.getStringJson().get("wx_withdrawal"));
        img_tx.setText(Api.getStringJson().get("tx_now"));


        findViewById(R.id.tv_tx_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Click_Util.isClickAllowed() == false)
                    return;
                startActivity(new Intent(instance,TX_Record_Activity.class)
                        .putExtra("index",1));
            }
        });

        lin_current_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Click_Util.isClickAllowed() == false)
                    return;
                Dialog_Util.show_task(instance);
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Click_Util.isClickAllowed() == false)
                    return;
                // No tag means the amount list has not loaded, so the tap does nothing. A tag of
                // "0" means the balance does not cover the selected amount. Any other tag starts
                // the request.
                String tag = (String) img_tx.getTag();
                if (!TextUtils.isEmpty(tag)){
                    if (tag.equals("0")){
                        toast(Api.getStringJson().get("money_no"));
                        return;
                    }
                    get_money();
                }

            }
        });

        if (Api.liveBean !=null){
            // The format string is expected to take the current level value; the level is skipped
            // when no level data is loaded.
            tv_current_level.setText(String.format(Api.getStringJson().get("tx_cash_level"), Api.liveBean.nowLive));
        }

        // The amount request is asynchronous, so the grid fills later; the history list below is
        // built at once from local data.
        getUserTxDay();
        set_list_item();

        if (is_jump){
            RewardDialogUtil.showReward_dialog(instance
                    , Api.startActivityGold_rewardType
                    , Api.startActivityGold_ad_reward,false
                    ,act_id);
        }
        HashMap<String,String> map = new HashMap<>();
        // Reports a page-view event for the withdrawal page.
        map.put("pointType", PointTypeEnum.CASH_TX_PAGE.getType());
        OkHttpManager.getInstance().point(map);

        if (ToolUtil.isLogin()){
            tx_zfb.setText("已绑定账号："+Api.userName);
        }else {
            tx_zfb.setText("去绑定");
        }

    }

    private void get_money(){
        // The progress indicator is hidden in both callbacks, including after a JSON parse error.
        ToolUtil.show_progress(instance);
        OkHttpManager.getInstance().getUserTx(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 200){
                        toast(Api.getStringJson().get("withdrawal_success"));// 提现成功
                        // Zeroing the shown balance and the tag blocks a second withdrawal until
                        // video_money sets the tag again from a new selection.
                        tx_num.setText("0");
                        img_tx.setTag("0");
                        // 上报提现成功打点
                        ToolUtil.point_txt("user_tx_success");

                        // After 300 ms it returns result code 100 and opens the result page with
                        // the first listed amount, which is not necessarily the selected one.
                        mHandle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(100);
                                startActivity(new Intent(instance,TX_Result_Activity.class)
                                        .putExtra("tx_cash_number", listAdapter.getindex_num(0)));
                            }
                        }, 300);
                    }else {
                        // Any non-200 code shows the server message and leaves the balance
                        // unchanged.
                        toast(json.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToolUtil.hide_progress();
            }
            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }
        });
    }

    // 获取变现记录列表
    private void set_list_item(){
        // The history entries come from a local file, not from the server.
        List<CashWithdrawalBean> tx_list = ToolUtil.readCashWithdrawals("tx_list.txt", this);
        list_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        TX_List_Adapter txListAdapter = new TX_List_Adapter(instance,tx_list);
        list_view.setAdapter(txListAdapter);
        do_scroll();
    }

    private Runnable runnable;
    private void do_scroll(){
        // Scrolls 5 px every 40 ms, about 125 px per second, starting one second after setup, and
        // reposts itself until onDestroy removes it.
        runnable = new Runnable() {
            @Override
            public void run() {
                list_view.smoothScrollBy(0,5);
                mHandle.postDelayed(this,40);
            }
        };
        mHandle.postDelayed(runnable,1000);
    }

    private void getUserTxDay(){
        OkHttpManager.getInstance().getUserTxDay("",new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Only a 200 response with a non-empty amount list fills the grid; otherwise,
                    // or when the request fails, the grid stays empty and the withdraw button
                    // stays inert.
                    if (json.getInt("code") == 200) {
                        UserTxDay userTxDay = new Gson().fromJson(response, UserTxDay.class);
                        // 获取到今日是否可以新手提现
                        Api.newUserTxDay = userTxDay.getData().getNewUserTxDay();

                        List<String> txList = userTxDay.getData().getTxList();
                        if (txList!=null && txList.size()>0){
                            init_list(txList);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    private void init_list(List<String> amountList){
        // 设置默认值
        tx_num.setText(amountList.get(0));
        tx_num.setTag(amountList.get(0));

        // Three-column grid of amount cells.
        recycle_view.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        listAdapter = new Make_Money_Adapter(instance,amountList);
        listAdapter.setAmount(amountList.get(0));
        listAdapter.setVideo_Money_Click(this);
        recycle_view.setAdapter(listAdapter);
        // Selects the first cell so the withdraw button's tag is set without a tap.
        video_money(0);
    }

    @Override
    public void viewClick(View view) {

    }

    /**
     * Highlights the cell and compares the shown balance with its amount. With balance "0.3",
     * selecting "0.3" sets the tag to "0.3", while selecting "1" sets it to "0". Empty text counts
     * as 0, and non-numeric text makes Float.valueOf throw NumberFormatException.
     */
    @Override
    public void video_money(int pos) {
        listAdapter.notify_pos(pos);
        sel_amount = listAdapter.getindex_num(pos);
        String balance = tx_num.getText().toString();

        float balance_price = 0;
        if (!TextUtils.isEmpty(balance)){
            balance_price = Float.valueOf(balance);
        }

        float sel_price = 0;
        if (!TextUtils.isEmpty(sel_amount)){
            sel_price = Float.valueOf(sel_amount);
        }

        if (balance_price >0 && balance_price >= sel_price){
            img_tx.setTag(sel_amount);
        }else {
            img_tx.setTag("0");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting scroll runnable so it does not keep running after the page is
        // gone.
        mHandle.removeCallbacks(runnable);
    }
}
