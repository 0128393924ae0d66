/*
 * Shows every tone from AppUtils.getTones in a ToneAdapter, with item clicks handled by
 * ToneClickHandler and unlock clicks by DialogResultHandler. The tone list, adapter, dialog
 * builder and RewardedAdHelper are all recreated in each onResume, so nothing held in them
 * survives a pause. A SearchReceiver for the SearchTone broadcast lives from onActivityCreated to
 * onDestroy, and pausing stops the shared player if it is playing.
 */
package com.drasaza.songsold.fragment;

import adapters.ToneAdapter;

import ads.RewardedAdHelper;

import android.app.AlertDialog;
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

import app.reward.DialogResultHandler;

import com.drasaza.songsold.R;

import helper.ToneMediaPlayer;

import java.util.ArrayList;

import model.Tone;

import util.AppUtils;

public final class HomeFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;
    public RecyclerView recyclerView;

    public final SearchReceiver searchReceiver = new SearchReceiver(8, this);

    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public ArrayList<Tone> tones = new ArrayList<>();
    public ToneAdapter adapter;
    public RewardedAdHelper rewardedAdHelper;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered with the activity, so onDestroy must unregister it there too,
        // or the activity keeps it after the fragment is gone.
        AppUtils.registerReceiver(requireActivity(), searchReceiver, new IntentFilter("SearchTone"));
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
        // Stops the shared player only when it reports playing, ending any tone it is playing when
        // this fragment pauses.
        if (ToneMediaPlayer.playing) {
            ToneMediaPlayer.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The tones are reloaded from AppUtils.getTones before the adapter is built over them.
        tones = AppUtils.getTones();
        adapter = new ToneAdapter(requireActivity(), tones, new ArrayList<>(), requireActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        dialogBuilder = new AlertDialog.Builder(requireContext());

        // The rewarded ad helper is recreated on each resume with the ad unit id from the string
        // resources.
        rewardedAdHelper = new RewardedAdHelper(requireActivity(), getString(R.string.rewardedAd_id));
        if (adapter != null) {
            adapter.onItemClick = new ToneClickHandler(2, this);
        }

        if (adapter != null) {
            adapter.onUnlockClick = new DialogResultHandler(0, this);
        }
    }
}
