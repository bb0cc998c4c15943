/*
 * Starts the TTAdSdk (穿山甲) ad SDK and the TopOn SDK. init skips everything for a VIP user when
 * ToolUtil's platform check passes. Otherwise it configures TTAdSdk with mediation and the privacy
 * controller, then starts it. It reports success or failure to the server through point, and on
 * success calls init_csj to log the user in. initTopOnSdk starts TopOn, then sets up all ads
 * through AD_Ecpm_Util.
 */
package com.melriza.mljcaz.csj;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.CSJ;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.SdkUtil;
import com.melriza.mljcaz.tool.ToolUtil;

import java.util.HashMap;

/**
 * 穿山甲广告
 */

public class CsjAdHolder {
    /**
     * When the early return is taken, neither method of csj_callback is called, so the caller gets
     * no signal. isEmpty runs first, so a null Api.isVip never reaches equals.
     */
    public static void init(String appId, Context context, TTAdSdk.Callback csj_callback) {

        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1") && ToolUtil.isBelongto_platform()) {
            return;
        } else {

            TTAdSdk.init(context, new TTAdConfig.Builder()
                            .appId(appId)
                            .useMediation(true)
                            .appName(context.getString(R.string.app_name))
                            .allowShowNotify(true)
                            .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                            .themeStatus(0)
                            .supportMultiProcess(false)//是否支持多进程，true支持
                            .customController(getTTCustomController(context))
                            .build());

            // Runs after init. On success it calls the caller's callback first, then sends a
            // CSJ_INIT_SECCESS point, then runs init_csj.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    csj_callback.success();

                    //穿山甲初始化成功，打点给后台
                    HashMap<String, String> map = new HashMap<>();
                    map.put("pointType", PointTypeEnum.CSJ_INIT_SECCESS.getType());
                    OkHttpManager.getInstance().point(map);

                    init_csj();

                }


                @Override
                public void fail(int code, String msg) {
                    csj_callback.fail(code, msg);

                    // 穿山甲初始化失败
                    HashMap<String, String> map = new HashMap<>();
                    // The failure point sends the SDK message under the "SerchDesp" key; the
                    // caller's callback also receives the error code.
                    map.put("pointType", PointTypeEnum.CSJ_INIT_ERR.getType());
                    map.put("SerchDesp", msg);
                    OkHttpManager.getInstance().point(map);
                }
            });
        }


    }

    /**
     * 穿山甲初始化
     */
    public static void init_csj() {
        // If Api.DJSDK_Init is already set, the user logs in right away; otherwise SdkUtil.initCSJ
        // runs first and the login happens in its callback. Either way, login needs a non-empty
        // Api.uid, and the callback logs in without checking isSuccess.
        if (Api.DJSDK_Init) {
            if (!TextUtils.isEmpty(Api.uid))
                CSJ.login(Api.uid);
        } else {
            //穿山甲初始化时的回调
            SdkUtil.initCSJ(isSuccess -> {
                if (!TextUtils.isEmpty(Api.uid))
                    CSJ.login(Api.uid);
            });
        }

    }

    /**
     * Calls init, then start, then init_all_ad, so the ads are set up only after the SDK has
     * started.
     */
    public static void initTopOnSdk(Context context) {
        //初始化SDK,其中appid和appkey为 Top On 提供给每个开发者的唯一标识符
        ATSDK.init(context, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");

        //开启SDK
        ATSDK.start();

        //初始化各广告
        AD_Ecpm_Util.getInstance().init_all_ad();


    }

    /**
     * 穿山甲隐私设置
     */
    public static TTCustomController getTTCustomController(Context context) {
        // Grants the SDK location, phone state, external write, Wi-Fi state and Android ID access.
        // getDevOaid and getAndroidId return empty strings rather than supplying values.
        return new TTCustomController() {

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public String getDevOaid() {
                return "";
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public String getAndroidId() {
                return "";
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }


        };
    }

}
