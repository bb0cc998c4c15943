/*
 * Creates the WeChat API with signature checking on and registers Api.WX_APP_ID, as the class
 * comment requires.
 */
package com.melriza.mljcaz.wxapi;

import android.content.Context;

import com.melriza.mljcaz.http.Api;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 SDK：启动时把应用注册到微信（Api.WX_APP_ID），之后登录、支付、分享才能调起微信。
 */
public class WxLogin {

    public static void initWx(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Api.WX_APP_ID, true);
        api.registerApp(Api.WX_APP_ID);
    }
}
