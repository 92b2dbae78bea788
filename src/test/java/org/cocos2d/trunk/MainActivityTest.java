/*
 * Drives MainActivity through its static script calls and key events, and judges the results only
 * by what the stubbed SDKs and engine write to the log, plus the view tree. Each test starts from
 * an activity built by Start.launch from the launcher intent. Scripts the game would get are read
 * from the "evalString" log after the main looper is idled, because the engine stub's
 * runOnGLThread posts there. A read before idling sees only what has already run. Timing is
 * checked by moving Robolectric's clock forward with idleFor.
 */
package org.cocos2d.trunk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/** The app's classes are instrumented so that their System.currentTimeMillis is Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.cocos2d.trunk")
public class MainActivityTest {
    private MainActivity activity;
    /**
     * The banner frame of the activity launched before each test; the offline test launches a
     * second activity and looks its frame up again.
     */
    private FrameLayout adFrame;

    @Before
    public void launch() {
        activity = Start.launch();
        adFrame = activity.findViewById(R.id.ad_frame);
    }

    /** What the game has received once the GL-thread queue has run. */
    private static List<String> game() {
        // Runs everything posted to the main looper, so scripts queued by runOnGLThread reach the
        // log before it is read.
        shadowOf(getMainLooper()).idle();
        // The whole log for the tag comes back, not just new entries, so later reads in a test
        // also hold earlier scripts; hence the subList checks.
        return logs("evalString");
    }

    private static List<String> logs(String tag) {
        // Only the messages are kept, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startsFromTheManifestWithTheGameInContainerAndTheBannerFrameBesideIt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DemoApplication);
        // The "xiaomi" tag must hold exactly this one entry after launch, so a second init or a
        // failure message fails the test.
        assertEquals(List.of("Init success"), logs("xiaomi"));
        FrameLayout container = activity.findViewById(R.id.container);
        assertEquals(1, container.getChildCount());
        // The container and the ad frame share one parent, and that parent sits directly in the
        // activity's content view.
        assertEquals(container.getParent(), adFrame.getParent());
        assertEquals(activity.findViewById(android.R.id.content), container.getParent().getParent());
    }

    @Test
    public void rewardVideoRewardsThePlayerAndPlaysAgainAfterItsReloadEvenWhenClosedEarly() {
        // One fully watched video sends these three scripts in order. The stub also calls
        // onAdVideoComplete, which must add no script.
        List<String> played = List.of("cc.director.emit('onAdDisplayed')",
                "cc.director.emit('onAdReward', '')", "cc.director.emit('onAdClosed')");
        assertTrue(MainActivity.ShowAd("1"));
        assertEquals(played, game());
        // A second show must play in full, so the ad has to be usable again after its close; the
        // log then holds six scripts, and the last three repeat the first.
        MainActivity.ShowAd("1");
        List<String> received = game();
        assertEquals(6, received.size());
        assertEquals(played, received.subList(3, 6));
        // The stub flag affects only the next showAd: it sends shown and closed with no reward,
        // then clears itself, so the call after it plays in full.
        MMRewardVideoAd.closeNextEarly = true;
        MainActivity.ShowAd("1");
        MainActivity.ShowAd("1");
        received = game();
        // Entries 6 and 7 are the early close; the rest must be exactly one full play, so an ad
        // closed early still leaves the next show working.
        assertEquals(List.of("cc.director.emit('onAdDisplayed')", "cc.director.emit('onAdClosed')"), received.subList(6, 8));
        assertEquals(played, received.subList(8, received.size()));
    }

    @Test
    public void interstitialIsHeldBackForThirtySecondsAfterItsClose() {
        // The interstitial stub shows and closes at once, so the thirty seconds run from this
        // call.
        MainActivity.ShowAd("3");
        assertEquals(1, interstitialsShown());
        // After 29 s the show is refused. One more second, 30 s in all, lets it through, so the
        // hold ends at exactly 30 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        MainActivity.ShowAd("3");
        assertEquals(1, interstitialsShown());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity.ShowAd("3");
        assertEquals(2, interstitialsShown());
    }

    private static long interstitialsShown() {
        // A refused show must log no "onAdShown" under this tag, or the count would rise.
        return logs(MainActivity.TAG_INTERSTITIAL).stream().filter("onAdShown"::equals).count();
    }

    @Test
    public void bannerLogsInShowsInAdFrameAndIsLoadedAnewWhenHidden() {
        // The login must succeed first. The stub banner adds its view to the config's container,
        // which must be adFrame for the count to be 1.
        MainActivity.ShowAd("2");
        assertTrue(logs("xiaomiSdk").contains("sdk login success"));
        assertEquals(1, adFrame.getChildCount());
        // Hiding must empty the frame, and the next show must put back exactly one banner, not
        // two.
        MainActivity.HideAd("2");
        assertEquals(0, adFrame.getChildCount());
        MainActivity.ShowAd("2");
        assertEquals(1, adFrame.getChildCount());
    }

    @Test
    public void agreePrivateReachesTheGameCenterOnTheUiThread() throws Exception {
        // Called off the main thread, as the script bridge would call it. The game center must not
        // be reached until the main looper runs the posted work.
        Thread script = new Thread(MainActivity::AgreePrivate);
        script.start();
        script.join();
        assertFalse(logs("MiCommplatform").contains("user agreed"));
        shadowOf(getMainLooper()).idle();
        assertTrue(logs("MiCommplatform").contains("user agreed"));
    }

    @Test
    public void backKeyAsksTheExitDialogAndEndsTheApp() {
        // A key other than back, which must not start the exit.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // The back press is consumed but does not exit. The release opens the exit dialog, which
        // the stub answers with 10001 at once, and the app then finishes and kills its own
        // process.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void offlineStartShowsAndHidesNoAdsAndStillExits() {
        // The network goes off before a second launch, so the ad SDK stub's init, which checks the
        // active network, runs without one.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        activity = Start.launch();
        MainActivity.ShowAd("1");
        MainActivity.ShowAd("3");
        MainActivity.ShowAd("2");
        MainActivity.HideAd("2");
        // With no network, none of these calls may send a script or add a banner, yet back must
        // still exit.
        assertEquals(List.of(), game());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.ad_frame)).getChildCount());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void networkIsAvailableOnlyWhenOneIsConnected() {
        assertTrue(MainActivity.IsNetworkAvailable());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertFalse(MainActivity.IsNetworkAvailable());
    }

    @Test
    public void sendReachesTheGameOnTheGlThreadWithTheParamEscaped() {
        // The param is escaped for a single-quoted JavaScript string: the apostrophe becomes \'
        // and the newline becomes \n. With no param, emit gets one argument.
        activity.send("onFinishPay", "it's\n");
        activity.send("onAdClosed");
        // Nothing is evaluated before the looper runs, so send only queues onto the GL thread.
        assertEquals(List.of(), logs("evalString"));
        assertEquals(List.of("cc.director.emit('onFinishPay', 'it\\'s\\n')", "cc.director.emit('onAdClosed')"), game());
    }

    @Test
    public void unknownAdTypeShowsNothingAndTheOtherScriptCallsRun() {
        // Type 9 matches no ad, yet ShowAd still returns true. The calls after it get odd input
        // such as non-JSON, and they must throw nothing and send no script.
        assertTrue(MainActivity.ShowAd("9"));
        MainActivity.HideAd("9");
        MainActivity.LogEvent("level", "{\"room\": 3}");
        MainActivity.LogClearRoom("not json");
        MainActivity.Review();
        MainActivity.AsyncRecharge("{}");
        MainActivity.RejectPrivate();
        MainActivity.MoreGame();
        MainActivity.doGetTokenAndSsoid();
        assertFalse(MainActivity.IsShowServer() || MainActivity.IsShowMoreGame());
        assertEquals(List.of(), game());
        assertEquals(0, adFrame.getChildCount());
    }
}
