package com.melriza.mljcaz;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melriza.mljcaz.activity.MainActivityFullScream;
import com.melriza.mljcaz.activity.NewUserTxActivity;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.databinding.ActivityMainBinding;
import com.melriza.mljcaz.entity.BindingVideo;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.fragment.TabFragment_Mine;
import com.melriza.mljcaz.fragment.TabFragment_Two;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面: two pages under a tab bar, the drama tab (TabFragment_Two) and the mine page
 * (TabFragment_Mine), and a floating welfare figure (balance and gold, from md-fl1/fl). When the
 * switches ask for it, the home interstitial (MainActivityFullScream type 2, AD_CP_FIRST) opens
 * with this screen, and the mine-page one (type 1, MY_INTERSTITIAL) on each switch to the mine page.
 */
public class MainActivity extends NewBaseActivity {

    private static final int PAGE_TWO = 0;
    private static final int PAGE_MINE = 1;
    /** MainActivityFullScream types, as AdvertiseTypeEnum names them. */
    private static final int FULL_MINE = 1;
    private static final int FULL_FIRST = 2;

    private ActivityMainBinding binding;
    private TabFragment_Two tabFragment_two;
    private TabFragment_Mine tabFragment_mine;

    /** Opens the main screen, or brings it back to the top (closing the screens above it). */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tabFragment_two = new TabFragment_Two();
        tabFragment_mine = new TabFragment_Mine();
        final Fragment[] pages = {tabFragment_two, tabFragment_mine};
        final String[] titles = {"剧场", "我的"};
        binding.vpViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tlTabs.setupWithViewPager(binding.vpViewpage);
        binding.vpViewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == PAGE_MINE) {
                    if ("1".equals(Api.app_ifSelfCp)) {
                        show_full(FULL_MINE);
                    }
                } else if (position == PAGE_TWO) {
                    tabFragment_two.refresh_his();
                }
            }
        });

        // 悬浮的福利数字: closing it keeps it closed.
        binding.movableview.setVisibility(PreferencesUtil.get_put_up(this) ? View.VISIBLE : View.GONE);
        binding.imgClose.setOnClickListener(this);
        binding.relTxAll.setOnClickListener(this);

        if ("1".equals(Api.app_isFirstCp)) {
            show_full(FULL_FIRST);
        }
        // 用户第一次到首页领取红包: once, then the user is no longer new; "去观看" closes it and the
        // rewarded video follows, whose reward AD_Ecpm_Util claims and shows.
        if (PreferencesUtil.get_user_isNew(this)) {
            PreferencesUtil.save_user_isNew(this, false);
            Dialog_Util.userFirst_RedPake_Dialog(this).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AD_Ecpm_Util.getInstance().show_ad(MainActivity.this);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFL_Data(0, null, null);
        // Posted so that the drama tab's views exist on the first start; coming back from a player
        // this shows what was just watched.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                tabFragment_two.refresh_his();
                jump_bind_video();
            }
        });
    }

    /**
     * 安装时绑定的短剧: not yet jumped to (jumpType 0), it opens once the drama SDK has started, as
     * the drama tab opens a drama, and is forgotten so that it opens only once.
     */
    private void jump_bind_video() {
        BindingVideo bindingVideo = PreferencesUtil.getBindingVideo(this);
        if (bindingVideo == null || bindingVideo.getJumpType() != 0) return;
        PreferencesUtil.clearBindVideo(this);
        Video_Bean.DataBeanX.DataBean bean = new Video_Bean.DataBeanX.DataBean();
        bean.setVid(bindingVideo.getVid());
        bean.setFreeNum(bindingVideo.getFreeNum());
        bean.setGgnum(bindingVideo.getGgnum());
        tabFragment_two.success_dj_sdk(1, bean);
    }

    @Override
    public void viewClick(View view) {
        if (!Click_Util.isClickAllowed()) return;
        if (view == binding.imgClose) {
            PreferencesUtil.save_put_up(this, false);
            binding.movableview.setVisibility(View.GONE);
        } else if (view == binding.relTxAll) {
            startActivity(new Intent(this, NewUserTxActivity.class));
        }
    }

    /**
     * Selects a page. The pager takes an index past its last page as the last page, so 3 (the
     * history row's "all") is the mine page.
     */
    public void set_index(int index) {
        binding.vpViewpage.setCurrentItem(index);
    }

    private void show_full(int type) {
        startActivity(new Intent(this, MainActivityFullScream.class).putExtra("type", type));
    }

    /**
     * 刷新福利数据: reads the balance, gold, sign-in and level figures from md-fl1/fl into Api (as
     * Dialog_Util.sign_post does) and shows balance and gold. type names the caller's reason (2 after
     * a reward); the figures read are the same for every type. A non-null view anchors the progress
     * popup while loading; a non-null dialog is dismissed once the figures are in.
     */
    public void getFL_Data(int type, View view, Dialog dialog) {
        if (view != null) {
            Dialog_Util.progress_Dialog_show(this, "", view);
        }
        String url = Api.http + "md-fl1/fl?uid=" + Api.uid + "&flType=";
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                if (view != null) {
                    Dialog_Util.progress_Dialog_dismiss();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") != 200) {
                        return;
                    }
                } catch (JSONException e) {
                    return;
                }
                Fuli_Bean fuli_bean = new Gson().fromJson(response, Fuli_Bean.class);
                Fuli_Bean.DataBean data = fuli_bean == null ? null : fuli_bean.getData();
                if (data == null) {
                    return;
                }
                Api.yue_all = data.getYuE();
                Api.gold_all = data.getGold();
                Api.arrayList = data.getTxArr();
                Api.sy_day = data.getSyDay();
                Api.bfy_bx = data.getBfy_bx();
                Api.bx_sum = data.getBxSum();
                Api.maxAdd = data.getMaxAdd();
                Api.dayQd = data.getDayQd();
                Api.qdGoldArr = data.getQdGoldArr();
                Api.qdCashArr = data.getQdCashArr();
                Api.qdDayArr = data.getQdDayArr();
                Api.liveBean = data.getLive();
                set_num(Api.yue_all, Api.gold_all);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (view != null) {
                    Dialog_Util.progress_Dialog_dismiss();
                }
            }
        });
    }

    /** Shows balance and gold here and on the mine page. */
    public void set_num(String yue, String gold) {
        binding.txAllMoney.setText(yue);
        binding.txAllGold.setText(ToolUtil.get_gold(gold));
        tabFragment_mine.show_num(yue, gold);
    }
}
