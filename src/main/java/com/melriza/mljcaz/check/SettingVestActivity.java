/*
 * Settings screen that opens the submission, customer service, about, privacy policy (WebActivity
 * type 2), user agreement (type 1) and VIP pages. A toggle flips the static Api.like_recommend
 * flag and its icon. The about page is started for result 999, and a RESULT_OK from it is passed
 * back to the caller and closes this screen too.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.WebActivity;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.SettingVestLayBinding;
import com.melriza.mljcaz.http.Api;

//设置 设置中心
public class SettingVestActivity extends NewBaseActivity {
    private SettingVestActivity instance;
    private SettingVestLayBinding settingLayBinding;

    @Override
    protected View getLayoutView() {
        instance = this;
        settingLayBinding = SettingVestLayBinding.inflate(getLayoutInflater());
        return settingLayBinding.getRoot();
    }


    @Override
    protected void initView() {
        settingLayBinding.imgBack.setOnClickListener(this);

        settingLayBinding.relRequestPost.setOnClickListener(this);
        settingLayBinding.relRequestCustomer.setOnClickListener(this);
        settingLayBinding.relAboutUs.setOnClickListener(this);
        settingLayBinding.relPrivacypolicy.setOnClickListener(this);
        settingLayBinding.userAgreement.setOnClickListener(this);
        settingLayBinding.imgPost.setOnClickListener(this);
        settingLayBinding.relRequestVip.setOnClickListener(this);
        // The icon follows the static flag each time the screen is built, so a change made earlier
        // is shown again here.
        if (Api.like_recommend) {
            settingLayBinding.imgPost.setImageResource(R.mipmap.sleep_tag_sel);
        } else {
            settingLayBinding.imgPost.setImageResource(R.mipmap.sleep_tag_close);
        }
    }

    @Override
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.rel_request_post) {//投稿通道
            startActivity(new Intent(instance, Request_VestActivity.class));
        } else if (id == R.id.rel_request_customer) {//联系客服
            startActivity(new Intent(instance, Customer_Check_Activity.class));
        } else if (id == R.id.rel_aboutUs) {//关于我们
            startActivityForResult(new Intent(instance, About_US_VestActivity.class), 999);
        } else if (id == R.id.rel_privacypolicy) {//隐私政策
            startActivity(new Intent(instance, WebActivity.class).putExtra("type", 2));
        } else if (id == R.id.user_agreement) {//用户协议
            startActivity(new Intent(instance, WebActivity.class).putExtra("type", 1));
        } else if (id == R.id.img_post) {
            do_sel();
        } else if (id == R.id.rel_request_vip) {//VIP会员
            startActivity(new Intent(instance, VIPCentralActivity.class));
        }
    }

    /**
     * The icon is chosen from the old value before the flag is flipped. Example: true shows
     * sleep_tag_close and then becomes false.
     */
    private void do_sel() {//开启关闭 睡觉
        if (Api.like_recommend) {
            settingLayBinding.imgPost.setImageResource(R.mipmap.sleep_tag_close);
        } else {
            settingLayBinding.imgPost.setImageResource(R.mipmap.sleep_tag_sel);
        }
        Api.like_recommend = !Api.like_recommend;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 999 with RESULT_OK is passed on; any other result keeps this screen open.
        if (requestCode == 999 && resultCode == RESULT_OK){//关于我们返回成功时，结果传给上一页
            setResult(RESULT_OK);
            finish();
        }
    }
}
