/*
 * Robolectric tests for the main screen with three tabs: the tab switching, the guess link on the
 * mine page, and replies that are not JSON. They also cover the pick page's video list, including
 * tap timing, likes and favourites sent through the backend, and which player is current after
 * scrolling. Each test runs as user "20001" against a freshly reset backend, and players are
 * released afterwards so the current Jzvd does not leak between tests.
 */
package com.melriza.mljcaz.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.adapter.VestMyVideo_Adapter;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.http.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_CheckTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestBackend.reset();
        Api.uid = "20001";
        Api.token = "";
        // Set to false before every build so each test sees the main screen under the same flag.
        Api.red_app = false;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() {
        // Releases all players so a video from one test is not the current Jzvd in the next.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void threeTabs_mineGuessLinkShowsGuessPage() {
        MainActivity_Check activity = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        // getInstance returns the activity that was just built.
        assertSame(activity, MainActivity_Check.getInstance());
        TabLayout tabs = activity.findViewById(R.id.tl_tabs);
        assertEquals(3, tabs.getTabCount());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Selecting tab index 2 moves the pager to page 2 once the looper has run.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        // The guess link on that page switches the pager to page 1.
        activity.findViewById(R.id.lin_guess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void repliesThatAreNotJsonLeaveEachPageAsItWas() {
        // Both the pick list query and the guess count reply with an error page before the screen
        // is built.
        backend.answerRaw("vest/query", TestBackend.ERROR_PAGE);
        backend.answerRaw("guess/count", TestBackend.ERROR_PAGE);
        MainActivity_Check activity = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        TestBackend.awaitAnswer("vest/query");
        // The pick list gets no adapter when its reply cannot be read.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter());
        // The guess and mine pages read their counts each time they are chosen.
        for (int tab : new int[] {2, 3}) {
            // Clears the log so each wait matches the count request made by that tab change.
            backend.clearLog();
            activity.set_index(tab);
            TestBackend.awaitAnswer("guess/count");
        }
        View guess = ReviewScreens.page(activity, TabFragment_Guess_Check.class);
        // The guess count stays at "0" after both unreadable replies.
        assertEquals("0", ((TextView) guess.findViewById(R.id.tx_guess_times)).getText().toString());
    }

    @Test
    public void pickPage_threeQuickTapsAreADoubleTapThenASingleOne() {
        MainActivity_Check activity = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        TestBackend.await(() -> list.getChildCount() > 0);
        List<Integer> taps = new ArrayList<>();
        ((VestMyVideo_Adapter) list.getAdapter()).setVideo_Click(new VestMyVideo_Adapter.Video_Click() {
            @Override
            public void video_all(ArtistImgBean.DataBean listData) {
            }

            @Override
            public void video_like(ArtistImgBean.DataBean listData) {
            }

            @Override
            public void video_favorite(ArtistImgBean.DataBean listData) {
            }

            @Override
            public void videoTop_click(int flag, int pos) {
                // Records the flag of each top click, so the order of single and double taps can
                // be checked.
                taps.add(flag);
            }
        });
        View video = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rel_view);
        // Taps 20 ms apart on the wall clock, which the adapter reads: the first two are a double tap.
        for (int i = 0; i < 3; i++) {
            TestBackend.sleep(20);
            video.performClick();
        }
        // Advances the looper a second so a pending single tap is delivered. [2, 1] is one double
        // tap followed by one single tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of(2, 1), taps);
    }

    @Test
    public void pickPage_playsPageInView_likeAndFavouriteToggleThroughBackend_nextPagePlaysAfterScroll() {
        MainActivity_Check activity = Robolectric.buildActivity(MainActivity_Check.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Waits for both the first row and a current player, since the page plays the row in view.
        TestBackend.await(() -> list.getChildCount() > 0 && Jzvd.CURRENT_JZVD != null);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertSame(first.findViewById(R.id.jz_video), Jzvd.CURRENT_JZVD);

        TextView likeNum = first.findViewById(R.id.like_num);
        // The first video starts at 12 likes, so one like should show 13 for vid 301.
        assertEquals("12", likeNum.getText().toString());
        first.findViewById(R.id.lin_like).performClick();
        TestBackend.await(() -> "13".equals(likeNum.getText().toString()));
        assertEquals("301", backend.lastRequest("like/deal").params.get("vid"));

        TextView favoriteNum = first.findViewById(R.id.favorite_num);
        first.findViewById(R.id.lin_favorite).performClick();
        // The first favourite tap raises the count to 1, selects the icon and sends favorite=1.
        TestBackend.await(() -> "1".equals(favoriteNum.getText().toString()));
        assertEquals(R.mipmap.favorite_sel_icon, ReviewScreens.drawableRes(first, R.id.favorite_icon));
        assertEquals("1", backend.lastRequest("md-favorites/deal").params.get("favorite"));
        // Advances the looper 600 ms before the second favourite tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        first.findViewById(R.id.lin_favorite).performClick();
        TestBackend.await(() -> "0".equals(favoriteNum.getText().toString()));
        // The second tap sends favorite=0 and drops the count back to 0.
        assertEquals("0", backend.lastRequest("md-favorites/deal").params.get("favorite"));

        list.smoothScrollToPosition(1);
        // Three seconds of looper time let the scroll settle, and the second row's player then
        // becomes current.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertSame(second.findViewById(R.id.jz_video), Jzvd.CURRENT_JZVD);
    }
}
