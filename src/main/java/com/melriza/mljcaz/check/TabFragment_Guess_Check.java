/*
 * Guess tab that shows how many times the user guessed correctly, as a number and as up to five
 * badges. The count is fetched again on every onResume, so it refreshes after the user returns
 * from the rules or game screens. A reply with code 200 is parsed whole into Topic_Count with Gson
 * and handed to init_data. The two buttons open the rules and game activities.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseFragment;
import com.melriza.mljcaz.databinding.TabGuessfragLayBinding;
import com.melriza.mljcaz.entity.Topic_Count;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 猜睡衣
 */
public class TabFragment_Guess_Check extends NewBaseFragment {
    private TabGuessfragLayBinding guessfragLayBinding;

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        guessfragLayBinding = TabGuessfragLayBinding.inflate(inflater, container, false);
        return guessfragLayBinding.getRoot();
    }

    @Override
    protected void initView(View view) {
        guessfragLayBinding.imgRule.setOnClickListener(this);
        guessfragLayBinding.txGuessStart.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getCount();
    }

    /**
     * Only code 200 updates the views; other codes, JSON errors and network failures leave them as
     * they were.
     */
    private void getCount() {
       OkHttpManager.getInstance().saveCount(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    if (code == 200){
                        init_data(new Gson().fromJson(result, Topic_Count.class).getData());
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

    /**
     * The thresholds 2, 3, 5, 7 and 10 light badges 1 to 5 cumulatively. Example: a count of 6
     * passes the 5 check and lights badges 1 to 3. A count below 2 changes no badge.
     */
    private void init_data(Topic_Count.DataBean countDTO) {//填充数据
        int data_count = countDTO.getHasGuessCountTrue();// 猜对次数
        // The text shows the correct-guess count from getHasGuessCountTrue.
        guessfragLayBinding.txGuessTimes.setText(String.valueOf(data_count));//已猜次数
        if (data_count >= 10){
            guessfragLayBinding.imgBadge1.setImageResource(R.mipmap.vest_level_sel_1);
            guessfragLayBinding.imgBadge2.setImageResource(R.mipmap.vest_level_sel_2);
            guessfragLayBinding.imgBadge3.setImageResource(R.mipmap.vest_level_sel_3);
            guessfragLayBinding.imgBadge4.setImageResource(R.mipmap.vest_level_sel_4);
            guessfragLayBinding.imgBadge5.setImageResource(R.mipmap.vest_level_sel_5);
        }else if (data_count >= 7){
            guessfragLayBinding.imgBadge1.setImageResource(R.mipmap.vest_level_sel_1);
            guessfragLayBinding.imgBadge2.setImageResource(R.mipmap.vest_level_sel_2);
            guessfragLayBinding.imgBadge3.setImageResource(R.mipmap.vest_level_sel_3);
            guessfragLayBinding.imgBadge4.setImageResource(R.mipmap.vest_level_sel_4);
        }else if (data_count >= 5){
            guessfragLayBinding.imgBadge1.setImageResource(R.mipmap.vest_level_sel_1);
            guessfragLayBinding.imgBadge2.setImageResource(R.mipmap.vest_level_sel_2);
            guessfragLayBinding.imgBadge3.setImageResource(R.mipmap.vest_level_sel_3);
        }else if (data_count >= 3){
            guessfragLayBinding.imgBadge1.setImageResource(R.mipmap.vest_level_sel_1);
            guessfragLayBinding.imgBadge2.setImageResource(R.mipmap.vest_level_sel_2);
        }else if (data_count >= 2){
            guessfragLayBinding.imgBadge1.setImageResource(R.mipmap.vest_level_sel_1);
        }
    }

    @Override
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_rule) {//玩法规则
            startActivity(new Intent(getActivity(), Guess_Rule_Activity.class));
        } else if (id == R.id.tx_guess_start) {//开始猜
            startActivity(new Intent(getActivity(), Guess_Games_Activity.class));
        }
    }
}
