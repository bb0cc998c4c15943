/*
 * Runs a video browsing tab: a category bar loaded from the server, a three-column video grid
 * whose header holds either a sign-in reward banner or a recent-history row, and a SwipeDrawer
 * where pulling down reloads page one and pulling up loads the next page. Category taps, refresh
 * and paging set the shared pageNum, is_all and categories fields, then call ListData, which
 * builds the query from them. getUserTxDay stores the reward day in the static Api.newUserTxDay,
 * and reset_login turns it into header state. Taps in the grid or the history row end in one of
 * two player screens.
 */
package com.melriza.mljcaz.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.google.gson.Gson;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.activity.LoginAct_Activity;
import com.melriza.mljcaz.activity.NewUserTxActivity;
import com.melriza.mljcaz.activity.Search_Activity;
import com.melriza.mljcaz.activity.VideoPlay_Activity;
import com.melriza.mljcaz.adapter.All_List_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.base.Meua_Bean;
import com.melriza.mljcaz.callback.JSCallback;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.entity.UserTxDay;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.CSJ;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.swipeDrawer_view.Common;
import com.melriza.mljcaz.swipeDrawer_view.OnDrawerChange;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Login_DialogUtil;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.RewardDialogUtil;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set as the grid adapter's click listener in initData_SwipeDrawer, so taps on grid items arrive
 * at video_play.
 */
public class TabFragment_Two extends BaseLazyFragment implements All_List_Adapter.Video_Play_Click {

    /**
     * Holds one child per category, with the "all" entry added first at child 0, so reset_view can
     * treat child positions as selection indexes.
     */
    private LinearLayout lin_meua;//分类
    private HeaderRecyclerView mainList;
    private All_List_Adapter listAdapter;//视频列表

    private SwipeDrawer content;

    private ImageView reTopIcon;
    private ImageView reBottomIcon;
    private TextView reTopText;
    private TextView reBottomText;

    private LinearLayout lin_scrolly;
    private ImageView img_act_pic;
    private RelativeLayout rel_login_reward;
    private RelativeLayout rel_his;
    private LinearLayout lin_head_root;

    /**
     * 1-based page of the video query; reset to 1 by a refresh and by every category tap, and
     * incremented by each pull-up.
     */
    private int pageNum = 1;
    /**
     * Category id sent with the query only while is_all is false; taken from the tapped category's
     * tag.
     */
    private int categories;
    private boolean is_all = true;//是否全部列表

    /**
     * Created in onAttach; the header banner launches the reward screen through it, and a result
     * code of 100 triggers a new day fetch.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Empty-state view, shown only when page one comes back with no videos.
     */
    private LinearLayout lin_null;


    /**
     * Binds the top-level views and wires search, then starts the category request and the list
     * setup. Both requests are asynchronous, so the bar and the grid fill in whichever order their
     * responses arrive.
     */
    @Override
    protected void initView(View view) {
        lin_null = view.findViewById(R.id.lin_null);
        lin_meua = view.findViewById(R.id.lin_meua);
        mainList = view.findViewById(R.id.mainList);
        content = view.findViewById(R.id.content);

        reTopIcon = view.findViewById(R.id.reTopIcon);
        reBottomIcon = view.findViewById(R.id.reBottomIcon);
        reTopText = view.findViewById(R.id.reTopText);
        reBottomText = view.findViewById(R.id.reBottomText);

        RelativeLayout rel_search = view.findViewById(R.id.rel_search);
        rel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early whenever Click_Util.isClickAllowed reports false, so such taps
                // open nothing.
                if (!Click_Util.isClickAllowed())return;
                startActivity(new Intent(getActivity(), Search_Activity.class));
            }
        });

        getMeua();

        initData_SwipeDrawer();

    }

    /**
     * Registration happens here because AndroidX requires registerForActivityResult to be called
     * before the fragment is created; registering later, for example inside a click handler,
     * throws an IllegalStateException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerLauncher();
    }

    private void registerLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only result code 100 refreshes the reward day; any other result, such as a
                    // back press returning RESULT_CANCELED, leaves the header as it is.
                    if (result.getResultCode() == 100) {
                        getUserTxDay();
                    }
                }
        });
    }

    /**
     * 获取分类
     */
    private void getMeua() {
        // Only a code of 200 with a non-empty data list rebuilds the bar, so a failure, a null
        // body or an empty list leaves the current bar unchanged. A body that is not JSON or has
        // no code is logged and ignored.
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + "video/getFenlei", new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Meua_Bean meua_bean = new Gson().fromJson(response, Meua_Bean.class);
                        if (meua_bean != null) {
                            List<Meua_Bean.DataBean> data = meua_bean.getData();
                            if (data != null && data.size() > 0) {
                                add_View(data);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * Sets up the drawer listener, the grid, its header and the header clicks, then requests page
     * one and chooses between the reward banner and the history row. It relies on initView having
     * bound the indicator views that the listener writes to.
     */
    private void initData_SwipeDrawer() {
        content.setOnDrawerChange(new OnDrawerChange() {
            @Override
            public void onChange(SwipeDrawer view, int event, float percent) {
                //event 0初始化 1刷新 2上方开始拉 3正在下拉 4关闭下拉 5下方开始拉 6正在上拉 7关闭上拉 8解除拉动 9释放拉动
                //percent 0到1 下拉的距离
                boolean top = view.getDirection() == SwipeDrawer.DIRECTION_TOP;
                boolean bottom = view.getDirection() == SwipeDrawer.DIRECTION_BOTTOM;
                switch (event) {
                    case 0: //复位
                        break;
                    case 1: //刷新
                        // The icon spins for 800 ms and the delayed check fires after the same 800
                        // ms. topOver runs only if the drawer is still open, so a drawer closed in
                        // between does not trigger a reload.
                        if (top) { //正在下拉、下拉开始动画、下拉完成动画设置
                            reTopText.setText("正在刷新");
                            reTopIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(reTopIcon, 800);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // 过0.8s刷新结束后，下拉页面会自动关闭，需要对此进行判断!
                                    if (view.getShow()) {
                                        topOver();
                                    }
                                }
                            }, 800);
                        } else if (bottom) { //上拉
                            // Same timing for the bottom edge; bottomOver, and so the next page
                            // request, runs only if the drawer is still open.
                            reBottomText.setText("正在加载");
                            reBottomIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(reBottomIcon, 800);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // 过0.8s刷新结束后，下拉页面会自动关闭，需要对此进行判断!
                                    if (view.getShow()) {
                                        bottomOver();
                                    }
                                }
                            }, 800);
                        }
                        break;
                    case 2: //上方开始拉
                        break;
                    case 3: //正在下拉
                        // 满足这些条件才开始转动图片,img.setRotation是转动角度,范围[0, 360]
                        if (!view.getShow() && view.getIntercept()) {
                            if (percent > 2) percent = 2;
                            // 范围[0, 1]
                            if (percent > 1) percent = 1;
                            if (top) { //下拉
                                reTopIcon.setRotation(360 * percent);
                            } else if (bottom) { //上拉
                                reBottomIcon.setRotation(360 * percent);
                            }
                        }
                        break;
                    case 4: //恢复到初始位置 也就是下拉结束了，如果是上面就是关闭下拉页面
                        // Restores the icon state that topOver or bottomOver left behind (hidden,
                        // with rotation and animation cleared), so the next pull starts from a
                        // visible arrow.
                        if (!view.getShow()) {
                            if (top) { //下拉
                                reTopIcon.clearAnimation();
                                reTopIcon.setRotation(0);
                                reTopIcon.setVisibility(View.VISIBLE);
                                reTopIcon.setImageResource(R.mipmap.icon_down);
                            } else if (bottom) { //上拉
                                reBottomIcon.clearAnimation();
                                reBottomIcon.setRotation(0);
                                reBottomIcon.setVisibility(View.VISIBLE);
                                reBottomIcon.setImageResource(R.mipmap.icon_up);
                            }
                        }
                        break;
                    case 5: //下方开始拉动
                        break;
                    case 6: //正在上拉
                        break;
                    case 7: //恢复到初始位置 也就是上拉结束了，如果是下面就是关闭上拉页面
                        break;
                    case 8: //提示松开
                        // Text changes only while the drawer is not shown, so the loading and
                        // result texts stay in place during a refresh.
                        if (!view.getShow()) {
                            if (top) { //下拉
                                reTopText.setText("松开刷新");
                            } else if (bottom) { //上拉
                                reBottomText.setText("松开加载");
                            }
                        }
                        break;
                    case 9: //恢复拉动提示
                        if (!view.getShow()) {
                            if (top) { //下拉
                                reTopText.setText("下拉刷新");
                            } else if (bottom) { //上拉
                                reBottomText.setText("上拉加载");
                            }
                        }
                        break;
                }
            }
        });

        // Three columns of staggered items scrolling vertically.
        mainList.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));

        listAdapter = new All_List_Adapter(getActivity());
        listAdapter.setVideo_Play_Click(this);
        mainList.setFocusable(false);
        mainList.setHasFixedSize(true);
        mainList.setAdapter(listAdapter);

        // Inflated against mainList but not attached, so it takes the list's layout params;
        // addHeaderView below places it above the items.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.head_lay, mainList, false);
        lin_scrolly = header.findViewById(R.id.lin_scrolly);
        lin_head_root = header.findViewById(R.id.lin_head_root);
        // Stays hidden until get_video_his receives at least one history item.
        lin_head_root.setVisibility(View.GONE);
        TextView tx_all = header.findViewById(R.id.tx_all);
        View view_rule = header.findViewById(R.id.view_rule);
        img_act_pic = header.findViewById(R.id.img_act_pic);
        rel_login_reward = header.findViewById(R.id.rel_login_reward);
        rel_his = header.findViewById(R.id.rel_his);

        img_act_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.isClickAllowed())return;
                // Logged-out users get the login dialog instead. The reward screen opens only
                // through the launcher, so its result can refresh the day state.
                if (!ToolUtil.isLogin()) {
                    Login_DialogUtil.login_dialog(getActivity());
                    return;
                }
                ToolUtil.point_txt("user_tx_click");
                activityResultLauncher.launch(new Intent(getActivity(), NewUserTxActivity.class));
            }
        });

        view_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LoginAct_Activity.class));
            }
        });

        tx_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Click_Util.isClickAllowed()) return;
                // Switches the host to index 3. The cast sits inside a try with an empty catch, so
                // a host that is not MainActivity ignores the tap.
                try {
                    ((MainActivity) getActivity()).set_index(3);
                } catch (Exception e) {
                }
            }
        });

        mainList.addHeaderView(header);


        // First page request; is_all is still true here, so it asks for all categories.
        ListData();

        // With isVip equal to "1", the reward banner is never shown and no day request is made;
        // getUserTxDay repeats this check for its other callers.
        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
            rel_login_reward.setVisibility(View.GONE);
            rel_his.setVisibility(View.VISIBLE);
        } else {
            getUserTxDay();
        }
    }

    /**
     * Fetches the reward day into the static Api.newUserTxDay and redraws the header through
     * reset_login. It is called at setup, after a pull-down refresh and after the reward screen
     * returns code 100. Failures are ignored, and the last shown state stays.
     */
    private void getUserTxDay() {
        // 会员不请求
        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) return;

        OkHttpManager.getInstance().getUserTxDay("", new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // Only a 200 response updates the shared day value, so any other code
                        // keeps the earlier value.
                        UserTxDay userTxDay = new Gson().fromJson(response, UserTxDay.class);
                        Api.newUserTxDay = userTxDay.getData().getNewUserTxDay();
                        reset_login();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Maps Api.newUserTxDay to the header. Days 1 and 2 show their banner image with taps disabled
     * and may show the reward dialog. Day 3 shows its image with taps enabled, so the banner can
     * open the reward screen. Any other value hides the reward panel and shows the history row.
     * Each of the first three also sends a point event. It reads only the static value, so it
     * redraws without a network call.
     */
    public void reset_login() {
        if (Api.newUserTxDay == 1) {
            rel_login_reward.setVisibility(View.VISIBLE);
            rel_his.setVisibility(View.GONE);
            img_act_pic.setImageResource(R.mipmap.login_active_1);
            img_act_pic.setEnabled(false);
            show_login_dialog();
            ToolUtil.point_txt("new_user_first");
        } else if (Api.newUserTxDay == 2) {
            rel_login_reward.setVisibility(View.VISIBLE);
            rel_his.setVisibility(View.GONE);
            img_act_pic.setImageResource(R.mipmap.login_active_2);
            img_act_pic.setEnabled(false);
            show_login_dialog();
            ToolUtil.point_txt("new_user_second");
        } else if (Api.newUserTxDay == 3) {
            rel_login_reward.setVisibility(View.VISIBLE);
            rel_his.setVisibility(View.GONE);
            img_act_pic.setImageResource(R.mipmap.login_active_3);
            img_act_pic.setEnabled(true);
            ToolUtil.point_txt("new_user_third");
        } else {
            rel_login_reward.setVisibility(View.GONE);
            rel_his.setVisibility(View.VISIBLE);

        }
    }

    private void show_login_dialog() {
        // Shows the dialog at most once per day value. The stored value is compared first and
        // updated after showing, so a second refresh on day 2 finds 2 stored and returns early.
        // The day is then reported through the same getUserTxDay call, with the value as its
        // argument, and the reply is ignored.
        if (PreferencesUtil.get_newUserTxDay(getActivity()) == Api.newUserTxDay) {
            return;
        }
        RewardDialogUtil.showLoginAct_dialog(getActivity(), Api.newUserTxDay);
        PreferencesUtil.save_newUserTxDay(getActivity(), Api.newUserTxDay);
        OkHttpManager.getInstance().getUserTxDay(String.valueOf(Api.newUserTxDay), new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * 获取观看历史
     */
    private void get_video_his() {
        // Guards against calls made before the header is inflated, and skips the request while the
        // history row is hidden, which reset_login does for reward days 1 to 3.
        if (lin_head_root == null) return;
        if (rel_his.getVisibility() == View.GONE) return;
        //历史栏显示时才请求数据
        CSJ.getHistory_cate(1, 5, new JSCallback() {
            @Override
            public void success(List<Video_Bean.DataBeanX.DataBean> dataBeans) {
                if (dataBeans != null && dataBeans.size() > 0) {
                    lin_head_root.setVisibility(View.VISIBLE);
                    add_his_item(lin_scrolly, dataBeans);
                } else {
                    lin_head_root.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                lin_head_root.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Rebuilds the row from scratch on each call, so repeated refreshes do not pile up items; a
     * null or empty list leaves the existing row untouched. Each item shows a cover, its title, a
     * 1-based position and the episode to resume, and opens through getDetail.
     */
    public void add_his_item(LinearLayout lin_scrolly, List<Video_Bean.DataBeanX.DataBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            lin_scrolly.removeAllViews();
            for (Video_Bean.DataBeanX.DataBean item : dataBeans) {
                // Inflated without a parent, so the root's layout_ attributes are dropped and
                // addView applies default params.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.his_item_lay, null);
                ImageView img_icon = view.findViewById(R.id.img_icon);
                TextView tx_title = view.findViewById(R.id.tx_title);
                TextView tx_index = view.findViewById(R.id.tx_index);
                TextView tx_pos = view.findViewById(R.id.tx_pos);
                LinearLayout lin_root = view.findViewById(R.id.lin_root);

                // Position is indexOf plus one, so the third entry shows 3.
                tx_pos.setText(String.valueOf(dataBeans.indexOf(item) + 1));

                if (item != null) {
                    Glide.with(getActivity()).load(item.getVideoImg())
                            .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20)).placeholder(R.mipmap.splash_loading)
                            .error(R.mipmap.splash_loading)).into(img_icon);
                    tx_title.setText(item.getVname());
                    // An index above zero fills the start_index format with that index; zero or
                    // less shows the not-started text.
                    if (item.getIndex() > 0) {
                        tx_index.setText(String.format(getString(R.string.start_index), item.getIndex()));
                    } else {
                        tx_index.setText(getString(R.string.no_start));
                    }

                    // The bean rides on the view's tag, so the listener reads it back from the
                    // clicked view on tap.
                    lin_root.setTag(item);
                    lin_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Click_Util.isClickAllowed()) return;
                            Video_Bean.DataBeanX.DataBean bean = (Video_Bean.DataBeanX.DataBean) v.getTag();
                            if (bean != null) {
                                getDetail(bean);
                            }
                        }
                    });
                }

                lin_scrolly.addView(view);

            }
        }
    }

    /**
     * Builds the query from pageNum, is_all and categories. For example, page 2 of category 5
     * becomes video/query?pageNum=2&pageSize=24&uid= followed by Api.uid and &categories=5, with
     * an extra flag appended for members. Page 1 replaces the adapter's data and later pages
     * append. An empty later page changes nothing, while an empty page 1 clears the grid and shows
     * the empty view. Failures and non-200 codes are ignored.
     */
    private void ListData() {
        String url;
        if (is_all) {
            url = "video/query?pageNum=" + pageNum + "&pageSize=24&uid=" + Api.uid;
        } else {
            url = "video/query?pageNum=" + pageNum + "&pageSize=24&uid=" + Api.uid + "&categories=" + categories;
        }

        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
            url = url + "&isHuaWei=1";
        }


        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Video_Bean video_bean = new Gson().fromJson(response, Video_Bean.class);
                        Video_Bean.DataBeanX data = video_bean.getData();
                        if (data != null) {
                            List<Video_Bean.DataBeanX.DataBean> list = data.getData();
                            if (list != null && list.size() > 0) {
                                lin_null.setVisibility(View.GONE);
                                if (pageNum == 1) {
                                    listAdapter.setDataList(list);
                                } else {
                                    listAdapter.addAll_data(list);
                                    // The range starts at the adapter's count after appending
                                    // minus the batch size, so only the new rows are announced.
                                    listAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - list.size(), list.size());
                                }
                            } else {
                                //第一页无数据时显示空布局
                                if (pageNum == 1) {
                                    listAdapter.clean();
                                    lin_null.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_two_lay;
    }


    /**
     * Resets paging to page 1, reloads the grid and the reward day, hides the icon and shows the
     * finished text. The drawer closes 300 ms later so that text stays visible; case 4 of the
     * listener brings the icon back.
     */
    private void topOver() { //刷新动画结束
        pageNum = 1;
        //开始刷新
        ListData();
        getUserTxDay();
        reTopIcon.clearAnimation();
        reTopIcon.setRotation(0);
        reTopIcon.setVisibility(View.GONE);
        reTopText.setText(getString(R.string.refresh_finish));
        reTopText.postDelayed(new Runnable() {
            public void run() {
                // 为了显示刷新结果，需要延迟收起页面的步骤
                content.closeDrawer();
            }
        }, 300);
    }

    /**
     * Advances pageNum before ListData reads it. The increment happens even if the request later
     * fails or returns nothing, so the next pull asks for the page after that.
     */
    private void bottomOver() { //加载更多动画结束
        pageNum = pageNum + 1;
        ListData();
        reBottomIcon.clearAnimation();
        reBottomIcon.setRotation(0);
        reBottomIcon.setVisibility(View.GONE);
        reBottomText.setText(getString(R.string.load_more));
        reBottomText.postDelayed(new Runnable() {
            public void run() {
                // 为了显示加载更多结果，需要延迟收起页面的步骤
                content.closeDrawer();
            }
        }, 300);
    }

    /**
     * 添加分类
     *
     * @param list
     */
    private void add_View(List<Meua_Bean.DataBean> list) {
        // Clears the bar first so a repeated fetch does not duplicate entries; the "all" entry is
        // added first, bold and black, as the initial selection.
        lin_meua.removeAllViews();

        View all_view = LayoutInflater.from(getActivity()).inflate(R.layout.meua_item, null);
        TextView tx_view = all_view.findViewById(R.id.tx_view);
        tx_view.setText(getString(R.string.all_meua));
        tx_view.setTextColor(getResources().getColor(R.color.black));
        tx_view.setTypeface(null, Typeface.BOLD);
        tx_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to page 1 of all categories; categories keeps its old value but is not sent
                // while is_all is true.
                pageNum = 1;
                is_all = true;
                reset_view(0);
                ListData();
            }
        });
        lin_meua.addView(all_view);
        for (Meua_Bean.DataBean bean : list) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.meua_item, null);
            TextView tx_view2 = view.findViewById(R.id.tx_view);
            tx_view2.setTextColor(getResources().getColor(R.color.tab_cocle_meua));
            tx_view2.setTypeface(null, Typeface.NORMAL);
            tx_view2.setText(bean.getCategoryName());
            // Category id and 1-based position are stored as tags. The position is offset by one
            // because child 0 is the "all" entry, so the third category (list index 2) selects
            // child 3 in reset_view.
            tx_view2.setTag(R.id.video_index_1, bean.getCategoryId());
            tx_view2.setTag(R.id.video_index_2, list.indexOf(bean) + 1);

            tx_view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageNum = 1;
                    is_all = false;
                    categories = (int) tx_view2.getTag(R.id.video_index_1);
                    int index = (int) tx_view2.getTag(R.id.video_index_2);
                    reset_view(index);
                    ListData();
                    // After the reload starts, a point event is sent with the category id and the
                    // menu-click type.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("categoryId", String.valueOf(categories));
                    map.put("pointType", PointTypeEnum.VIDEO_MEUA_CLICK.getType());
                    OkHttpManager.getInstance().point(map);
                }
            });
            lin_meua.addView(view);
        }
    }

    /**
     * 重置分类状态
     *
     * @param index 选中的index
     */
    private void reset_view(int index) {
        // Walks every child of the bar and styles only the one at index as selected (black, bold),
        // giving the rest the normal colour; index 0 is the "all" entry.
        int childCount = lin_meua.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView tx_view2 = lin_meua.getChildAt(i).findViewById(R.id.tx_view);
            if (index == i) {
                tx_view2.setTextColor(getResources().getColor(R.color.black));
                tx_view2.setTypeface(null, Typeface.BOLD);
            } else {
                tx_view2.setTextColor(getResources().getColor(R.color.tab_cocle_meua));
                tx_view2.setTypeface(null, Typeface.NORMAL);
            }
        }
    }


    /**
     * Beans with isCsj equal to 1 go through success_dj_sdk, which waits for Api.DJSDK_Init;
     * others open VideoPlay_Activity with the whole bean as an extra. A null bean does nothing.
     */
    @Override
    public void video_play(Video_Bean.DataBeanX.DataBean bean) {
        if (!Click_Util.isClickAllowed())return;
        if (bean != null) {
            if (bean.getIsCsj()==1){
                //穿山甲
                success_dj_sdk(1,bean);
            }else {
                startActivity(new Intent(getActivity(), VideoPlay_Activity.class).putExtra("video_bean", bean));
            }
        }
    }

    /**
     * Polls Api.DJSDK_Init every 400 ms, starting at index 1. The progress indicator is shown only
     * on the first attempt and is hidden on success or when giving up. Attempts 1 to 10 check the
     * flag; if all of them fail, attempt 11 arrives after ten 400 ms delays, about 4 seconds, and
     * shows a toast. On success it opens the player at index 1 with the bean's free counts.
     */
    public void success_dj_sdk(int index, Video_Bean.DataBeanX.DataBean bean) {
        if (index > 10){
            toast(getActivity(), getString(R.string.success_dj_sdk));
            ToolUtil.hide_progress();
            return;
        }
        if (Api.DJSDK_Init) {
            ToolUtil.hide_progress();
            //存在播放
            startActivity(new Intent(getActivity(), CSJVideo_Play_Activity.class)
                    .putExtra("vId",bean.getVid())
                    .putExtra("index",1)
                    .putExtra("freeNum",bean.getFreeNum())
                    .putExtra("freeEpisodes",bean.getGgnum())
            );
        } else {
            if (index == 1)ToolUtil.show_progress(getActivity());
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    success_dj_sdk(index + 1,bean);
                }
            }, 400);
        }
    }


    /**
     * Public entry that reloads the history row; it does nothing before the header exists or while
     * the row is hidden.
     */
    public void refresh_his() {
        get_video_his();
    }
    /**
     * 获取视频详情并跳转播放
     * @param bean
     */
    private void getDetail(Video_Bean.DataBeanX.DataBean bean) {
        // Fetches fresh details for a history item and opens the player at the item's saved index,
        // taking freeNum and ggnum from the response rather than from the bean. A null data field
        // or a non-200 code does nothing; a network failure or malformed JSON shows a toast.
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + "video/getOne?vid=" + bean.getVid()+"&uid="+Api.uid, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                toast(getActivity(),"跳转异常");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.isNull("data")) {
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            int ggnum = data.getInt("ggnum");
                            int freeNum = data.getInt("freeNum");

                            //播放数据
                            startActivity(new Intent(getActivity(), CSJVideo_Play_Activity.class)
                                    .putExtra("vId", bean.getVid())
                                    .putExtra("index", bean.getIndex())
                                    .putExtra("freeNum",freeNum)
                                    .putExtra("freeEpisodes",ggnum)
                            );
                        }
                    }
                } catch (JSONException e) {
                    toast(getActivity(),"跳转异常");
                }

            }
        });
    }

}
