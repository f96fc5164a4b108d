/*
 * Runs the menu under Robolectric and clicks start. It then builds MainActivity from the intent
 * that click recorded and checks that its first list is all of section A, starting with a1.
 */
package com.selleria.shipsounds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMenuTest {

    /** The app's start: the menu's button opens MainActivity, which shows section A. */
    @Test
    public void startButtonOpensMainActivityOnSectionA() {
        ActivityMenu menu = Robolectric.setupActivity(ActivityMenu.class);
        menu.findViewById(R.id.start).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric only records the intent, so the test launches MainActivity from it itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ListView list = MainActivityTest.list(main);
        assertEquals(MyConstants.TOTAL_SOUND_A, list.getAdapter().getCount());
        assertEquals("a1", list.getAdapter().getItem(0));
    }
}
