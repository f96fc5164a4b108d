package com.selleria.FragmentPack;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.selleria.shipsounds.MainActivity;
import com.selleria.shipsounds.MyConstants;
import com.selleria.shipsounds.model.RingtoneAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The sound list of one section ("a", "b" or "c"), or of the favourites when no section is given.
 * A sound is named by its raw resource: section letter and number, as a12.
 */
public class SoundFragment extends Fragment {
    public static final String SECTION = "section";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // FragmentClass always sets arguments. A SoundFragment created without them fails here.
        String section = getArguments().getString(SECTION);
        SharedPreferences favorites = RingtoneAdapter.favorites(requireContext());
        // A total's index gives its letter: 0 is a, 1 is b, 2 is c.
        int[] totals = {MyConstants.TOTAL_SOUND_A, MyConstants.TOTAL_SOUND_B, MyConstants.TOTAL_SOUND_C};
        List<String> sounds = new ArrayList<>();
        for (int s = 0; s < totals.length; s++) {
            String letter = String.valueOf((char) ('a' + s));
            for (int number = 1; number <= totals[s]; number++) {
                // A section lists every sound of its letter, favourite or not. With no section,
                // only favourites are listed, ordered by section and then number, so a3 comes
                // before b1.
                if (section == null ? favorites.getBoolean(letter + number, false) : section.equals(letter)) {
                    sounds.add(letter + number);
                }
            }
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new RingtoneAdapter(requireContext(), sounds, section == null));
        ((MainActivity) requireActivity()).CheckPermission(requireActivity());
        return list;
    }
}
