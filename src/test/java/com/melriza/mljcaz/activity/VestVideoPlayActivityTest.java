/*
 * Robolectric test that opens the video player screen with one serialized video bean. It checks
 * that the player becomes the current Jzvd, loops, and points at the backend media URL. It then
 * checks that a like goes to the backend and raises the count, and that a like reply that is not
 * JSON leaves the count unchanged.
 */
package com.melriza.mljcaz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.custom.My_JZvdStd;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.http.Api;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VestVideoPlayActivityTest {

    @After
    public void tearDown() {
        // Releases every Jzvd player so no current player carries over into the next test.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void video_loopsInView_likeGoesToBackend() {
        // reset returns the backend server, and its url() is the base for the media addresses in
        // the bean.
        BackendServer backend = TestBackend.reset();
        Api.uid = "20006";
        Api.token = "";
        // The video is not yet liked and has 30 likes, so one accepted like should show 31.
        ArtistImgBean.DataBean video = new ArtistImgBean.DataBean();
        video.setVid(303);
        video.setDesp(backend.url() + "media/303.mp4");
        video.setImg(backend.url() + "media/303.jpg");
        video.setType(1);
        video.setIsLike(0);
        video.setLikeCount(30);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VestVideoPlayActivity.class).putExtra("video_bean", video);
        VestVideoPlayActivity activity = Robolectric.buildActivity(VestVideoPlayActivity.class, intent).setup().get();

        My_JZvdStd player = activity.findViewById(R.id.jz_video);
        // Building the screen with setup makes its player the one Jzvd tracks as current.
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertTrue(player.jzDataSource.looping);
        assertEquals(backend.url() + "media/303.mp4", player.jzDataSource.getCurrentUrl().toString());

        TextView likeNum = activity.findViewById(R.id.like_num);
        activity.findViewById(R.id.lin_like).performClick();
        TestBackend.await(() -> "31".equals(likeNum.getText().toString()));
        // The backend records the request, so its vid parameter can be checked against the bean's
        // 303.
        assertEquals("303", backend.lastRequest("like/deal").params.get("vid"));

        // A like reply that is not JSON leaves the like as it was.
        backend.answerRaw("like/deal", TestBackend.ERROR_PAGE);
        // Clears the request log so the wait below matches the reply to this second like.
        backend.clearLog();
        activity.findViewById(R.id.lin_like).performClick();
        TestBackend.awaitAnswer("like/deal");
        // The count stays at the 31 reached by the first like.
        assertEquals("31", likeNum.getText().toString());
    }
}
