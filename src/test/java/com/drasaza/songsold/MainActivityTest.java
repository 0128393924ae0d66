/*
 * Robolectric tests that drive MainActivity through its real views. They check the listed tones,
 * search filtering, the Favorites tab, unlocking a locked tone through a rewarded ad, and the
 * handling of an ad load error. Helpers idle the main looper before reading the list so pending
 * transactions, broadcasts and layouts have run.
 */
package com.drasaza.songsold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.RewardedAdHelper;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reward.RewardAdAction;

import com.drasaza.songsold.fragment.HomeFragment;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // grantReward is static, so it is reset to keep a granted reward from leaking into later
        // tests.
        RewardedAd.grantReward = false;
    }

    /**
     * Reads the name text of the laid-out rows in screen order, which reflects the adapter's shown
     * list.
     */
    private List<String> shownNames() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.getChildAt(shownNames().indexOf(name));
    }

    /**
     * Clicks a button of the most recent dialog and then idles, so any ad load and dialog it
     * triggers have finished.
     */
    private void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpens(int index) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TonePlayer.class.getName(), intent.getComponent().getClassName());
        // The -1 default tells a missing "index" extra apart from a real index 0.
        assertEquals(index, intent.getIntExtra("index", -1));
    }

    @Test
    public void startShowsEveryToneAndOpensTheTappedOne() {
        assertEquals(List.of("Bell", "Chime", "Harp", "Whistle"), shownNames());
        row("Whistle").performClick();
        // Whistle is index 3 in AppUtils.getTones.
        assertOpens(3);
    }

    @Test
    public void searchNarrowsTheListIgnoringCase() {
        EditText search = activity.findViewById(R.id.search);
        // "hA" matches only "Harp" once both sides are lower-cased.
        search.setText("hA");
        assertEquals(List.of("Harp"), shownNames());
        search.setText("");
        assertEquals(4, shownNames().size());
    }

    @Test
    public void favoritesShowsTheLikedTones() {
        // Favourites are plain tone-name flags in the same preferences that hold the "_unlocked"
        // flags.
        PrefsHelper.putBoolean(activity, "Bell", true);
        PrefsHelper.putBoolean(activity, "Whistle", true);
        activity.findViewById(R.id.favorites).performClick();
        assertEquals(List.of("Bell", "Whistle"), shownNames());
        // A new view for the same fragment, as on a return from the back stack, lists each once.
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment favorites = fragments.findFragmentById(R.id.container);
        fragments.beginTransaction().detach(favorites).commitNow();
        fragments.beginTransaction().attach(favorites).commitNow();
        assertEquals(List.of("Bell", "Whistle"), shownNames());
        ((EditText) activity.findViewById(R.id.search)).setText("whis");
        // The Favorites list filters on the same broadcast as Home.
        assertEquals(List.of("Whistle"), shownNames());
        row("Whistle").performClick();
        // Whistle is the first row here, but the full-list index 3 is sent.
        assertOpens(3);
        activity.findViewById(R.id.player).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The player tab replaces the container; the check looks for a view with id text_home.
        assertNotNull(activity.findViewById(R.id.text_home));
    }

    @Test
    public void lockedToneUnlocksOnlyByAnEarnedReward() {
        assertEquals(View.VISIBLE, row("Harp").findViewById(R.id.lock).getVisibility());
        row("Harp").performClick();
        assertEquals("Unlock", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Cancel only closes the dialog.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        row("Harp").performClick();
        // The ad loads but grants no reward, so the row stays locked and no player opens.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, row("Harp").findViewById(R.id.lock).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        RewardedAd.grantReward = true;
        row("Harp").performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // An earned reward stores "Harp_unlocked", and the rebound row then hides its lock and
        // opens index 2 on tap.
        assertTrue(activity.getSharedPreferences("iRingTones", 0).getBoolean("Harp_unlocked", false));
        assertEquals(View.GONE, row("Harp").findViewById(R.id.lock).getVisibility());
        row("Harp").performClick();
        assertOpens(2);
    }

    @Test
    public void adLoadErrorClosesTheLoadingDialogAndToastsIt() {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // An empty ad unit id makes the load fail with "No ad unit id". The failure handler must
        // dismiss the loading dialog and show that message as a toast.
        home.rewardedAdHelper = new RewardedAdHelper(activity, "");
        row("Harp").performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(home.dialog.isShowing());
        assertEquals("No ad unit id", ShadowToast.getTextOfLatestToast());

        home.rewardedAdHelper = null;
        // With the helper cleared, the reward action throws Kotlin's
        // UninitializedPropertyAccessException.
        assertThrows(UninitializedPropertyAccessException.class, () -> new RewardAdAction(home, "Harp_unlocked").invoke());
    }
}
