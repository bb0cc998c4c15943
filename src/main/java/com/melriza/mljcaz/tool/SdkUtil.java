/*
 * Initializes and starts the DJX SDK, using the static flag Api.DJSDK_Init to skip the work once a
 * start has succeeded. Each start result is reported to the server as a point event and then
 * passed to an optional callback.
 */
package com.melriza.mljcaz.tool;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.model.DJXError;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.util.HashMap;

public class SdkUtil {
    public interface InitCallback {
        void complete(boolean isSuccess);
    }

    public static void initCSJ(InitCallback initCallback) {
        // Returns without calling initCallback when the SDK has already started, so a caller
        // waiting on the callback gets no call in that case.
        if (Api.DJSDK_Init) {
            return;
        }

        DJXSdkConfig config = new DJXSdkConfig.Builder()
                //调试模式开关
                .debug(false)
                //是否为新用户，true为新用户
                .newUser(true)
                .build();
        DJXSdk.init(My_Application.instance, Api.SDK_SETTINGS_CONFIG, config);
        DJXSdk.start(new DJXSdk.StartListener() {
            @Override
            public void onStartComplete(boolean isSuccess, String errorMsg, DJXError error) {
                HashMap<String, String> map = new HashMap<>();
                if (isSuccess) {
                    // The flag is set only after a successful start; a failure leaves it false, so
                    // a later call tries again.
                    Api.DJSDK_Init = true;
                    map.put("pointType", PointTypeEnum.CSJ_VIDEO_INIT_SECCESS.getType());
                } else {
                    Api.DJSDK_Init = false;
                    map.put("pointType", PointTypeEnum.CSJ_VIDEO_INIT_ERR.getType());
                }
                OkHttpManager.getInstance().point(map);
                if (initCallback != null) {
                    initCallback.complete(isSuccess);
                }
            }
        });
    }
}
