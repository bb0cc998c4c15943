/*
 * Stand-in for the short-drama SDK: the service calls the app makes (likes, favourites, the user
 * and the watch history here).
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }

    /** Marks the drama as a favourite or not; data is the new state (Boolean). */
    void favorDrama(long dramaId, boolean favor, IDJXCallback<Object> callback);

    /** Likes or unlikes an episode (index from 1) of the drama; data is the new state (Boolean). */
    void likeEpisode(long dramaId, int index, boolean like, IDJXCallback<Object> callback);

    /** Names the app's user: the watch history from here on is that user's; data is null. */
    void login(String userId, IDJXCallback<Object> callback);

    /** The user's watch history, newest first: page (from 1) of count dramas, index the episode last played. */
    void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback);
}
