/*
 * Loads one splash ad into the ad_splash frame and closes the screen on every outcome that ends
 * the ad. getLayoutID keeps the activity in instance and makes the status bar translucent,
 * initView finds the frame, and initData builds the ATSplashAd with its listener and starts the
 * load. A timely, ready load is shown; a late or unready load, a timeout, no ad or the ad's
 * dismissal each call finish(). A shown ad is reported, and both showing and clicking set
 * My_Application.go_login.
 */
package com.melriza.mljcaz.activity;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;

/**
 * 热启动开屏：应用从后台回来超过 Api.startTime 秒时由 My_Application 打开，
 * 展示一次开屏广告（上报 open_hot），广告关闭、没有广告或超时都直接关闭本页回到原来的页面。
 */
public class AD_Show_Activity extends BaseActivity {
    private AD_Show_Activity instance;
    private FrameLayout ad_splash;
    private ATSplashAd splashAd;

    @Override
    protected int getLayoutID() {
        // Stored here because inside the anonymous listener "this" is the listener, while the ad
        // calls need the activity.
        instance = this;
        // The translucent status bar lets the splash draw up to the top edge.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.add_splashad;
    }

    @Override
    protected void initView() {
        ad_splash = findViewById(R.id.ad_splash);
    }

    @Override
    protected void initData() {
        // The 5000 passed last is the load time limit in milliseconds; a load that ends past it
        // comes back as isTimeout or onAdLoadTimeout.
        splashAd = new ATSplashAd(instance, Constants.splashplacements, new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // Both checks must pass before showing; a load flagged as timed out, or one not
                // ready, closes the screen so no empty frame is left behind.
                if (!isTimeout && splashAd.isAdReady()) {
                    splashAd.show(instance, ad_splash);
                } else {
                    finish();
                }
            }

            @Override
            public void onAdLoadTimeout() {
                finish();
            }

            @Override
            public void onNoAdError(AdError adError) {
                finish();
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                // Set on show and on click; nothing in this screen resets it.
                My_Application.go_login = true;
                OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.OPEN_HOT.getType(), "");
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                My_Application.go_login = true;
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                finish();
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        }, 5000);
        // Starts the load; every later step comes back through the listener above.
        splashAd.loadAd();
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void viewClick(View view) {
    }
}
