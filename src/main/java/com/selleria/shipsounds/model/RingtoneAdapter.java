/*
 * Fills each row from a list of raw-resource names. The play or stop icon comes from the shared
 * static player state, and the favourite icon from shared preferences. Taps change that state and
 * call notifyDataSetChanged so the rows redraw. The player, its timer and the playing name are
 * static, so a tap in any list releases whatever another list started. The favourites-only flag
 * lets a list drop a sound once it is unfavourited.
 */
package com.selleria.shipsounds.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selleria.shipsounds.MainActivity;
import com.selleria.shipsounds.R;

import java.util.List;

/**
 * Rows of sounds: a tap plays the row's sound, or stops it when it is the one playing, and the
 * favourite toggle keeps the sound in the "favorites" preferences. One player serves all lists.
 */
public class RingtoneAdapter extends BaseAdapter {
    public static MediaPlayer mediaPlayer;
    /** Runs over the playing sound's length; whenever a player exists, a timer exists too. */
    public static CountDownTimer mCountDownTimer;
    /**
     * Name of the sound last started; null when nothing plays, and also after a non-looping
     * sound's timer ends.
     */
    private static String playing;

    private final Context context;
    private final List<String> sounds;
    private final boolean favoritesOnly;
    private final SharedPreferences favorites;

    public RingtoneAdapter(Context context, List<String> sounds, boolean favoritesOnly) {
        this.context = context;
        this.sounds = sounds;
        this.favoritesOnly = favoritesOnly;
        this.favorites = favorites(context);
    }

    public static SharedPreferences favorites(Context context) {
        return context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return sounds.size();
    }

    @Override
    public Object getItem(int position) {
        return sounds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_ringtone, parent, false);
        }
        final String sound = sounds.get(position);
        ((TextView) view.findViewById(R.id.title)).setText(context.getString(R.string.sound_title, sound.toUpperCase()));
        ((ImageView) view.findViewById(R.id.play)).setImageResource(isPlaying(sound) ? R.drawable.ic_stop : R.drawable.ic_play);
        ImageView favorite = view.findViewById(R.id.favorite);
        favorite.setImageResource(favorites.getBoolean(sound, false) ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        // A recycled row keeps its old listeners, but both are replaced here, so a reused row acts
        // on the sound it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(sound);
            }
        });
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite(sound);
            }
        });
        return view;
    }

    /**
     * A row shows stop only when its name matches and the player still reports playing, so a
     * finished player shows play even while playing still holds the name.
     */
    private static boolean isPlaying(String sound) {
        return sound.equals(playing) && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void play(String sound) {
        // Read before the release below, since after it the check would be false; true means this
        // tap only stops.
        boolean again = isPlaying(sound);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            // The timer exists here because one is created whenever a player is.
            mCountDownTimer.cancel();
        }
        playing = null;
        if (!again) {
            // Captured once, so onFinish sees the loop setting this sound started with, even if
            // MainActivity.loop changes later.
            final boolean looping = MainActivity.loop;
            mediaPlayer = MediaPlayer.create(context,
                    context.getResources().getIdentifier(sound, "raw", context.getPackageName()));
            mediaPlayer.setLooping(looping);
            mediaPlayer.start();
            playing = sound;
            // Ticks every second, but only onFinish acts; the total is the clip's duration, for
            // example 500 ms in the tests.
            mCountDownTimer = new CountDownTimer(mediaPlayer.getDuration(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // A looping sound plays on; any other shows as idle again.
                    if (!looping) {
                        playing = null;
                        notifyDataSetChanged();
                    }
                }
            }.start();
        }
        notifyDataSetChanged();
    }

    private void toggleFavorite(String sound) {
        boolean favorite = !favorites.getBoolean(sound, false);
        favorites.edit().putBoolean(sound, favorite).apply();
        // In the favourites list, an unfavourited sound leaves the backing list at once; in a
        // section list only its icon changes.
        if (favoritesOnly && !favorite) {
            sounds.remove(sound);
        }
        notifyDataSetChanged();
    }
}
