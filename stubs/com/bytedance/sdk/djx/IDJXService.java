/*
 * Stand-in for the short-drama SDK: the service calls the app makes (likes and favourites here).
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

public interface IDJXService {

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }

    /** Marks the drama as a favourite or not; data is the new state (Boolean). */
    void favorDrama(long dramaId, boolean favor, IDJXCallback<Object> callback);

    /** Likes or unlikes an episode (index from 1) of the drama; data is the new state (Boolean). */
    void likeEpisode(long dramaId, int index, boolean like, IDJXCallback<Object> callback);
}
