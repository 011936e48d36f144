/*
 * Events an AdStrategy reports for one interstitial, from load through show, click and close, or a
 * failure with code and message.
 */
package com.pelmevia.sdk.ad;

/**
 * 插屏广告回调
 */
public interface OnInterstitialCallback {

    void onAdLoadSuccess();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdVideoPlayComplete();

    void onAdCancel();

    void onAdFail(int errCode, String errMsg);
}
