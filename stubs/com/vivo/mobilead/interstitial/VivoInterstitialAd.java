// Stand-in for the vivo ad SDK's interstitial (an ad service, not to be had here): a load with a
// position id is ready at once, without one it fails; a loaded ad shows once and is closed.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {

    private final InterstitialAdParams params;
    private final IAdListener listener;
    private boolean ready;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Decides at once from positionId alone; vivo's SDK loads over the network and answers later.
     */
    public void load() {
        if (TextUtils.isEmpty(params.positionId)) {
            listener.onAdFailed(new VivoAdError(402, "no ad position id"));
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onAdClosed();
    }
}
