/*
 * Kotlin function set as a list's onItemClick. It finds the tapped tone in a fresh
 * AppUtils.getTones list and starts TonePlayer with that index. The adapter position cannot be
 * used, because a search or the Favorites filter shifts rows. For example, a filtered list shows
 * Whistle at position 0, yet 3 is sent.
 */
package com.drasaza.songsold.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.drasaza.songsold.TonePlayer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.Tone;

import util.AppUtils;

/**
 * A tapped tone, in Home (kind 2) or Favorites (kind 1): opens TonePlayer at the tone's position
 * in the full list.
 */
public final class ToneClickHandler implements Function1 {
    public final int kind;
    public final Fragment fragment;

    public ToneClickHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 1:
            case 2: {
                Tone tone = (Tone) obj;
                ArrayList<Tone> tones = AppUtils.getTones();
                int index = 0;
                for (int i = 0; i < tones.size(); i++) {
                    // Names are compared with no break, so the last match wins. A name absent from
                    // the catalogue leaves index 0, which opens the first tone.
                    if (tones.get(i).name.equals(tone.name)) {
                        index = i;
                    }
                }
                Intent intent = new Intent(fragment.requireActivity(), TonePlayer.class);
                intent.putExtra("index", index);
                fragment.startActivity(intent);
                // Function1 callers expect a value, so Kotlin's Unit is returned.
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
