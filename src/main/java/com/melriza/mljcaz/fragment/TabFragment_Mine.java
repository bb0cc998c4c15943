/*
 * Repaints the mine tab from the global Api fields on every resume and on pull-to-refresh; no
 * balance or user request is made here. onResume redraws the user row, balance and gold, then
 * fetches watch history from the drama SDK through CSJ. Building the rows is handed to whichever
 * TabFragment_Two sits in the same fragment manager. viewClick opens the settings, customer
 * service or withdrawal activity.
 */
package com.melriza.mljcaz.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.Customer_Service_Activity;
import com.melriza.mljcaz.activity.NewUserTxActivity;
import com.melriza.mljcaz.activity.Setting_Activity;
import com.melriza.mljcaz.base.NewBaseFragment;
import com.melriza.mljcaz.callback.JSCallback;
import com.melriza.mljcaz.databinding.TabfragmentMineBinding;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.CSJ;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.ToolUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的: the user (avatar, name, id), the gold and cash figures, and the ways in to settings
 * (img_setting), customer service (lin_customer) and withdrawal (rel_cash, tv_wx_withdrawal), and
 * the whole watch history (the drama tab's "all"). Pulling down refreshes the figures.
 */
public class TabFragment_Mine extends NewBaseFragment {

    /**
     * Set in setLayout. The show_ methods return early while it is null, so they can be called
     * before the view exists.
     */
    private TabfragmentMineBinding binding;

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToParent leaves the fragment framework to attach the returned
        // root itself.
        binding = TabfragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view) {
        binding.imgSetting.setOnClickListener(this);
        binding.linCustomer.setOnClickListener(this);
        binding.relCash.setOnClickListener(this);
        binding.tvWxWithdrawal.setOnClickListener(this);
        // Pull-to-refresh redraws the user row and asks MainActivity to reload through
        // getFL_Data(0, null, null). The spinner is stopped right away, because neither call
        // reports completion back here.
        binding.refreshLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                show_user();
                // instanceof is false for a null activity, so this also covers a fragment that has
                // been detached.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).getFL_Data(0, null, null);
                }
                binding.refreshLay.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        show_user();
        // The balance and gold are the last values stored in Api.yue_all and Api.gold_all.
        show_num(Api.yue_all, Api.gold_all);
        show_his();
    }

    @Override
    public void viewClick(View view) {
        // A false from Click_Util.isClickAllowed drops the click before any activity opens.
        if (!Click_Util.isClickAllowed()) return;
        int id = view.getId();
        if (id == R.id.img_setting) {
            startActivity(new Intent(getActivity(), Setting_Activity.class));
        } else if (id == R.id.lin_customer) {
            startActivity(new Intent(getActivity(), Customer_Service_Activity.class));
        } else if (id == R.id.rel_cash || id == R.id.tv_wx_withdrawal) {
            startActivity(new Intent(getActivity(), NewUserTxActivity.class));
        }
    }

    /** The user: name once logged in ("未登录" before), id, avatar. */
    private void show_user() {
        if (binding == null) return;
        // The name needs both a login and a non-empty Api.userName. A logged-in user with an empty
        // name still sees "未登录".
        binding.txName.setText(ToolUtil.isLogin() && !TextUtils.isEmpty(Api.userName) ? Api.userName : "未登录");
        // R.string.id_user is used as a format pattern with Api.uid as its single argument.
        binding.txUserID.setText(String.format(getString(R.string.id_user), Api.uid));
        // Circle-cropped avatar. user_icon is shown while loading and also when the load fails.
        Glide.with(this).load(Api.imgUrl)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon))
                .into(binding.imgIcon);
    }

    /**
     * 观看历史: the whole history, in the drama tab's rows (a tap reopens the drama at the episode
     * watched); lin_list_no when there is none.
     */
    private void show_his() {
        if (binding == null) return;
        // Page 1 with Integer.MAX_VALUE as the size fetches the whole history in one call.
        CSJ.getHistory_cate(1, Integer.MAX_VALUE, new JSCallback() {
            @Override
            public void success(List<Video_Bean.DataBeanX.DataBean> dataBeans) {
                // Old rows are cleared first, so repeated resumes do not stack duplicate rows.
                binding.linHistory.removeAllViews();
                binding.linListNo.setVisibility(dataBeans.isEmpty() ? View.VISIBLE : View.GONE);
                // The rows are added only by a TabFragment_Two found in the parent manager. If
                // none is present, the list stays empty while lin_list_no is hidden.
                for (Fragment fragment : getParentFragmentManager().getFragments()) {
                    if (fragment instanceof TabFragment_Two) {
                        ((TabFragment_Two) fragment).add_his_item(binding.linHistory, dataBeans);
                    }
                }
            }

            @Override
            public void onError() {
                // An SDK error is treated as an empty history, so the lin_list_no view is shown.
                success(new ArrayList<>());
            }
        });
    }

    /** 余额和金币 */
    public void show_num(String yue, String gold) {
        if (binding == null) return;
        // An empty balance shows "0.00". A non-empty gold value is formatted by ToolUtil.get_gold,
        // while an empty one shows "0".
        binding.txCashNum.setText(TextUtils.isEmpty(yue) ? "0.00" : yue);
        binding.txGoldNum.setText(TextUtils.isEmpty(gold) ? "0" : ToolUtil.get_gold(gold));
    }
}
