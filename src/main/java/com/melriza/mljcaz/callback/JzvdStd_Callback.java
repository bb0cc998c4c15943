/*
 * Lets a listener hear when playback is prepared and when it completes.
 */
package com.melriza.mljcaz.callback;

/**
 * 播放器状态回调
 */
public interface JzvdStd_Callback {
    void onPrepared();

    void onCompletion();
}
