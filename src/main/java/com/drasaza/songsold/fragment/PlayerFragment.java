/*
 * Inflates the fragment_player layout without attaching it to the container and returns it as the
 * fragment's view.
 */
package com.drasaza.songsold.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drasaza.songsold.R;

public final class PlayerFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_player, container, false);
        TextView textView = inflate.findViewById(R.id.text_home);
        return inflate;
    }
}
