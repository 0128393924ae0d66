/*
 * Receives the end of the Mobile Ads SDK initialization and discards the status it reports.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads are ready; nothing waits for it.
 */
public final class AdsInitializedListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
