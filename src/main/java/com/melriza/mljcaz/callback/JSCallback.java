/*
 * Delivers a loaded list of video entries, or signals that loading failed.
 */
package com.melriza.mljcaz.callback;

import com.melriza.mljcaz.entity.Video_Bean;

import java.util.List;

/**
 * 短剧SDK数据回调
 */
public interface JSCallback {
    void success(List<Video_Bean.DataBeanX.DataBean> dataBeans);

    void onError();
}
