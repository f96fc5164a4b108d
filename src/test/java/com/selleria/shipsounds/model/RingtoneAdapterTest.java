/*
 * Checks the adapter through the main screen opened by MainActivityTest.open(), which starts on
 * section A. row() asks the adapter for a new view each time, so each icon read reflects the
 * current state rather than a stale row.
 */
package com.selleria.shipsounds.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.selleria.shipsounds.MainActivity;
import com.selleria.shipsounds.MainActivityTest;
import com.selleria.shipsounds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RingtoneAdapterTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        controller = MainActivityTest.open();
    }

    private ListView list() {
        return MainActivityTest.list(controller.get());
    }

    private View row(int position) {
        return list().getAdapter().getView(position, null, list());
    }

    private int icon(int position, int view) {
        // getCreatedFromResId gives the drawable's resource id, so icons compare against
        // R.drawable ids.
        return shadowOf(((ImageView) row(position).findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapPlaysTheRowAndTappingItAgainStops() {
        row(0).performClick();
        MediaPlayer first = RingtoneAdapter.mediaPlayer;
        assertTrue(first.isPlaying());
        assertFalse(first.isLooping());
        assertEquals(R.drawable.ic_stop, icon(0, R.id.play));
        // 500 is the duration set by the media info provider in open(), so the timer runs for
        // exactly one clip.
        assertEquals(500, shadowOf(RingtoneAdapter.mCountDownTimer).getMillisInFuture());
        assertTrue(shadowOf(RingtoneAdapter.mCountDownTimer).hasStarted());

        row(1).performClick();
        // Tapping another row releases the first player, as its END state shows, and moves the
        // stop icon to row 1.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.drawable.ic_play, icon(0, R.id.play));
        assertEquals(R.drawable.ic_stop, icon(1, R.id.play));

        row(1).performClick();
        // A second tap on the playing row releases the player and leaves the field null.
        assertNull(RingtoneAdapter.mediaPlayer);
        assertEquals(R.drawable.ic_play, icon(1, R.id.play));
    }

    /** At the timer's end a plain sound shows as idle; a looping one plays on. */
    @Test
    public void timerEndShowsIdleUnlessLooping() {
        row(0).performClick();
        // invokeFinish runs onFinish at once, without waiting 500 ms.
        shadowOf(RingtoneAdapter.mCountDownTimer).invokeFinish();
        assertEquals(R.drawable.ic_play, icon(0, R.id.play));

        // Loop switches on here; since onFinish cleared the playing name, the next tap starts a
        // new looping player instead of stopping.
        controller.get().findViewById(R.id.loop).performClick();
        row(0).performClick();
        assertTrue(RingtoneAdapter.mediaPlayer.isLooping());
        shadowOf(RingtoneAdapter.mCountDownTimer).invokeFinish();
        // With looping, onFinish leaves the name set, so row 0 still shows stop.
        assertEquals(R.drawable.ic_stop, icon(0, R.id.play));
    }

    @Test
    public void favouritesAreListedKeptAndRemoved() {
        // Row 2 of section A is a3.
        row(2).findViewById(R.id.favorite).performClick();
        assertEquals(R.drawable.ic_favorite_on, icon(2, R.id.favorite));

        // Recreating shows that the favourite lives in the preferences, not in the activity.
        controller.recreate();
        ((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_fav, 0);
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("a3", list().getAdapter().getItem(0));
        assertEquals(R.drawable.ic_favorite_on, icon(0, R.id.favorite));

        row(0).findViewById(R.id.favorite).performClick();
        // Unfavouriting in the favourites list removes the row at once and writes false to the
        // preferences.
        assertEquals(0, list().getAdapter().getCount());
        assertFalse(RingtoneAdapter.favorites(controller.get()).getBoolean("a3", false));
    }
}
