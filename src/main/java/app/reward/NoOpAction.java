package app.reward;

import callback.NoArgFunction;

import com.drasaza.songsold.fragment.HomeFragment;

import result.Done;

/**
 * Used as the ad-dismissed callback, where nothing needs doing.
 */
public final class NoOpAction implements NoArgFunction {
    @Override
    public final Object call() {
        int initialIndex = HomeFragment.INITIAL_INDEX;
        return Done.INSTANCE;
    }
}
