/*
 * Feeds a RecyclerView from two lists owned by the caller. tones is the full set and is only read.
 * shown is the filtered subset that getItemCount and onBindViewHolder index into. search rebuilds
 * shown from tones. Binding fills a Holder's views and attaches a click handler that goes to one
 * of the two public callback fields, which the owning screen sets after construction.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaza.songsold.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import model.Tone;

/**
 * Shows the tones in shown, which starts as all of tones. A tone stays locked until its
 * "<name>_unlocked" flag is true in the "iRingTones" preferences.
 */
public final class ToneAdapter extends RecyclerView.Adapter<ToneAdapter.Holder> {
    public final Context context;
    public final ArrayList<Tone> tones;
    public final ArrayList<Tone> shown;
    public final Activity activity;
    public final Fragment fragment;
    public Function1 onItemClick;
    public Function1 onUnlockClick;

    public ToneAdapter(Context context, ArrayList<Tone> tones, ArrayList<Tone> shown, Activity activity, Fragment fragment) {
        this.context = context;
        this.tones = tones;
        this.shown = shown;
        this.activity = activity;
        this.fragment = fragment;
        // Appends rather than replaces, so shown must arrive empty; anything already in it would
        // appear next to the copied tones until the first search clears it.
        shown.addAll(tones);
    }

    /** Keeps the tones whose name contains text, ignoring case; an empty text keeps all. */
    public final void search(String text) {
        shown.clear();
        // Both sides are lower-cased with Locale.ROOT, so matching does not depend on the device
        // language. For example, "hA" becomes "ha" and keeps only "Harp" from the built-in list. A
        // null text throws here.
        String query = text.toLowerCase(Locale.ROOT);
        for (Tone tone : tones) {
            if (tone.name.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(tone);
            }
        }
        // A filter can drop or restore any row, so the whole list is redrawn instead of reporting
        // item ranges.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return shown.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_tone, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Tone tone = shown.get(position);
        holder.name.setText(tone.name);
        holder.duration.setText(tone.duration);
        if (tone.image.length() == 0) {
            holder.image.setImageResource(R.drawable.icon);
        } else {
            holder.image.setImageURI(Uri.parse("android.resource://" + context.getPackageName() + "/drawable/" + tone.image.split("\\.")[0]));
        }
        // Evaluated at bind time and captured by the listener below. A tone unlocked in
        // preferences keeps acting locked until its row is bound again.
        boolean locked = tone.locked && !context.getSharedPreferences("iRingTones", Context.MODE_PRIVATE).getBoolean(tone.name + "_unlocked", false);
        holder.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Locked rows pass the name String to onUnlockClick; other rows pass the whole Tone to
            // onItemClick. A locked row whose onUnlockClick is null falls through to onItemClick.
            if (locked && onUnlockClick != null) {
                onUnlockClick.invoke(tone.name);
            } else if (onItemClick != null) {
                onItemClick.invoke(tone);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView duration;
        public final ImageView image;
        public final TextView lock;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            duration = view.findViewById(R.id.duration);
            image = view.findViewById(R.id.image);
            lock = view.findViewById(R.id.lock);
        }
    }
}
