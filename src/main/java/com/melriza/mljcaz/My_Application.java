/*
 * Sets up process-wide services at launch and tracks activity lifecycles to decide when to show a
 * splash ad after the app returns from the background. onCreate starts the device identifier,
 * cached user data, the attribution SDK and the ad SDK only once the privacy agreement has been
 * accepted. It then registers lifecycle callbacks and a crash handler. The callbacks share static
 * state: onActivityStopped records out_app_time when the started count reaches zero, and
 * onActivityResumed compares the elapsed time with Api.startTime to launch AD_Show_Activity. The
 * crash handler reports stack traces through OkHttpManager and restarts MainActivity.
 */
package com.melriza.mljcaz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.InitConfig;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.melriza.mljcaz.activity.AD_Show_Activity;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OKHttpUpdateHttpService;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.ActivityStack;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.ThreadPoolManager;
import com.wanjian.cockroach.Cockroach;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.HashMap;

public class My_Application extends Application {
    private static Activity currentActivity; // 当前活动的Activity引用
    /**
     * Goes up on each start and down on each stop, so it counts started activities.
     */
    public static int activityCount; // 维护打开的Activity数量
    /**
     * Starts as true, so the first resume after launch is not taken as a return from the
     * background.
     */
    public static boolean isForeground = true;
    private static final String TAG = "My_Application";
    public static My_Application instance;
    /**
     * When set, the next resume that gets past the earlier checks clears it and resets
     * out_app_time, which skips one splash-ad check.
     */
    public static boolean go_login;
    /**
     * Wall-clock milliseconds when the started count last reached zero. A value of 0 means no
     * background period is pending.
     */
    public static long out_app_time;

    public static boolean isForeground() {
        return isForeground;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the SDK setup below and the lifecycle callbacks read it.
        instance = this;

        // Without consent these SDKs are not started, and nothing in onCreate starts them later in
        // the same process.
        if (PreferencesUtil.isPrivacyAgreementAccepted(this)) {
            DeviceIdentifier.register(instance);
            PreferencesUtil.get_user_msg(instance);
            // Runs on a pool thread with the channel fixed as "tt3".
            initIntegrationAttributionSdk(BuildConfig.OCEAN_APP_ID, "tt3");

            ATSDK.setLocalStrategyAssetPath(this, "localStrategy");
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.addActivity(activity);
                Log.d(TAG, "onActivityCreated: " + ActivityStack.activityStack);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Never cleared here, so after every activity has stopped it still refers to the
                // last one started.
                currentActivity = activity; // 设置当前活动的Activity引用
                activityCount ++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

                // Each early return below leaves isForeground false, so a later resume runs the
                // check again.
                if (!PreferencesUtil.isPrivacyAgreementAccepted(instance)) {
                    return;
                }

                // Version type 1 and VIP users (isVip "1") never get the splash ad.
                if (Api.ver_type == 1) {
                    return;
                }

                if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
                    return;
                }

                if (go_login) {
                    out_app_time = 0;

                    go_login = false;
                    return;
                }

                // For example, with Api.startTime 5, leaving at t=1000000 ms and resuming at
                // 1006000 ms gives 6000 > 5000, so out_app_time is reset and the ad starts.
                // Resuming at 1004000 ms only sets isForeground back to true.
                if (activityCount > 0) {
                    if (!isForeground) {
                        if (currentActivity != null) {
                            isForeground = true;

                            if (out_app_time > 0) {
                                if (System.currentTimeMillis() - out_app_time > Api.startTime * 1000) { // 后台运行超过 设置的开屏广告值
                                    out_app_time = 0;

                                    currentActivity.startActivity(new Intent(currentActivity, AD_Show_Activity.class));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The time recorded here is what the resume check measures against.
                activityCount --;
                if (activityCount <= 0) {
                    isForeground = false;
                    out_app_time = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Pairs with addActivity in onActivityCreated, so ActivityStack holds created
                // activities that are not yet destroyed.
                ActivityStack.removeActivity(activity);
                Log.d(TAG, "onActivityDestroyed: " + ActivityStack.activityStack);
            }
        });
        // 注册全局异常捕获组件
        installExceptionTracker();

    }

    /**
     * 注册全局异常捕获组件
     */
    private void installExceptionTracker() {
        // 注册异常捕获
        Cockroach.install((thread, throwable) -> {
            // The stack trace is reported only when a throwable is present, but the restart below
            // still runs.
            if (throwable != null) {
                throwable.printStackTrace();

                String error = Log.getStackTraceString(throwable);
                HashMap<String, String> params = new HashMap<>();
                params.put("pointType", PointTypeEnum.APP_EXCEPTION.getType());
                params.put("serchDesp", error); // 问题描述

                OkHttpManager.getInstance().point(params);
            }

            //如果程序在后台则无法弹出Activity
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null ) {
                // The activity is launched from the last started activity, even when the crash
                // came from another thread.
                MainActivity.actionStart(currentActivity);
            }
        });
    }

    /**
     * Configures XUpdate to check for versions with GET requests on any network. Every check sends
     * versionCode and a fixed appKey, and requests go through OKHttpUpdateHttpService. The failure
     * callback does nothing.
     */
    private void initUpdate() {
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)                                               //不只在wifi下检查版本更新
                .isGet(true)                                                    //使用get请求检查版本
                .isAutoMode(false)                                              //非自动模式
                .param("versionCode", UpdateUtils.getVersionCode(instance))    //设置公共请求参数
                .param("appKey", "com.melriza.mljcaz")
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {     //设置更新错误监听
                    @Override
                    public void onFailure(UpdateError error) {

                    }
                })
                .supportSilentInstall(false)                                    //不支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //设置网络请求实现
                .init(instance);

    }


    public static void initIntegrationAttributionSdk(String ocean_id, String channel) {
        // The work runs on a pool thread, so the caller does not block while the SDK starts.
        ThreadPoolManager.getInstance().execute(() -> {

            InitConfig config = new InitConfig(ocean_id, channel);
            config.setUriConfig(0);
            /**
             * 不通过通话单元获取设备 IMEI 号
             **/
            config.setImeiEnable(false);
            /**
             * 关闭全埋点
             **/
            config.setAutoTrackEnabled(false);
            /**
             * 关闭 debug 日志
             **/
            config.setLogEnable(false);
            /**
             * 关闭加密与压缩
             **/
            AppLog.setEncryptAndCompress(false);
            /**
             * 支持播放器
             **/
            config.setEnablePlay(true);
            IAppLogInstance appLog = AppLog.newInstance();
            // BDConvert is bound to the same AppLog instance before that instance is initialised
            // and started.
            BDConvert.getInstance().init(My_Application.instance, appLog);

            appLog.init(My_Application.instance, config);
            appLog.start();
        });
    }

    private static void registerDevicePush(Context context) {

    }

}
