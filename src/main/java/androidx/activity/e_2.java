package androidx.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import callback.ArgFunction;

import com.drasaza.songsold.TonePlayer;

import java.util.ArrayList;

import model.Tone;

import result.Done;

import util.AppUtils;

/**
 * A tapped tone, in Home (kind 2) or Favorites (kind 1): opens TonePlayer at the tone's position
 * in the full list.
 */
public final class e_2 implements ArgFunction {
    public final int kind;
    public final Fragment fragment;

    public e_2(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 1:
            case 2: {
                Tone tone = (Tone) obj;
                ArrayList<Tone> tones = AppUtils.getTones();
                int index = 0;
                for (int i = 0; i < tones.size(); i++) {
                    if (tones.get(i).name.equals(tone.name)) {
                        index = i;
                    }
                }
                Intent intent = new Intent(fragment.requireActivity(), TonePlayer.class);
                intent.putExtra("index", index);
                fragment.startActivity(intent);
                return Done.INSTANCE;
            }
            default:
                return Done.INSTANCE;
        }
    }
}
