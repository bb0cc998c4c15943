/*
 * Runs a guessing quiz screen: it fetches a topic from the server, shows its image as a mosaic
 * with up to three option texts, lets the user pick one, and posts the picked text with the topic
 * id. get_topic resets the selection and the OK button before each request, sel_txt stores the
 * chosen text in answer, and post_answer sends vid and answer and passes the numeric data of a 200
 * reply to show_dialog. A result of -1 sets answer_no, which from then on makes both refresh and
 * OK show the error dialog instead of acting. Any other result shows a tip dialog whose callback
 * loads the next topic.
 */
package com.melriza.mljcaz.check;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.GuessGamesLayBinding;
import com.melriza.mljcaz.entity.Topic_Bean;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.BitmapUtil;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Guess_Games_Activity extends NewBaseActivity {
    private GuessGamesLayBinding guessGamesLayBinding;     //竞猜游戏界面
    /**
     * Kept so the anonymous callbacks can pass this activity to Glide, the dialogs and the
     * progress helper.
     */
    private Guess_Games_Activity instance;                  //Guess_Games_Activity实例
    private String answer,vid;              //所选答案,  题目ID
    /**
     * Nothing in this class sets it back to false, so one wrong answer locks refresh and OK for
     * the rest of this activity's life.
     */
    private boolean answer_no=false;             //当次答题是否答错
    @Override
    protected View getLayoutView() {
        instance = this;
        guessGamesLayBinding = GuessGamesLayBinding.inflate(getLayoutInflater());
        return guessGamesLayBinding.getRoot();
    }

    @Override
    protected void initView() {
        guessGamesLayBinding.imgBack.setOnClickListener(this);
        guessGamesLayBinding.txSel1.setOnClickListener(this);
        guessGamesLayBinding.txSel2.setOnClickListener(this);
        guessGamesLayBinding.txSel3.setOnClickListener(this);
        guessGamesLayBinding.txOk.setOnClickListener(this);
        guessGamesLayBinding.txRefresh.setOnClickListener(this);
        // The first topic is requested only after all listeners are set.
        get_topic();
    }
    /**
     * 获取答题
     */
    private void get_topic() {
        // The selection is reset and OK re-enabled before the request, so if the request fails or
        // the code is not 200, vid and answer stay empty.
        guessGamesLayBinding.txSel1.setTextColor(getColor(R.color.gray_del_tx));
        guessGamesLayBinding.txSel2.setTextColor(getColor(R.color.gray_del_tx));
        guessGamesLayBinding.txSel3.setTextColor(getColor(R.color.gray_del_tx));
        guessGamesLayBinding.txSel1.setBackgroundResource(R.drawable.guess_nor_bg);
        guessGamesLayBinding.txSel2.setBackgroundResource(R.drawable.guess_nor_bg);
        guessGamesLayBinding.txSel3.setBackgroundResource(R.drawable.guess_nor_bg);
        answer = "";
        vid = "";
        guessGamesLayBinding.txOk.setBackgroundResource(R.drawable.vest_guess_bg);
        guessGamesLayBinding.txOk.setEnabled(true);
        // A failure or a non-200 code changes nothing on screen, so the previous image and option
        // texts stay visible while vid and answer are empty.
        OkHttpManager.getInstance().guess_topic(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code==200){
                        // The same response is read twice: as a JSONObject only to check the code,
                        // then through Gson into Topic_Bean for the data.
                        set_topic(new Gson().fromJson(response,Topic_Bean.class).getData());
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
     * 设置问题
     */
    private void set_topic(Topic_Bean.DataBean data) {
        vid = data.getVid();    //题目ID
        setTopicImage(data.getImgUrl());
        List<String> options = data.getOptionList();
        // With fewer than three options the try stops at the first missing index: for a list of
        // two, txSel1 and txSel2 are updated, get(2) throws, and txSel3 keeps the previous topic's
        // text.
        if (options!=null&&options.size()>0){
            try{
                guessGamesLayBinding.txSel1.setText(options.get(0));
                guessGamesLayBinding.txSel2.setText(options.get(1));
                guessGamesLayBinding.txSel3.setText(options.get(2));
            }catch (Exception e){

            }
        }
    }
    //Glide 加载图片  bitmap做马赛克处理
    private void setTopicImage(String url) {
        // With no URL the image view keeps the previous topic's picture.
        if (TextUtils.isEmpty(url)) return;
        Glide.with(instance)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Only the processed copy returned by BitmapUtil is shown, never the
                        // downloaded bitmap itself.
                        if (resource!=null){
                            Bitmap mosaic = BitmapUtil.BitmapMosaic(resource, 16);
                            guessGamesLayBinding.imgPic.setImageBitmap(mosaic);
                        }
                    }
                });
    }

    @Override
    public void viewClick(View view) {
        // Handles clicks from the six views registered in initView.
        switch (view.getId()){
            case R.id.img_back:   //返回
                finish();
                break;
            case R.id.tx_refresh:  //换题
                if (answer_no){   //答错， 判断是否有资格答题
                    Dialog_Util.show_answer_err(instance);
                    return;
                }
                get_topic();
                break;
            case R.id.tx_ok:      //答题确定
                if (answer_no){   //答错， 判断是否有资格答题
                    Dialog_Util.show_answer_err(instance);
                    return;
                }
                // answer is the option text itself, not its position, and get_topic clears
                // it, so a new choice is needed for each topic.
                if (TextUtils.isEmpty(answer)){
                    toast("请选择答案");
                    return;
                }
                post_answer();
                break;
            case R.id.tx_sel_1:
                sel_txt(1);
                break;
            case R.id.tx_sel_2:
                sel_txt(2);
                break;
            case R.id.tx_sel_3:
                sel_txt(3);
                break;
        }
    }

    /**
     * 答题
     */
    private void post_answer() {
        // The progress indicator is hidden in both callbacks; after a response it is hidden even
        // when the JSON cannot be parsed.
        ToolUtil.show_progress(instance);
        OkHttpManager.getInstance().tf_post(vid, answer, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code==200){
                        // The integer data is the result that show_dialog checks against -1.
                        show_dialog(object.getInt("data"));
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

    /**
     * 答题结果弹框
     */
    private void show_dialog(int data) {
        // OK is disabled before either dialog, so the same topic cannot be submitted twice; only
        // get_topic turns it back on.
        guessGamesLayBinding.txOk.setBackgroundResource(R.drawable.vest_guess_un_bg);
        guessGamesLayBinding.txOk.setEnabled(false);
        if (data==-1){
            answer_no = true;
            Dialog_Util.show_answer_err(instance);
        }else{
            Dialog_Util.show_answer_tip(instance, data, new Dialog_Util.AnswerCallback() {
                @Override
                public void answer_callback() {
                    get_topic();
                }
            });
        }
    }

    /**
     * Types 1 to 3 highlight that option and grey out the other two, then copy its displayed text
     * into answer; any other value changes nothing.
     */
    private void sel_txt(int type) {
        switch (type){
            case 1:
                guessGamesLayBinding.txSel1.setTextColor(getColor(R.color.red_del_tx));
                guessGamesLayBinding.txSel2.setTextColor(getColor(R.color.gray_del_tx));
                guessGamesLayBinding.txSel3.setTextColor(getColor(R.color.gray_del_tx));
                guessGamesLayBinding.txSel1.setBackgroundResource(R.drawable.guess_sel_bg);
                guessGamesLayBinding.txSel2.setBackgroundResource(R.drawable.guess_nor_bg);
                guessGamesLayBinding.txSel3.setBackgroundResource(R.drawable.guess_nor_bg);
                // If this option has no text yet, answer stays empty and OK shows the
                // choose-an-answer toast instead of posting.
                answer = guessGamesLayBinding.txSel1.getText().toString();
                break;
            case 2:
                guessGamesLayBinding.txSel1.setTextColor(getColor(R.color.gray_del_tx));
                guessGamesLayBinding.txSel2.setTextColor(getColor(R.color.red_del_tx));
                guessGamesLayBinding.txSel3.setTextColor(getColor(R.color.gray_del_tx));
                guessGamesLayBinding.txSel1.setBackgroundResource(R.drawable.guess_nor_bg);
                guessGamesLayBinding.txSel2.setBackgroundResource(R.drawable.guess_sel_bg);
                guessGamesLayBinding.txSel3.setBackgroundResource(R.drawable.guess_nor_bg);
                answer = guessGamesLayBinding.txSel2.getText().toString();
                break;
            case 3:
                guessGamesLayBinding.txSel1.setTextColor(getColor(R.color.gray_del_tx));
                guessGamesLayBinding.txSel2.setTextColor(getColor(R.color.gray_del_tx));
                guessGamesLayBinding.txSel3.setTextColor(getColor(R.color.red_del_tx));
                guessGamesLayBinding.txSel1.setBackgroundResource(R.drawable.guess_nor_bg);
                guessGamesLayBinding.txSel2.setBackgroundResource(R.drawable.guess_nor_bg);
                guessGamesLayBinding.txSel3.setBackgroundResource(R.drawable.guess_sel_bg);
                answer = guessGamesLayBinding.txSel3.getText().toString();
                break;
        }
    }
}
