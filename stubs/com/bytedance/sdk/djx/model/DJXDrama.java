/*
 * Stand-in for the short-drama SDK: a drama as the SDK describes it (its id, title, cover, number of
 * episodes and, in the watch history, the episode last played).
 */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    /** Episodes in all. */
    public int total;
    /** The episode (from 1) last played; 0 when none was. */
    public int index;

    public DJXDrama() {
    }

    public DJXDrama(long id, String title, String coverImage, int total, int index) {
        this.id = id;
        this.title = title;
        this.coverImage = coverImage;
        this.total = total;
        this.index = index;
    }
}
