/*
 * Extends the JzvdStd player so that an optional callback hears when playback is prepared and when
 * it completes, and so that an outside SeekBar both shows and sets the position. Each progress
 * tick fills the bar, and releasing the bar's thumb seeks the player. The two clear-UI states also
 * hide the bottom progress bar.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.melriza.mljcaz.callback.JzvdStd_Callback;

public class My_JZvdStd extends JzvdStd {


    /**
     * While this is null, prepared and completion events are not forwarded.
     */
    private JzvdStd_Callback jzvdStdCallback;
    private SeekBar seekBar;

    public My_JZvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public My_JZvdStd(Context context) {
        super(context);
    }

    //回调接口
    public void setCallback(JzvdStd_Callback jzvdStdCallback) {
        this.jzvdStdCallback = jzvdStdCallback;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only on release, so the bar's own updates from onProgress never
                // start a seek. The bar's value is in the units onProgress wrote, so it passes
                // straight to seekTo.
                seekToInAdvance = seekBar.getProgress();
                mediaInterface.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (jzvdStdCallback != null) {
            jzvdStdCallback.onCompletion();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (jzvdStdCallback != null) {
            jzvdStdCallback.onPrepared();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (seekBar != null) {
            // The max is reset on every tick. A duration of 120000 with a position of 30000 puts
            // the thumb a quarter of the way along.
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) position);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        bottomProgressBar.setVisibility(GONE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        bottomProgressBar.setVisibility(GONE);
    }


}
