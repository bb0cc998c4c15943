/*
 * Stand-in for the short-drama SDK: the service behind DJXSdk.service(). It keeps favourites and
 * likes in memory, the watch history in DJXHistory, and answers on the calling thread; before a
 * successful start it answers onError.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DJXService implements IDJXService {
    boolean started;
    private final Set<Long> favoriteDramas = new HashSet<>();
    private final Set<String> likedEpisodes = new HashSet<>();

    @Override
    public void favorDrama(long dramaId, boolean favor, IDJXCallback<Object> callback) {
        if (notStarted(callback)) {
            return;
        }
        if (favor) {
            favoriteDramas.add(dramaId);
        } else {
            favoriteDramas.remove(dramaId);
        }
        callback.onSuccess(favor, new DJXOthers());
    }

    @Override
    public void likeEpisode(long dramaId, int index, boolean like, IDJXCallback<Object> callback) {
        if (notStarted(callback)) {
            return;
        }
        String key = dramaId + "/" + index;
        if (like) {
            likedEpisodes.add(key);
        } else {
            likedEpisodes.remove(key);
        }
        callback.onSuccess(like, new DJXOthers());
    }

    @Override
    public void login(String userId, IDJXCallback<Object> callback) {
        if (notStarted(callback)) {
            return;
        }
        DJXHistory.login(userId);
        callback.onSuccess(null, new DJXOthers());
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        if (notStarted(callback)) {
            return;
        }
        callback.onSuccess(DJXHistory.page(page, count), new DJXOthers());
    }

    private boolean notStarted(IDJXCallback<?> callback) {
        if (started) {
            return false;
        }
        callback.onError(new DJXError(-1, "DJXSdk has not been started"));
        return true;
    }
}
