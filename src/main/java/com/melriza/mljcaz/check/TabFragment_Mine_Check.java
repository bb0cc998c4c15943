/*
 * Shows the user's profile tab: an id line, avatar and background images read from preferences,
 * guess and like counts, five level badges and entries that open other screens. initView binds the
 * views and click handlers once, while onResume reloads both images and calls getCount each time
 * the tab resumes. getCount's callback passes the parsed data to init_data, which fills the counts
 * and badges. The recommend toggle reads and flips the shared static Api.like_recommend, so its
 * icon follows whatever value that flag already holds. Settings and About are started with request
 * code 999, and onActivityResult closes the app when either returns RESULT_OK.
 */
package com.melriza.mljcaz.check;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.WebActivity;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.entity.Topic_Count;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment_Mine_Check extends BaseLazyFragment {

    /**
     * Views are kept as fields because init_data and onResume set them after initView, often from
     * an asynchronous callback.
     */
    private ImageView img_post, img_icon, img_background, img_badge_1, img_badge_2, img_badge_3, img_badge_4, img_badge_5;
    private TextView tx_guess_times, tx_like_num;


    @Override
    protected int setLayout() {
        return R.layout.tab_mine_lay;
    }

    @Override
    protected void initView(View view) {
        TextView tx_id = view.findViewById(R.id.tx_id);
        tx_guess_times = view.findViewById(R.id.tx_guess_times);
        tx_like_num = view.findViewById(R.id.tx_like_num);
        // The id is formatted from Api.uid once at bind time; onResume does not refresh it.
        tx_id.setText(String.format(getString(R.string.id_user), Api.uid));
        img_icon = view.findViewById(R.id.img_icon);
        img_background = view.findViewById(R.id.img_background);
        img_badge_1 = view.findViewById(R.id.img_badge_1);
        img_badge_2 = view.findViewById(R.id.img_badge_2);
        img_badge_3 = view.findViewById(R.id.img_badge_3);
        img_badge_4 = view.findViewById(R.id.img_badge_4);
        img_badge_5 = view.findViewById(R.id.img_badge_5);
        view.findViewById(R.id.rel_request_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyLikeActivity.class));
            }
        });

        view.findViewById(R.id.lin_guess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the host screen to index 2 through its static instance, so it depends
                // on MainActivity_Check.getInstance() returning the live activity.
                MainActivity_Check.getInstance().set_index(2);
            }
        });

        view.findViewById(R.id.rel_request_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), Request_VestActivity.class));
            }
        });

        view.findViewById(R.id.rel_aboutUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 999 is shared with the settings screen below, and onActivityResult
                // treats both results the same way.
                startActivityForResult(new Intent(getContext(), About_US_VestActivity.class), 999);
            }
        });

        view.findViewById(R.id.user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity gets a "type" extra: 1 here for the user agreement, 2 for the
                // privacy policy further down.
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", 1));
            }
        });

        view.findViewById(R.id.img_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), SettingVestActivity.class), 999);
            }
        });

        view.findViewById(R.id.lin_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyLikeActivity.class));
            }
        });

        view.findViewById(R.id.rel_privacypolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", 2));
            }
        });

        view.findViewById(R.id.rel_request_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), Customer_Check_Activity.class));
            }
        });

        img_post = view.findViewById(R.id.img_post);
        // The icon is set from the current flag value, so it matches a state that other code may
        // have changed before this tab was built.
        if (Api.like_recommend) img_post.setImageResource(R.mipmap.sleep_tag_sel);
        else img_post.setImageResource(R.mipmap.sleep_tag_close);
        img_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Click_Util.isClickAllowed() returns false the tap is dropped, so a burst of taps
                // cannot flip the flag several times.
                if (!Click_Util.isClickAllowed()) return;
                do_sel();
            }
        });
    }


    /**
     * Chooses the icon from the old value before negating the flag, so icon and flag stay in step:
     * for example, true shows sleep_tag_close and leaves the flag false.
     */
    private void do_sel() {
        if (Api.like_recommend) img_post.setImageResource(R.mipmap.sleep_tag_close);
        else img_post.setImageResource(R.mipmap.sleep_tag_sel);
        Api.like_recommend = !Api.like_recommend;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 999:
                if (resultCode == Activity.RESULT_OK) {
                    // Finishes the host activity and then ends the whole process with
                    // System.exit(0).
                    getActivity().finish();
                    System.exit(0);
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so an avatar saved on another screen shows up when the user comes
        // back.
        String icon_url = PreferencesUtil.get_head_portrait(getActivity());
        if (!TextUtils.isEmpty(icon_url)) {
            // Circle-cropped and sized to 200x200; the placeholder and the error image are both
            // the default user icon.
            Glide.with(getActivity()).load(icon_url).
                    apply(RequestOptions.bitmapTransform(new CircleCrop()).
                            placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon)).override(200, 200).into(img_icon);
        } else {
            img_icon.setImageResource(R.mipmap.user_icon);
        }
        String bgUrl = PreferencesUtil.get_background(getActivity());
        if (!TextUtils.isEmpty(bgUrl)) {
            Glide.with(getActivity()).load(bgUrl).
                    apply(RequestOptions.bitmapTransform(new CenterCrop()).
                            placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon)).into(img_background);
        } else {
            // An empty background URL falls back to mine_bg, whereas a failed load of a set URL
            // shows user_icon.
            img_background.setImageResource(R.mipmap.mine_bg);
        }


        // Counts and badges are requested again on every resume.
        getCount();
    }


    private void getCount() {
        // The failure callback is empty, so on a network error the counts and badges keep their
        // previous values.
        OkHttpManager.getInstance().saveCount(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The code is read with JSONObject before Gson parses the body; a missing
                    // "code" throws JSONException, which is caught and printed, and any code other
                    // than 200 is ignored.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        init_data(new Gson().fromJson(response, Topic_Count.class).getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Badges are lit cumulatively by the number of correct guesses; this method only sets selected
     * images and never sets unselected ones.
     */
    private void init_data(Topic_Count.DataBean data) {
        int hasGuessCountTrue = data.getHasGuessCountTrue();
        tx_guess_times.setText(String.valueOf(hasGuessCountTrue));
        tx_like_num.setText(String.valueOf(data.getLikeCount()));
        // Thresholds are checked from the highest down, so exactly one branch runs: 6 correct
        // guesses passes the >= 5 test and lights badges 1 to 3, and fewer than 2 lights none.
        if (hasGuessCountTrue >= 10) {
            img_badge_1.setImageResource(R.mipmap.vest_level_sel_1);
            img_badge_2.setImageResource(R.mipmap.vest_level_sel_2);
            img_badge_3.setImageResource(R.mipmap.vest_level_sel_3);
            img_badge_4.setImageResource(R.mipmap.vest_level_sel_4);
            img_badge_5.setImageResource(R.mipmap.vest_level_sel_5);
        } else if (hasGuessCountTrue >= 7) {
            img_badge_1.setImageResource(R.mipmap.vest_level_sel_1);
            img_badge_2.setImageResource(R.mipmap.vest_level_sel_2);
            img_badge_3.setImageResource(R.mipmap.vest_level_sel_3);
            img_badge_4.setImageResource(R.mipmap.vest_level_sel_4);
        } else if (hasGuessCountTrue >= 5) {
            img_badge_1.setImageResource(R.mipmap.vest_level_sel_1);
            img_badge_2.setImageResource(R.mipmap.vest_level_sel_2);
            img_badge_3.setImageResource(R.mipmap.vest_level_sel_3);
        } else if (hasGuessCountTrue >= 3) {
            img_badge_1.setImageResource(R.mipmap.vest_level_sel_1);
            img_badge_2.setImageResource(R.mipmap.vest_level_sel_2);
        } else if (hasGuessCountTrue >= 2) {
            img_badge_1.setImageResource(R.mipmap.vest_level_sel_1);
        }
    }
}
