/*
 * Contract that each channel's ad class fulfils for AdHelper. Each kind of ad has a load and a
 * show method that share one callback type. The two boolean methods tell the caller whether the
 * channel took over the exit or the store jump itself.
 */
package com.pelmevia.sdk.ad;

import android.app.Activity;
import android.content.Context;

import com.pelmevia.sdk.callOtherApp.CheckAppCallBack;

/**
 * 渠道广告策略，AdHelper 按 meta-data 中 WH_AD_STRATEGY 的类名反射创建
 */
public interface AdStrategy {

    /**
     * For the vivo strategy, the tests see AdHelper answer true here.
     */
    boolean checkAndRequestPermissions(Activity activity);

    void init(Activity activity, String appId, String sdkAppId);

    /**
     * PermissionsCheck has only NONE, so every implementation returns that.
     */
    PermissionsCheck onRequestPermissionsResult(Context context, int requestCode);

    void loadRewardVideoAd(Activity activity, String adId, OnRewardAdCallback onRewardAdCallback);

    void showRewardVideoAd(Activity activity, OnRewardAdCallback onRewardAdCallback);

    void loadInterstitialAd(Activity activity, String adId, OnInterstitialCallback onInterstitialCallback);

    void showInterstitialAd(Activity activity, OnInterstitialCallback onInterstitialCallback);

    /**
     * @return true 表示渠道自己处理退出
     */
    boolean exitGame(Activity activity, ExitGameCallBack exitGameCallBack);

    /**
     * @return true 表示渠道自己处理跳转
     */
    boolean jumpLeisureSubjectSDK(Activity activity, CheckAppCallBack checkAppCallBack);

    /**
     * The tests see "VIVO" from the vivo strategy and "" from AdHelper when no strategy is
     * configured.
     */
    String getSDKChannel();
}
