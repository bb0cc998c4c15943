/*
 * Stand-in for the short-drama SDK: the service behind DJXSdk.service(). It keeps favourites and
 * likes in memory and answers on the calling thread; before a successful start it answers onError.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.HashSet;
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

    private boolean notStarted(IDJXCallback<?> callback) {
        if (started) {
            return false;
        }
        callback.onError(new DJXError(-1, "DJXSdk has not been started"));
        return true;
    }
}
