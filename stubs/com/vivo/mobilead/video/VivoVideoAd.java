// Stand-in for the vivo ad SDK's reward video (an ad service, not to be had here): a load with a
// position id succeeds at once and caches the video, without one it fails; a loaded video plays
// once, to the end, and earns the reward.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {

    private final VideoAdParams params;
    private final VideoAdListener listener;
    private boolean loaded;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.positionId)) {
            listener.onAdFailed("no ad position id");
            return;
        }
        loaded = true;
        listener.onAdLoad();
        listener.onVideoCached();
    }

    /**
     * Ignores the activity and fires start, completion, reward and close in one call; vivo's video
     * plays asynchronously and can be closed early.
     */
    public void showAd(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onRewardVerify();
        listener.onVideoCloseAfterComplete();
    }
}
