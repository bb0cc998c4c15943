/*
 * Stand-in for the short-drama SDK: the watch history the SDK keeps, per user (the one named by the
 * service's login; "" before any login), newest first. The SDK's player records each episode it
 * plays here; the service pages it out with getDramaHistory.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DJXHistory {
    private static final Map<String, List<DJXDrama>> HISTORY = new HashMap<>();
    private static String user = "";

    private DJXHistory() {
    }

    static synchronized void login(String userId) {
        user = userId == null ? "" : userId;
    }

    /** Records that episode drama.index of the drama was played: the drama goes to the top. */
    public static synchronized void record(DJXDrama drama) {
        List<DJXDrama> list = HISTORY.get(user);
        if (list == null) {
            list = new ArrayList<>();
            HISTORY.put(user, list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == drama.id) {
                list.remove(i);
                break;
            }
        }
        list.add(0, new DJXDrama(drama.id, drama.title, drama.coverImage, drama.total, drama.index));
    }

    /** Page (from 1) of count entries of the current user's history, as copies. */
    static synchronized List<DJXDrama> page(int page, int count) {
        List<DJXDrama> list = HISTORY.get(user);
        List<DJXDrama> out = new ArrayList<>();
        if (list == null || page < 1 || count < 1) {
            return out;
        }
        for (int i = (page - 1) * count; i < list.size() && i < page * count; i++) {
            DJXDrama d = list.get(i);
            out.add(new DJXDrama(d.id, d.title, d.coverImage, d.total, d.index));
        }
        return out;
    }

    /** Forgets every user's history and the login, as on a fresh install. */
    public static synchronized void clear() {
        HISTORY.clear();
        user = "";
    }
}
