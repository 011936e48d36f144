// Stand-in for the vivo ad SDK's reward video listener, with the callbacks the stand-in video ad makes.
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad();

    void onFrequency();

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String errMsg);

    void onNetError(String errMsg);

    void onRequestLimit();

    void onVideoCached();

    void onAdFailed(String errMsg);

    void onRewardVerify();
}
