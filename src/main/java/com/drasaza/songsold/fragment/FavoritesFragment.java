/*
 * Lists the tones whose like flag is set in the iRingTones preferences through a ToneAdapter whose
 * item clicks go to ToneClickHandler. The favorites list is rebuilt in onActivityCreated, while
 * each onResume builds a new adapter over that same list. A SearchReceiver for the SearchTone
 * broadcast is registered in onActivityCreated and unregistered in onDestroy, and pausing stops
 * the shared player if it is playing.
 */
package com.drasaza.songsold.fragment;

import adapters.ToneAdapter;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaza.songsold.R;

import helper.ToneMediaPlayer;

import java.util.ArrayList;
import java.util.Iterator;

import model.Tone;

import util.AppUtils;

public final class FavoritesFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;
    public RecyclerView recyclerView;

    public final SearchReceiver searchReceiver = new SearchReceiver(7, this);

    public final ArrayList<Tone> favorites = new ArrayList<>();
    public ToneAdapter adapter;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered with the activity, not the fragment, so onDestroy unregisters
        // it through requireActivity as well.
        AppUtils.registerReceiver(requireActivity(), searchReceiver, new IntentFilter("SearchTone"));
        // favorites is refilled on each onActivityCreated, which runs again for each new view.
        // Likes changed later show up only after the view is recreated.
        favorites.clear();
        Iterator<Tone> it = AppUtils.getTones().iterator();
        while (it.hasNext()) {
            Tone tone = it.next();
            // A tone is a favourite when its name maps to true in the iRingTones preferences; a
            // missing key counts as not liked.
            if (requireContext().getSharedPreferences("iRingTones", Context.MODE_PRIVATE).getBoolean(tone.name, false)) {
                favorites.add(tone);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(searchReceiver);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.e("tag", "stop");
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("tag", "pause");
        // Stops the shared player only when it reports playing, so no tone keeps playing from it
        // while this fragment is paused.
        if (ToneMediaPlayer.playing) {
            ToneMediaPlayer.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh adapter and layout manager are attached on every resume, and the click handler
        // is set after the adapter is attached.
        adapter = new ToneAdapter(requireContext(), favorites, new ArrayList<>(), requireActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.onItemClick = new ToneClickHandler(1, this);
        }
    }
}
