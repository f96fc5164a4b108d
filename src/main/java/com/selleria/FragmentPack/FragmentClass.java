/*
 * Each public method puts a new SoundFragment into fragment_container. Its arguments carry a
 * section letter, or null for favourites, and it replaces whatever the container showed.
 */
package com.selleria.FragmentPack;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.selleria.shipsounds.R;

/**
 * Shows a sound list in MainActivity's fragment container.
 */
public class FragmentClass {

    public static void FragmentA(FragmentManager fragmentManager) {
        show(fragmentManager, "a");
    }

    public static void FragmentB(FragmentManager fragmentManager) {
        show(fragmentManager, "b");
    }

    public static void FragmentC(FragmentManager fragmentManager) {
        show(fragmentManager, "c");
    }

    /** With no section the list holds the favourite sounds of all sections. */
    public static void FragmentFavorite(FragmentManager fragmentManager) {
        show(fragmentManager, null);
    }

    private static void show(FragmentManager fragmentManager, String section) {
        SoundFragment fragment = new SoundFragment();
        Bundle arguments = new Bundle();
        arguments.putString(SoundFragment.SECTION, section);
        fragment.setArguments(arguments);
        // commit() is asynchronous, so the new list is in the container only after the main looper
        // runs the transaction; the tests idle the looper first for this reason.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
