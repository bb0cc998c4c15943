/*
 * Robolectric tests drive MainActivityFullScream, a screen that stacks interstitial ad screens,
 * against the local test backend. setUp gives each test a fresh backend and rewrites the shared
 * Api and Constants statics. Each test opens the screen with a "type" extra and uses openAd to
 * turn each requested ad into a running activity. It advances the main looper's fake clock to
 * reach the timed repeats. The tests then check the backend's ad reports and updateAdv requests,
 * and check which screens are finishing after the last ad is closed or backed out of.
 */
package com.melriza.mljcaz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.anythink.interstitial.api.ATInterstitialAdActivity;
import com.melriza.mljcaz.TestBackend;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityFullScreamTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // reset() hands back a backend with empty logs, so counts such as adReports().size() start
        // from zero in every test.
        backend = TestBackend.reset();
        Api.uid = "40001";
        // These two values set the first test's timing: the 1000 ms idle reaches the repeat, and
        // two ads are the most that open.
        Api.insertPlay = 2;
        Api.insertTime = 1;
        // Rewritten before every test because withNoAdLoadedItClosesAtOnce blanks this placement.
        Constants.first_ATInterstitial = "placement_interstitial_first";
    }

    /** The ad screen the activity asked for, opened as Android would. */
    private static ATInterstitialAdActivity openAd(Activity host) {
        // Takes the intent the host started and fails fast if it was not the ad screen. Building
        // from that intent gives the ad screen the same extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ATInterstitialAdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ATInterstitialAdActivity.class, intent).setup().get();
    }

    private static MainActivityFullScream open(Intent extras) {
        return Robolectric.buildActivity(MainActivityFullScream.class, extras).setup().get();
    }

    @Test
    public void showsReportsRepeatsAndClosingFinishesItWithTheAdScreensItRecorded() {
        // The "type" extra comes back as the "type" parameter of updateAdv, as the assertions
        // below show.
        MainActivityFullScream full = open(new Intent().putExtra("type", 2));
        ATInterstitialAdActivity first = openAd(full);
        // The report and the updateAdv call arrive asynchronously, so the test polls until both
        // are logged rather than asserting at once.
        TestBackend.await(() -> backend.adReports().size() == 1 && backend.requests("appManage/updateAdv").size() == 1);
        assertEquals("cp_first", backend.adReports().get(0).get("advType"));
        assertEquals("placement_interstitial_first", backend.adReports().get(0).get("placementId"));
        assertEquals("2", backend.lastRequest("appManage/updateAdv").params.get("type"));

        // Api.insertTime seconds later the next ad, over the first; Api.insertPlay (2) ads in all.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The repeat is started from the first ad screen, not from the host, which is why openAd
        // takes first here.
        ATInterstitialAdActivity second = openAd(first);
        TestBackend.await(() -> backend.adReports().size() == 2);
        // Three more seconds with nothing started shows the chain stops at two ads.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(second).getNextStartedActivity());
        assertFalse(first.isFinishing());

        // Closing the top ad finishes the whole stack: both ad screens and the host.
        second.findViewById(android.R.id.closeButton).performClick();
        assertTrue(second.isFinishing());
        assertTrue(first.isFinishing());
        assertTrue(full.isFinishing());
    }

    @Test
    public void withNoAdLoadedItClosesAtOnce() {
        // With an empty placement no ad is loaded, so the screen finishes during setup and never
        // starts an ad screen.
        Constants.first_ATInterstitial = "";
        MainActivityFullScream full = open(new Intent().putExtra("type", 2));
        assertTrue(full.isFinishing());
        assertNull(shadowOf(full).getNextStartedActivity());
    }

    @Test
    public void aLockAdReportsTheDramaAndClosingEarlyStopsTheRepeats() {
        // Type 8 with a drama id and episode index; the report echoes them as strings ("103",
        // "6").
        MainActivityFullScream full = open(new Intent().putExtra("type", 8).putExtra("vid", 103).putExtra("vid_index", 6));
        ATInterstitialAdActivity ad = openAd(full);
        TestBackend.await(() -> backend.adReports().size() == 1);
        Map<String, String> report = backend.adReports().get(0);
        assertEquals("bfq_all_cp", report.get("advType"));
        assertEquals("103", report.get("vid"));
        assertEquals("6", report.get("vidIndex"));
        // Unlike type 2, this type sends no updateAdv request.
        assertTrue(backend.requests("appManage/updateAdv").isEmpty());

        // Backing out of the ad finishes the host at once. The later idle, longer than the repeat
        // delay, shows that neither screen starts another ad.
        ad.onBackPressed();
        assertTrue(full.isFinishing());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(ad).getNextStartedActivity());
        assertNull(shadowOf(full).getNextStartedActivity());
    }
}
