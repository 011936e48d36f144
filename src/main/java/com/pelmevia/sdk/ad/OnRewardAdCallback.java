/*
 * Reward video events from an AdStrategy; onReward is separate from playback completion and marks
 * the reward as earned.
 */
package com.pelmevia.sdk.ad;

/**
 * 激励视频回调
 */
public interface OnRewardAdCallback {

    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdCancel();

    void onAdFail(int errCode, String errMsg);

    void onAdVideoPlayComplete();

    void onReward();
}
