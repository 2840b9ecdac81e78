package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.prilanix.pdfreader.ui.MainActivity;
import com.prilanix.pdfreader.utility.AppOpenManager;

/**
 * The app's reactions to a full-screen ad. Kind 0: the interstitial of MainActivity (target);
 * kind 2: the app-open ad of AppOpenManager (target).
 */
public final class AdContentCallback extends FullScreenContentCallback {
    public final Object target;
    public final int kind;

    public AdContentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (this.kind == 2) {
            ((AppOpenManager) this.target).isShowingAd = true;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (this.kind == 2) {
            dropAppOpenAd();
        } else {
            // A shown interstitial is used up: drop it and load the next one.
            MainActivity activity = (MainActivity) this.target;
            activity.setInterstitialAd(null);
            activity.loadInterstitialAd();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        if (this.kind == 2) {
            dropAppOpenAd();
        } else {
            ((MainActivity) this.target).setInterstitialAd(null);
        }
    }

    // A shown or failed app-open ad is used up: drop it and load the next one.
    private void dropAppOpenAd() {
        AppOpenManager manager = (AppOpenManager) this.target;
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
    }
}
