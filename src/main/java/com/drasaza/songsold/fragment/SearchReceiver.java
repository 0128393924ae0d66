/*
 * A BroadcastReceiver for "SearchTone" that HomeFragment and FavoritesFragment can both use. kind
 * picks which fragment type target is cast to, so kind and fragment must match or the cast throws.
 * The sent text goes to that fragment's adapter.search.
 */
package com.drasaza.songsold.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Receives "SearchTone": kind 8 narrows Home's list, kind 7 Favorites', to the sent text.
 */
public final class SearchReceiver extends BroadcastReceiver {
    public final int kind;
    public final Fragment fragment;

    public SearchReceiver(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null when the extra is missing; MainActivity.afterTextChanged puts it on every
        // broadcast.
        String text = intent.getStringExtra("text");
        switch (kind) {
            case 8: {
                HomeFragment home = (HomeFragment) fragment;
                // A broadcast can arrive before the fragment has built its adapter, and that
                // search is dropped.
                if (home.adapter != null) {
                    home.adapter.search(text);
                }
                return;
            }
            case 7: {
                FavoritesFragment favorites = (FavoritesFragment) fragment;
                if (favorites.adapter != null) {
                    favorites.adapter.search(text);
                }
                return;
            }
            default:
        }
    }
}
