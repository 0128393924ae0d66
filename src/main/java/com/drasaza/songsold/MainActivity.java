/*
 * Builds the launcher screen and routes its input. onCreate inflates the layout, then registers
 * this activity as the search field's TextWatcher and as the click listener of the three tab
 * buttons. A tab tap swaps a fresh fragment into R.id.container. Each finished text edit is
 * broadcast so list fragments can filter themselves.
 */
package com.drasaza.songsold;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import base.BaseActivity;

import com.drasaza.songsold.fragment.FavoritesFragment;
import com.drasaza.songsold.fragment.HomeFragment;
import com.drasaza.songsold.fragment.PlayerFragment;

/**
 * The launcher: a search field over the Home, Favorites and Player tabs. Each change of the search
 * text is broadcast as "SearchTone" to the lists of this app.
 */
public final class MainActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(this);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.favorites).setOnClickListener(this);
        findViewById(R.id.player).setOnClickListener(this);
        // On recreation the fragment manager restores the previous tab, and replacing it with a
        // new Home here would discard that tab.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    public final void show(Fragment fragment) {
        // replace removes the current fragment and skips the back stack, so Back does not return
        // to the previous tab. commit runs on a later main-loop pass, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home) {
            show(new HomeFragment());
        } else if (v.getId() == R.id.favorites) {
            show(new FavoritesFragment());
        } else if (v.getId() == R.id.player) {
            show(new PlayerFragment());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intent intent = new Intent("SearchTone");
        intent.putExtra("text", s.toString());
        // Restricting the package keeps the search text inside this app; receivers registered by
        // AppUtils.registerReceiver are also not exported on newer platforms.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
