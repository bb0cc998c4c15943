/*
 * Runs the startup screen: it fetches remote data, asks for privacy consent on first launch, finds
 * a user id, loads remote switches into static fields of Api and Constants, may show one or two
 * splash ads, and then opens the next screen. Control moves through network callbacks. initView
 * leads to initStart. On first launch the consent dialog leads to getOAid_first and
 * azget_uid_first; otherwise resolveUid or getuid runs. Each path reaches getAppSwitch, then
 * initializeSDK or get_splashAd, and finally go_next. Many failures fall through to getAppSwitch
 * or go straight to go_next, so startup keeps moving. The fields ad_load, ad_re_load and
 * double_open, set by get_splashAd and its listener, decide which ad callbacks may show an ad or
 * navigate away.
 */
package com.melriza.mljcaz;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.bytedance.ads.convert.utils.AndroidIdUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.google.gson.Gson;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.check.MainActivity_Check;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.CsjAdHolder;
import com.melriza.mljcaz.custom.PrivacyAgreementDialog;
import com.melriza.mljcaz.entity.AppSwitch_Bean;
import com.melriza.mljcaz.entity.App_EntranceBean;
import com.melriza.mljcaz.entity.BindingVideo;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OKHttpUpdateHttpService;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.DeviceInfo;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.ToolUtil;
import com.melriza.mljcaz.wxapi.WxLogin;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Startup activity whose callbacks share one splash ad object and a few flags. Every route through
 * it ends in go_next, which opens the next screen and finishes this one.
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * Container the splash ad is drawn into, passed to each splashAd.show call.
     */
    private FrameLayout frameLayout;
    /**
     * Created once in get_splashAd and reused: the same object is reloaded after the first show so
     * a second ad can be shown on dismiss.
     */
    private ATSplashAd splashAd;
    /**
     * Set true in onAdShow just before the reload, so the load, timeout and no-ad callbacks of
     * that second load neither show an ad nor navigate.
     */
    private boolean ad_re_load = false;
    /**
     * True only when get_splashAd had to start a load itself. If the ad was already cached and
     * shown at once, it stays false, and the load callbacks do nothing.
     */
    private boolean ad_load = false;
    /**
     * Alias of this, assigned in getLayoutID. Every later use as a Context or as the show target
     * depends on that assignment having run first.
     */
    private WelcomeActivity instance;
    private LinearLayout lin_loading;

    //开屏广告
    private long show_time;
    /**
     * Set true only in onAdDismiss, right before the second show, so onAdShow reports that show as
     * DOUBLE_OPEN instead of OPEN.
     */
    private boolean double_open = false;

    /**
     * Starts MainActivity directly without extras and does not finish the calling context.
     */
    public static void actionStart(Context context) {
        final Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Records the instance and asks for a translucent status bar before returning the layout id,
     * so the window flag is set while the layout is being chosen.
     */
    protected int getLayoutID() {
        instance = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.welcome_lay;
    }

    /**
     * Binds the ad container and loading view, then starts the first request. Success and failure
     * both call initStart, so startup continues whether or not the fetch works.
     */
    protected void initView() {
        frameLayout = findViewById(R.id.ad);
        lin_loading = findViewById(R.id.lin_loading);
        OkHttpManager.getInstance().getStringJsonData(new OkHttpManager.CommonCallback() {
            @Override
            public void success(HashMap<String, String> map) {
                initStart();
            }

            @Override
            public void onFail() {
                initStart();
            }
        }, 1);
    }

    protected void initData() {

    }

    protected void setListener() {

    }

    public void viewClick(View view) {

    }

    /**
     * Chooses the startup path. Without stored consent only the dialog is shown, and the remaining
     * work runs from its onAgree. With consent, user data is loaded first, because
     * ToolUtil.isLogin and resolveUid can rely on what get_user_msg stores.
     */
    public void initStart() {
        if (!PreferencesUtil.isPrivacyAgreementAccepted(instance)) {
            showPrivacyAgreementDialog();
        } else {
            PreferencesUtil.get_user_msg(instance);
            if (!ToolUtil.isLogin()) {
                // Not logged in: a uid is looked up from storage or the server before the switch
                // request.
                resolveUid();
            } else {
                getAppSwitch();
            }
            // Runs in parallel with the uid and switch chain and does not affect navigation. The
            // consent-dialog path does not call it.
            queryActivityEntrances();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the shared go_login flag whenever this screen is paused, as onAdShow and onAdClick
        // also do.
        My_Application.go_login = true;
    }

    /**
     * 查询活动入口
     */
    private void queryActivityEntrances() {
        // Fills Api.app_entrance_list from the response body. Failures are ignored.
        OkHttpManager.getInstance().queryActivityEntrances(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getInt throws JSONException when "code" is absent, and the catch below then
                    // just logs it.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        App_EntranceBean bean = gson.fromJson(body, App_EntranceBean.class);
                        // The entrance list is replaced only on code 200. A network failure or a
                        // malformed body leaves any earlier list untouched.
                        if (bean != null) {
                            Api.app_entrance_list = bean.getData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Configures the XUpdate library for manual, GET-based update checks on any network. The
     * version code and package name are sent as common parameters, and update failures are
     * ignored. It runs each time init_SDK runs.
     */
    private void initUpdate() {
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)               //设置是否只在wifi下检查版本更新
                .isGet(true)                     //默认设置使用get请求检查版本
                .isAutoMode(false)               //默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(instance))//设置默认公共请求参数
                .param("appKey", instance.getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {

                    }
                })
                .supportSilentInstall(false)     //设置是否支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(this.getApplication());
    }

    /**
     * 显示隐私协议弹窗
     */
    private void showPrivacyAgreementDialog() {
        // The dialog's two callbacks are the only ways forward from first launch: agreeing
        // continues startup, and disagreeing closes the activity.
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(instance, new PrivacyAgreementDialog.PrivacyAgreementListener() {
            @Override
            public void onAgree() {
                // Consent is stored before any SDK or identifier setup, so later launches take the
                // accepted branch of initStart.
                PreferencesUtil.setPrivacyAgreementAccepted(instance, true);
                My_Application.initIntegrationAttributionSdk("YOUR_APP_ID", "tt3");
                DeviceIdentifier.register(getApplication());
                ATSDK.setLocalStrategyAssetPath(instance, "localStrategy");
                // The argument is not used by getOAid_first.
                getOAid_first(1);
            }

            @Override
            public void onDisagree() {
                finish();
            }
        }, R.style.SplashErrorDialogTheme);
        // The window can be null here, and then the rounded background is simply skipped.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        }
        dialog.show();
    }

    /**
     * 延迟获取OAID并请求用户ID
     */
    private void getOAid_first(int flag) {
        // Waits 600 ms before reading identifiers. Each identifier is fetched only when its Api
        // field is still empty, so values already found are reused.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(Api.androidId)) {
                    Api.androidId = AndroidIdUtils.getAndroidId(instance);
                }
                if (TextUtils.isEmpty(Api.oaid)) {
                    Api.oaid = DeviceIdentifier.getOAID(instance);
                }
                azget_uid_first(Api.oaid, Api.androidId);
            }
        }, 600);
    }

    /**
     * 获取用户ID记录
     */
    private void azget_uid_first(String oaid, String androidId) {
        // Builds a GET query from app, version, channel and device identifiers by plain
        // concatenation. An identifier that is still null appears as the text "null".
        String getUidUrl = Api.http +
                "ttXinxi/azGetUid?" +
                "appId=" + Api.appid +
                "&pakage=" + instance.getPackageName() +
                "&scName=" + Api.ver_name +
                "&scBanben=" + Api.ver_code +
                "&channelId=" + Api.channelId +
                "&androidId=" + androidId +
                "&oaid=" + oaid;
        OkHttpManager.getInstance().asyncJsonStringByURL(getUidUrl, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                getAppSwitch();
            }

            @Override
            public void onResponse(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // getJSONObject throws when "data" is missing instead of returning null,
                        // so that case reaches the catch below, which still calls getAppSwitch.
                        if (object != null) {
                            String userId = object.getString("uid");
                            // An empty uid leaves Api.uid and stored preferences unchanged, but
                            // the rest of the data is still processed.
                            if (!TextUtils.isEmpty(userId)) {
                                Api.uid = userId;
                                PreferencesUtil.save_user_uid(instance, userId);
                            }
                            // When "vid" is present, "freeNum" and "ggnum" are read with getInt
                            // and so must be present too. A missing one throws, and location
                            // posting is then skipped.
                            if (object.has("vid")) {
                                Api.vid = object.getInt("vid");
                                Api.freeNum = object.getInt("freeNum");
                                Api.ggnum = object.getInt("ggnum");
                                // Stores the bound video settings with jumpType 0 so they survive
                                // restarts.
                                BindingVideo bindingVideo = new BindingVideo();
                                bindingVideo.setFreeNum(Api.freeNum);
                                bindingVideo.setVid(Api.vid);
                                bindingVideo.setGgnum(Api.ggnum);
                                bindingVideo.setJumpType(0);
                                PreferencesUtil.saveBindingVideo(instance, bindingVideo);
                            }
                            OkHttpManager.getInstance().post_location(DeviceInfo.getDeviceModel());
                            getAppSwitch();
                        }
                    } else {
                        getAppSwitch();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Like a failed request: on to getAppSwitch with what uid is set.
                    getAppSwitch();
                }
            }
        });
    }

    /**
     * 初始化SDK
     */
    private void initializeSDK() {
        // A VIP user, or a remote isOpen of "0", skips the splash ad. The SDKs are started, and
        // the next screen opens 500 ms later. Any other case goes to get_splashAd, which also
        // starts the SDKs.
        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
            init_SDK();
            delayed_start();
        } else {
            if (!TextUtils.isEmpty(Constants.isOpen) && Constants.isOpen.equals("0")) {
                init_SDK();
                delayed_start();
            } else {
                get_splashAd();
            }
        }
    }

    /**
     * 初始化SDK加延迟开始
     */
    public void delayed_start() {
        // Leaves 500 ms between the SDK init calls and navigation. The SDK callbacks are not
        // awaited.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                go_next();
            }
        }, 500);
    }

    /**
     * Starts the ad, TopOn, WeChat and update components with the application context. Both ad SDK
     * init callbacks are empty, so a failed init changes no flow.
     */
    public void init_SDK() {
        CsjAdHolder.init(Api.SITE_ID, My_Application.instance, new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        CsjAdHolder.initTopOnSdk(My_Application.instance);
        WxLogin.initWx(My_Application.instance);
        initUpdate();
    }

    /**
     * Uses the stored uid when there is one. null, empty and the literal text "null" all count as
     * missing and lead to a server lookup instead.
     */
    private void resolveUid() {
        Api.uid = PreferencesUtil.get_user_uid(instance);
        if (Api.uid != null && !TextUtils.isEmpty(Api.uid) && !Api.uid.equals("null")) {
            OkHttpManager.getInstance().post_location(DeviceInfo.getDeviceModel());
            getAppSwitch();
        } else {
            getuid();
        }
    }

    /**
     * 获取用户唯一标识
     */
    private void getuid() {
        // Same 600 ms delay and lazy identifier fill as getOAid_first, but the query sends only
        // oaid and androidId.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(Api.androidId)) {
                    Api.androidId = AndroidIdUtils.getAndroidId(instance);
                }
                if (TextUtils.isEmpty(Api.oaid)) {
                    Api.oaid = DeviceIdentifier.getOAID(instance);
                }
                String getUidUrl = Api.http +
                        "ttXinxi/oaidGetUid?" +
                        "oaid=" + Api.oaid +
                        "&androidId=" + Api.androidId;
                OkHttpManager.getInstance().asyncJsonStringByURL(getUidUrl, new OkHttpManager.StringCallback() {
                    @Override
                    public void onFailure(IOException e) {
                        // Failure, a code other than 200, an empty uid or an unparsable body goes
                        // straight to go_next, skipping the switch request and every setting it
                        // would apply.
                        go_next();
                    }

                    @Override
                    public void onResponse(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // Here "data" is the uid string itself, unlike azget_uid_first,
                                // where it is an object holding "uid".
                                String userId = jsonObject.getString("data");
                                if (!TextUtils.isEmpty(userId)) {
                                    Api.uid = userId;
                                    PreferencesUtil.save_user_uid(instance, userId);
                                    OkHttpManager.getInstance().post_location(DeviceInfo.getDeviceModel());
                                    getAppSwitch();
                                } else {
                                    go_next();
                                }
                            } else {
                                go_next();
                            }
                        } catch (Exception e) {
                            go_next();
                        }
                    }
                });
            }
        }, 600);
    }

    /**
     * Copies each non-empty string field of the switch response into static settings in Api and
     * Constants. Empty fields keep their earlier values, so the server only overrides what it
     * sends.
     */
    private void getAppSwitch() {
        OkHttpManager.getInstance().getAppSwitch(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                // Without the switch the app goes on with its defaults, as with a failed uid lookup.
                go_next();
            }

            @Override
            public void onResponse(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        AppSwitch_Bean bean = gson.fromJson(body, AppSwitch_Bean.class);
                        if (bean != null) {
                            AppSwitch_Bean.DataBean dataBean = bean.getData();
                            // dataBean is used without a null check, so a missing "data" object
                            // throws NullPointerException and the catch sends the app on to
                            // go_next.
                            String isDoubleOpen = dataBean.getDoubleOpen();
                            String insertNum = dataBean.getInsertNum();
                            String insertTime = dataBean.getInsertTime();
                            if (!TextUtils.isEmpty(isDoubleOpen)) {
                                // Read later in onAdDismiss: the value "1" allows one extra splash
                                // ad.
                                Api.open_ad_double = isDoubleOpen;
                            }
                            if (!TextUtils.isEmpty(insertNum)) {
                                // Numeric fields must be decimal integer strings. Anything else
                                // throws NumberFormatException, which the catch below takes as a
                                // malformed body.
                                Api.insertPlay = Integer.valueOf(insertNum);
                            }
                            if (!TextUtils.isEmpty(insertTime)) {
                                Api.insertTime = Integer.valueOf(insertTime);
                            }
                            if (!TextUtils.isEmpty(dataBean.getGetcashAdv())) {
                                Api.cashAdv = dataBean.getGetcashAdv();
                            }
                            if (!TextUtils.isEmpty(dataBean.getExBidding())) {
                                Api.exBidding = dataBean.getExBidding();
                            }
                            if (!TextUtils.isEmpty(dataBean.getExSkip())) {
                                Api.exSkip = dataBean.getExSkip();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsGet())) {
                                Api.isGet = dataBean.getIsGet();
                            }
                            if (!TextUtils.isEmpty(dataBean.getOpenBidding())) {
                                Api.openBidding = dataBean.getOpenBidding();
                            }
                            if (!TextUtils.isEmpty(dataBean.getStartTime())) {
                                Api.startTime = Integer.valueOf(dataBean.getStartTime());
                            }
                            if (!TextUtils.isEmpty(dataBean.getJlspTimes())) {
                                Api.jlspTimes = Integer.valueOf(dataBean.getJlspTimes());
                            }
                            if (!TextUtils.isEmpty(dataBean.getJlspTimeLong())) {
                                Api.jlspTimeLong = Integer.valueOf(dataBean.getJlspTimeLong());
                            }
                            if (!TextUtils.isEmpty(dataBean.getButtonTimeLong())) {
                                Api.buttonTimeLong = Integer.valueOf(dataBean.getButtonTimeLong());
                            }
                            if (!TextUtils.isEmpty(dataBean.getJlspAdv())) {
                                // These Constants fields select ad placements. splashplacements
                                // must be set before get_splashAd builds the ATSplashAd, which is
                                // why this runs first.
                                Constants.reward_ad_id = dataBean.getJlspAdv();
                            }
                            if (!TextUtils.isEmpty(dataBean.getOpenAdv())) {
                                Constants.splashplacements = dataBean.getOpenAdv();
                            }
                            if (!TextUtils.isEmpty(dataBean.getCpAdv())) {
                                Constants.ATInterstitial = dataBean.getCpAdv();
                            }
                            if (!TextUtils.isEmpty(dataBean.getXinxiAdv())) {
                                Constants.banner_ad_id = dataBean.getXinxiAdv();
                            }
                            if (!TextUtils.isEmpty(dataBean.getSelfxinxiAdv())) {
                                Constants.banner_ad_mine = dataBean.getSelfxinxiAdv();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsOpen())) {
                                Constants.isOpen = dataBean.getIsOpen();
                            }
                            if (!TextUtils.isEmpty(dataBean.getFirstCp())) {
                                Constants.first_ATInterstitial = dataBean.getFirstCp();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsFirstCp())) {
                                Api.app_isFirstCp = dataBean.getIsFirstCp();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIfFlCp())) {
                                Api.app_ifFlCp = dataBean.getIfFlCp();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIfSelfCp())) {
                                Api.app_ifSelfCp = dataBean.getIfSelfCp();
                            }
                            if (!TextUtils.isEmpty(dataBean.getFlCpType())) {
                                Api.app_flCpType = dataBean.getFlCpType();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIfTjCp())) {
                                Api.app_tjCpType = dataBean.getIfTjCp();
                            }
                            if (!TextUtils.isEmpty(dataBean.getTjCpTimes())) {
                                Api.tjCpTimes = dataBean.getTjCpTimes();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIfHisCp())) {
                                Api.app_lsCpType = dataBean.getIfHisCp();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsTjShow())) {
                                Api.isTjShow = dataBean.getIsTjShow();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsVipLock())) {
                                Api.is_vipButton_show = dataBean.getIsVipLock();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsLockTime())) {
                                Api.is_countDownTime_show = dataBean.getIsLockTime();
                            }
                            if (!TextUtils.isEmpty(dataBean.getLockTime())) {
                                Api.countDownTime_show = dataBean.getLockTime();
                            }
                            if (!TextUtils.isEmpty(dataBean.getSdkTimes())) {
                                Api.sdkTimes = dataBean.getSdkTimes();
                            }
                            if (!TextUtils.isEmpty(dataBean.getFirstVideoCp())) {
                                Api.firstVideoCp = dataBean.getFirstVideoCp();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsVideoCp())) {
                                Api.isVideoCp = dataBean.getIsVideoCp();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsVideoTime())) {
                                Api.isVideoTime = dataBean.getIsVideoTime();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsWechatPay())) {
                                Api.isWechatPay = dataBean.getIsWechatPay();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsAliPay())) {
                                Api.isAliPay = dataBean.getIsAliPay();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsCpJlsp())) {
                                Api.lock_type = dataBean.getIsCpJlsp();
                            }
                            if (!TextUtils.isEmpty(dataBean.getIsVip())) {
                                // isVip is assigned before initializeSDK reads it, so "1" from the
                                // server both sets user_mode to 2 and skips the splash ad.
                                Api.isVip = dataBean.getIsVip();
                                if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
                                    Api.user_mode = 2;
                                }
                            }
                            // Mode 1 leads through get_splashAd straight to go_next and so to
                            // MainActivity_Check, without starting any SDK. Any other value takes
                            // the normal ad path.
                            Api.ver_type = ToolUtil.vest_page(dataBean.getIsDebug());
                            if (Api.ver_type == 1) {
                                get_splashAd();
                            } else {
                                initializeSDK();
                            }
                        }
                    } else {
                        go_next();
                    }
                } catch (Exception e) {
                    // A malformed body falls back to the next screen like a failed request.
                    e.printStackTrace();
                    go_next();
                }
            }
        });
    }

    /**
     * Builds the splash ad with a 5000 ms load timeout. A cached ad is shown at once with ad_load
     * false; otherwise a load starts with ad_load true, and the listener decides later. init_SDK
     * runs in both cases without waiting for the ad.
     */
    private void get_splashAd() {
        if (Api.ver_type == 1) {
            go_next();
        } else {
            splashAd = new ATSplashAd(instance, Constants.splashplacements, new ATSplashExListener() {
                @Override
                public void onAdLoaded(boolean isTimeout) {
                    // Shows only when the ad did not arrive after the timeout and is actually ready.
                    if (!isTimeout && splashAd.isAdReady()) {
                        if (ad_load && !ad_re_load) {
                            splashAd.show(instance, frameLayout);
                        }
                    }
                }

                @Override
                public void onAdLoadTimeout() {
                    // Only the first load started here may navigate on timeout. Once ad_re_load is
                    // set, the timeout of the second load is ignored.
                    if (ad_load && !ad_re_load) {
                        go_next();
                    }
                }

                @Override
                public void onNoAdError(AdError adError) {
                    // The no-ad case behaves like a timeout: it logs the error and, for the first
                    // load only, goes on to the next screen.
                    Log.d("adError=", adError.getFullErrorInfo());
                    if (ad_load && !ad_re_load) {
                        go_next();
                    }
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    // Hides the loading view and records the show time that onAdDismiss measures
                    // against.
                    lin_loading.setVisibility(View.GONE);
                    My_Application.go_login = true;
                    show_time = System.currentTimeMillis();
                    if (double_open) {
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.DOUBLE_OPEN.getType(), "");
                    } else {
                        OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.OPEN.getType(), "");
                    }
                    // The flag is set before loadAd, so callbacks of this preload cannot show it
                    // or navigate. The ad is shown only by onAdDismiss checking isAdReady.
                    ad_re_load = true;
                    splashAd.loadAd();
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    My_Application.go_login = true;
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    // The double ad is used at most once, because the flag is reset to "0" before
                    // the second show. If the preload is not ready, the app moves on as in the
                    // single-ad case.
                    if (Api.open_ad_double.equals("1")) {
                        Api.open_ad_double = "0";
                        if (splashAd.isAdReady()) {
                            double_open = true;
                            splashAd.show(instance, frameLayout);
                        } else {
                            if (System.currentTimeMillis() - show_time > 1000) {
                                go_next();
                            } else {
                                mHandle.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        go_next();
                                    }
                                }, 1000);
                            }
                        }
                    } else {
                        // Holds the next screen until at least one second has passed since the
                        // show. If the ad is dismissed 300 ms after showing, a fixed 1000 ms delay
                        // runs, so go_next fires about 1300 ms after the show. Past 1000 ms, it
                        // fires at once.
                        if (System.currentTimeMillis() - show_time > 1000) {
                            go_next();
                        } else {
                            mHandle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    go_next();
                                }
                            }, 1000);
                        }
                    }
                }

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }
            }, 5000);
            // Checked before loadAd because the SDK may already hold a cached ad for this
            // placement, and then it can be shown without waiting.
            if (splashAd.isAdReady()) {
                ad_load = false;
                splashAd.show(instance, frameLayout);
            } else {
                ad_load = true;
                splashAd.loadAd();
            }
            init_SDK();
        }
    }

    /**
     * Reports an APP_OPEN point on each call, then opens MainActivity_Check when ver_type is 1, or
     * MainActivity otherwise. It then finishes this activity so Back does not return to the splash
     * screen.
     */
    public void go_next() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pointType", PointTypeEnum.APP_OPEN.getType());
        OkHttpManager.getInstance().point(map);
        if (Api.ver_type == 1) {
            startActivity_to(MainActivity_Check.class);
        } else {
            startActivity_to(MainActivity.class);
        }
        finish();
    }
}
