/*
 * Stand-in for the short-drama SDK: its drama player, a view that "plays" the episodes of one drama
 * with no real video. An episode runs EPISODE_MS in steps of TICK_MS, reported to the listener, then
 * the next one starts; "上一集"/"下一集" change episodes. Episodes past the free ones (and those
 * unlocked since, kept in memory per drama) are locked: they are reported and not played until
 * unlock(count). Each unlocked episode shown goes into the watch history (DJXHistory). Before
 * DJXSdk.start succeeded it shows an error and plays nothing.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.HashMap;
import java.util.Map;

public class DJXDramaPlayer extends FrameLayout {
    public static final long EPISODE_MS = 60_000;
    public static final long TICK_MS = 1_000;

    public interface Listener {
        /** An episode (from 1) is shown; locked when it may not be played yet. */
        void onEpisodeShow(int index, boolean locked);

        /** Playback of the episode reached position (ms) of duration (ms). */
        void onProgress(int index, long position, long duration);
    }

    /** Episodes unlocked (counted from the first) per drama id, beyond the free ones. */
    private static final Map<Long, Integer> UNLOCKED = new HashMap<>();

    private final DJXDrama drama;
    private final int total;
    private final int freeCount;
    private Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView screen;
    private int index;
    private long position;
    private boolean locked;
    private boolean paused;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position += TICK_MS;
            update();
            if (listener != null) {
                listener.onProgress(index, position, EPISODE_MS);
            }
            if (position < EPISODE_MS) {
                handler.postDelayed(this, TICK_MS);
            } else if (index < total) {
                show(index + 1);
            }
        }
    };

    public DJXDramaPlayer(Context context, DJXDrama drama, int index, int freeCount, Listener listener) {
        super(context);
        this.drama = drama;
        this.total = Math.max(drama.total, 1);
        this.freeCount = freeCount;
        this.listener = listener;
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "上一集", -1));
        buttons.addView(button(context, "下一集", 1));
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        if (!started()) {
            screen.setText("DJXSdk has not been started");
            return;
        }
        show(Math.min(Math.max(index, 1), total));
    }

    private TextView button(Context context, String text, final int step) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(40, 20, 40, 20);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = index + step;
                if (started() && next >= 1 && next <= total) {
                    show(next);
                }
            }
        });
        return button;
    }

    private void show(int index) {
        handler.removeCallbacks(tick);
        this.index = index;
        position = 0;
        locked = index > unlockedCount();
        if (!locked) {
            DJXHistory.record(new DJXDrama(drama.id, drama.title, drama.coverImage, total, index));
            if (!paused) {
                handler.postDelayed(tick, TICK_MS);
            }
        }
        update();
        if (listener != null) {
            listener.onEpisodeShow(index, locked);
        }
    }

    private static boolean started() {
        return ((DJXService) DJXSdk.service()).started;
    }

    /** Episodes the user may watch: the free ones, or more once unlocked. */
    private int unlockedCount() {
        Integer unlocked = UNLOCKED.get(drama.id);
        return unlocked == null ? freeCount : Math.max(unlocked, freeCount);
    }

    private void update() {
        String text = drama.title + " 第" + index + "集/共" + total + "集\n";
        screen.setText(locked ? text + "未解锁" : text + position / 1000 + "s/" + EPISODE_MS / 1000 + "s");
    }

    /** Unlocks count more episodes after those the user may watch; a locked episode shown now plays. */
    public void unlock(int count) {
        int unlocked = unlockedCount() + Math.max(count, 0);
        UNLOCKED.put(drama.id, unlocked);
        if (locked && index <= unlocked) {
            show(index);
        }
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        if (index > 0 && !locked && position < EPISODE_MS) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void destroy() {
        handler.removeCallbacks(tick);
        listener = null;
    }
}
