/*
 * Robolectric tests for Search_Activity against the test backend. They cover the hot list,
 * searching by name, saved terms shown as chips, clearing them, replies that are not JSON, a
 * search with no match, and member-only results. setUp resets the backend and the Api statics and
 * wipes the saved history, so each test starts with none. The helpers work together: click waits
 * out the click guard before a tap, search types a term and taps search, rows lays out a list so
 * its children exist, and nextBean reads the video passed to the plain player.
 */
package com.melriza.mljcaz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The search screen. */
@RunWith(RobolectricTestRunner.class)
public class Search_ActivityTest {
    private BackendServer backend;
    private ShadowApplication app;
    private Search_Activity search;

    @Before
    public void setUp() {
        backend = TestBackend.reset();
        app = shadowOf(RuntimeEnvironment.getApplication());
        Api.uid = "40001";
        Api.isVip = "";
        Api.app_isFirstCp = "0";
        Api.app_ifSelfCp = "0";
        // With the history wiped, getHistoryList returns null, which the first test checks before
        // any search.
        PreferencesUtil.cleanHistory(RuntimeEnvironment.getApplication());
    }

    private void click(int id) {
        // 600 ms passes the 500 ms click guard before each tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        search.findViewById(id).performClick();
    }

    private void search(String text) {
        ((EditText) search.findViewById(R.id.edit_txt)).setText(text);
        click(R.id.tx_search);
    }

    /** The list's rows, laid out, once it has an adapter. */
    private static RecyclerView rows(RecyclerView list) {
        TestBackend.await(() -> list.getAdapter() != null);
        // A 5000-tall layout makes the RecyclerView create its rows as children, so getChildAt can
        // reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private Video_Bean.DataBeanX.DataBean nextBean() {
        // Consumes the next started intent, so a later call sees only later starts.
        Intent intent = app.getNextStartedActivity();
        assertEquals(VideoPlay_Activity.class.getName(), intent.getComponent().getClassName());
        return (Video_Bean.DataBeanX.DataBean) intent.getSerializableExtra("video_bean");
    }

    @Test
    public void searchesKeepsHistorySearchesAgainFromAChipClearsItAndOpensPlayers() {
        // The search screen is reached from main's search box, so it is built from the intent main
        // started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        main.findViewById(R.id.rel_search).performClick();
        Intent open = app.getNextStartedActivity();
        assertEquals(Search_Activity.class.getName(), open.getComponent().getClassName());
        search = Robolectric.buildActivity(Search_Activity.class, open).setup().get();

        // Hot list: the four hot videos; a drama opens the drama player at episode 1.
        RecyclerView hot = rows(search.findViewById(R.id.recycle_view));
        // The hot list holds four items. The first is the drama, and tapping it opens the drama
        // player at episode 1.
        assertEquals(4, hot.getAdapter().getItemCount());
        assertEquals("归来之夜", ((TextView) hot.getChildAt(0).findViewById(R.id.tx_title)).getText().toString());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        hot.getChildAt(0).performClick();
        Intent drama = app.getNextStartedActivity();
        assertEquals(CSJVideo_Play_Activity.class.getName(), drama.getComponent().getClassName());
        assertEquals(101, drama.getIntExtra("vId", 0));
        assertEquals(1, drama.getIntExtra("index", 0));

        // An empty query only toasts and saves no term.
        click(R.id.tx_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(PreferencesUtil.getHistoryList(search));

        // Searching "城" saves it, hides the start panel and shows two results for a non-member.
        search("城");
        assertEquals(Arrays.asList("城"), PreferencesUtil.getHistoryList(search));
        assertEquals(View.GONE, search.findViewById(R.id.search_top).getVisibility());
        RecyclerView results = rows(search.findViewById(R.id.recycle_view_data));
        assertEquals(2, results.getAdapter().getItemCount());
        // A tap selects a row and shows its play button, which opens the plain video's player.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Tapping the second row selects it. rows is called again to lay out the rebound rows
        // before their play buttons are read.
        results.getChildAt(1).performClick();
        rows(results);
        View play = results.getChildAt(1).findViewById(R.id.tx_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        // Only the selected row shows its play button.
        assertEquals(View.GONE, results.getChildAt(0).findViewById(R.id.tx_play).getVisibility());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        play.performClick();
        assertEquals(201, nextBean().getVid());

        // Back to the start: the saved term is a chip, and a tap on it searches again.
        click(R.id.img_clean);
        // img_clean returns to the start panel, where the saved term is now one chip.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_top).getVisibility());
        ViewGroup chips = search.findViewById(R.id.txt_his);
        assertEquals(1, chips.getChildCount());
        // The log is cleared so that lastRequest is the query the chip sends.
        backend.clearLog();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        chips.getChildAt(0).findViewById(R.id.tv_content).performClick();
        TestBackend.await(() -> backend.lastRequest("video/query") != null);
        assertEquals("城", backend.lastRequest("video/query").params.get("vname"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_data).getVisibility());

        // img_del asks first. Confirming with tx_ok empties the history and the chips and hides
        // the history block.
        click(R.id.img_del);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tx_ok).performClick();
        assertTrue(!dialog.isShowing());
        assertNull(PreferencesUtil.getHistoryList(search));
        assertEquals(0, chips.getChildCount());
        assertEquals(View.GONE, search.findViewById(R.id.rel_hie).getVisibility());
    }

    @Test
    public void hotListAndSearchRepliesThatAreNotJsonShowNothing() {
        // The hot list and the search both use video/query, so both receive the error page.
        backend.answerRaw("video/query", TestBackend.ERROR_PAGE);
        search = Robolectric.buildActivity(Search_Activity.class).setup().get();
        // Waits for the reply itself, so the missing adapter is not just a reply that has not
        // arrived yet.
        TestBackend.awaitAnswer("video/query");
        assertNull(((RecyclerView) search.findViewById(R.id.recycle_view)).getAdapter());
        backend.clearLog();
        search("城");
        TestBackend.awaitAnswer("video/query");
        assertNull(((RecyclerView) search.findViewById(R.id.recycle_view_data)).getAdapter());
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyViewAndMembersSeeOnlyTheirVideos() {
        search = Robolectric.buildActivity(Search_Activity.class).setup().get();
        search("无此剧");
        View empty = search.findViewById(R.id.lin_null);
        // With no match, the empty view is shown and the result list hidden.
        TestBackend.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.recycle_view_data).getVisibility());

        // As a member, the same term returns one row instead of two, and the empty view is hidden
        // again.
        Api.isVip = "1";
        search("城");
        RecyclerView results = search.findViewById(R.id.recycle_view_data);
        TestBackend.await(() -> results.getAdapter() != null);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
    }
}
