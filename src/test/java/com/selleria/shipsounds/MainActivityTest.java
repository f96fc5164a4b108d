/*
 * Drives MainActivity under Robolectric. Each test gets a newly set-up activity from open(), which
 * first resets the static loop flag and shared player that would otherwise carry over between
 * tests. The static helpers open() and list() are also used by the other test classes. The ad
 * checks read the placeholder text and the log line that the ad stubs write.
 */
package com.selleria.shipsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.selleria.shipsounds.model.RingtoneAdapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Gives MediaPlayer media info (the host's part), resets the shared state and opens the main screen. */
    public static ActivityController<MainActivity> open() {
        // Each data source reports a 500 ms duration with no preparation delay, so
        // MediaPlayer.create works on the raw resources and the timer lasts 500 ms.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        MainActivity.loop = false;
        // Clears a player left by an earlier test; mCountDownTimer is left as is, but it is only
        // cancelled when a player exists.
        RingtoneAdapter.mediaPlayer = null;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Before
    public void setUp() {
        controller = open();
        activity = controller.get();
    }

    public static ListView list(MainActivity activity) {
        // Runs the pending fragment commit so the container holds the SoundFragment, whose view is
        // the ListView itself.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    /** Plays the first sound of the shown list, as a tap on its row does. */
    private void playFirstSound() {
        ListView list = list(activity);
        // A row built with no recycled view gets its own click listener, so clicking it runs the
        // adapter's play for position 0.
        list.getAdapter().getView(0, null, list).performClick();
        assertTrue(RingtoneAdapter.mediaPlayer.isPlaying());
    }

    private void select(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithTheSelectedNetworksBanner() {
        RelativeLayout banner = activity.findViewById(R.id.adView);
        // The stub banner writes the network and the main unit id, so this pins which network
        // MainActivity chose and which id it passed.
        assertEquals("ADMOB banner " + SettingsAlien.MAIN_ADS_BANNER, ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void loopButtonFlipsLoopAndIconAndReplacesThePlayer() {
        playFirstSound();
        MediaPlayer playing = RingtoneAdapter.mediaPlayer;
        activity.findViewById(R.id.loop).performClick();
        assertTrue(MainActivity.loop);
        assertEquals(R.drawable.ic_baseline_loop_yellow, shadowOf(MainActivity.loopBtn.getDrawable()).getCreatedFromResId());
        // The old player is released (END) and a new one is left unstarted (IDLE), so the loop
        // switch replaces playback rather than restarting it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertNotSame(playing, RingtoneAdapter.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(RingtoneAdapter.mediaPlayer).getState());

        activity.findViewById(R.id.loop).performClick();
        assertFalse(MainActivity.loop);
        assertEquals(R.drawable.ic_baseline_loop_24, shadowOf(MainActivity.loopBtn.getDrawable()).getCreatedFromResId());
    }

    /** Each list item shows its section with MyConstants' count, and stops a playing sound. */
    @Test
    public void drawerListItemsShowTheirSectionsAndStopPlayback() {
        int[] items = {R.id.nav_b, R.id.nav_c, R.id.nav_a, R.id.nav_fav};
        // Favourites are empty at the start of each test, hence 0; the order starts away from A,
        // so each pick changes the list.
        int[] counts = {MyConstants.TOTAL_SOUND_B, MyConstants.TOTAL_SOUND_C, MyConstants.TOTAL_SOUND_A, 0};
        for (int i = 0; i < items.length; i++) {
            playFirstSound();
            select(items[i]);
            // The player field still holds a player after the switch, but it no longer plays.
            assertFalse(RingtoneAdapter.mediaPlayer.isPlaying());
            assertEquals(counts[i], list(activity).getAdapter().getCount());
        }
    }

    @Test
    public void drawerLinkItemsOpenTheirPagesAndCloseTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        String store = "https://play.google.com/store/apps/details?id=com.selleria.shipsounds";
        ShadowActivity shadow = shadowOf(activity);

        drawer.openDrawer(GravityCompat.START, false);
        select(R.id.nav_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        for (int frame = 0; frame < 20; frame++) { // Robolectric draws nothing, so the slide is driven here
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        select(R.id.nav_policy);
        // Policy and rate open view intents whose data is the policy link and the store page; exit
        // then finishes the activity.
        assertEquals(MyConstants.POLICY, shadow.getNextStartedActivity().getDataString());
        select(R.id.nav_rate);
        assertEquals(store, shadow.getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        select(R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndHomeReturnToTheMenuWithTheInterstitial() {
        for (int way = 0; way < 2; way++) {
            // A new activity for each way, since the first one is already finishing after the
            // first pass.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Clearing the log makes the interstitial line the first entry under its tag.
            ShadowLog.clear();
            if (way == 0) {
                main.onBackPressed();
            } else {
                shadowOf(main).clickMenuItem(android.R.id.home);
            }
            assertEquals(ActivityMenu.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(main.isFinishing());
            assertEquals("ADMOB interstitial " + SettingsAlien.MAIN_ADS_INTERTITIAL,
                    ShadowLog.getLogsForTag("AliendroidIntertitial").get(0).msg);
        }
    }

    /** The opened sound list asks for the three permissions; with all granted nothing is asked. */
    @Test
    public void checkPermissionAsksOnlyWhenOneIsMissing() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS};
        // Building the activity already opened the sound list, whose onCreateView called
        // CheckPermission, so a request with code 21 is recorded.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(21, request.requestCode);
        assertEquals(Arrays.asList(permissions), Arrays.asList(request.requestedPermissions));

        shadowOf(activity.getApplication()).grantPermissions(permissions);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With all three granted, the new activity requests nothing, so no request is recorded.
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void refusedOrEmptyPermissionResultShowsTheErrorToast() {
        // Denied and empty results both show request_error; a grant shows no toast, so the latest
        // toast text is null.
        int[][] results = {{PackageManager.PERMISSION_DENIED}, {}, {PackageManager.PERMISSION_GRANTED}};
        for (int i = 0; i < results.length; i++) {
            ShadowToast.reset();
            activity.onRequestPermissionsResult(21, new String[results[i].length], results[i]);
            assertEquals(i < 2 ? activity.getString(R.string.request_error) : null, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void leavingTheScreenStopsPlaybackAndCancelsTheTimer() {
        playFirstSound();
        // Pausing the activity is enough to stop the player and cancel its timer.
        controller.pause();
        assertFalse(RingtoneAdapter.mediaPlayer.isPlaying());
        assertTrue(shadowOf(RingtoneAdapter.mCountDownTimer).isCancelled());
    }
}
