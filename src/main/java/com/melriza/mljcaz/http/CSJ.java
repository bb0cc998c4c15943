package com.melriza.mljcaz.http;

import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.melriza.mljcaz.callback.JSCallback;
import com.melriza.mljcaz.entity.Video_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 短剧SDK: the app's user and the watch history, through DJXSdk.service(). Before the SDK has
 * started the service answers with an error.
 */
public class CSJ {
    private static final String TAG = "CSJ";

    /** Tells the drama SDK which user watches, so the history it keeps is that user's. */
    public static void login(String uid) {
        DJXSdk.service().login(uid, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object data, DJXOthers others) {
            }

            @Override
            public void onError(DJXError error) {
                Log.w(TAG, "login: " + error);
            }
        });
    }

    /**
     * 观看历史: page (from 1) of size dramas, newest first, as list beans (vid, vname, videoImg,
     * total, index = the episode last played, isCsj 1).
     */
    public static void getHistory_cate(int page, int size, JSCallback callback) {
        DJXSdk.service().getDramaHistory(page, size, new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override
            public void onSuccess(List<DJXDrama> data, DJXOthers others) {
                List<Video_Bean.DataBeanX.DataBean> list = new ArrayList<>();
                if (data != null) {
                    for (DJXDrama drama : data) {
                        Video_Bean.DataBeanX.DataBean bean = new Video_Bean.DataBeanX.DataBean();
                        bean.setVid((int) drama.id);
                        bean.setVname(drama.title);
                        bean.setVideoImg(drama.coverImage);
                        bean.setTotal(drama.total);
                        bean.setIndex(drama.index);
                        bean.setIsCsj(1);
                        list.add(bean);
                    }
                }
                callback.success(list);
            }

            @Override
            public void onError(DJXError error) {
                callback.onError();
            }
        });
    }
}
