/*
 * Implements the ad strategy for the vivo channel. It wraps the vivo ad SDK's rewarded-video and
 * interstitial ads, and it delegates account login and exit to VIVOPayStrategy. initApplication
 * initialises the vivo ad manager and the union SDK, and init then registers the login listener
 * and starts a login. Each load call builds a fresh ad object and stores it in a field. That
 * object's listener translates vivo events into OnRewardAdCallback or OnInterstitialCallback
 * calls, and the show methods act on whichever ad the latest load stored. Permissions are not
 * handled here, and app jumps are declined so that the caller's fallback runs.
 */
package com.pelmevia.sdk.ad.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.pelmevia.sdk.ad.AdStrategy;
import com.pelmevia.sdk.ad.ExitGameCallBack;
import com.pelmevia.sdk.ad.OnInterstitialCallback;
import com.pelmevia.sdk.ad.OnRewardAdCallback;
import com.pelmevia.sdk.ad.PermissionsCheck;
import com.pelmevia.sdk.callOtherApp.CheckAppCallBack;

/**
* 类说明 : VIVO渠道广告策略
*/
public class VIVOAdStrategy implements AdStrategy {

    static String TAG = "VIVO广告初始化";

    /**
     * Latest ad objects built by the load methods. They are null until the first load and are
     * replaced on each later load.
     */
    private VivoVideoAd mVivoVideoAd;
    private VivoInterstitialAd mVivoInterstitialAd;

    public VIVOAdStrategy() {
    }

    @Override
    public boolean checkAndRequestPermissions(Activity activity) {
        return true;
    }

    @Override
    public void init(Activity activity, String appId, String sdkAppId) {
        Log.d(TAG, "init: "+appId);
        // The account listener is registered before login starts, so the login result is delivered
        // to it.
        VIVOPayStrategy.registerLogin(activity);
        loginVivoAccount(activity);
    }

    /**
     * 登录
     */
    public void loginVivoAccount(Activity activity) {
        VIVOPayStrategy.loginVivoAccount(activity);
    }

    /**
     * Static and public because AdHelper.init(Application) finds it by name and calls it by
     * reflection without an instance. appId goes to the ad manager and sdkAppId goes to the union
     * SDK.
     */
    public static void initApplication(Application application, String appId, String sdkAppId) {
        Log.d(TAG, "initApplication: "+sdkAppId);
        VivoAdManager.getInstance().init(application, appId);
        VIVOPayStrategy.InitPaySdk(application,sdkAppId);
    }

    @Override
    public PermissionsCheck onRequestPermissionsResult(Context context, int requestCode) {
        return PermissionsCheck.NONE;
    }

    @Override
    public void loadRewardVideoAd(final Activity activity, String adId, final OnRewardAdCallback onRewardAdCallback) {
        final VideoAdParams.Builder builder = new VideoAdParams.Builder(adId);

        // The listener forwards vivo events to the callback, using error code 0 for a failed
        // request, 1 for a video error and 3 for a network error. Frequency and request-limit
        // notices are dropped, and both close events map to onAdClose.
        mVivoVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
                        @Override
                        public void onAdLoad() {
                            if (null != onRewardAdCallback) {
                                onRewardAdCallback.onAdLoadStart();
                            }
                        }

                        @Override
                        public void onFrequency() {

                        }

                        @Override
                        public void onVideoStart() {
                            if (null != onRewardAdCallback) {
                                onRewardAdCallback.onAdShow();
                            }
                        }

                        @Override
                        public void onVideoCompletion() {
                            if (null != onRewardAdCallback) {
                                onRewardAdCallback.onAdVideoPlayComplete();
                            }
                        }

                        @Override
                        public void onVideoClose(int position) {
                            if (null != onRewardAdCallback) {
                                onRewardAdCallback.onAdClose();
                            }
                        }

                        @Override
                        public void onVideoCloseAfterComplete() {
                            if (null != onRewardAdCallback) {
                                onRewardAdCallback.onAdClose();
                            }
                        }

                        @Override
                        public void onVideoError(String errMsg) {
                            if (null != onRewardAdCallback) {
                                onRewardAdCallback.onAdFail(1, errMsg);
                            }
                        }

                        @Override
                        public void onNetError(String errMsg) {
                            if (null != onRewardAdCallback) {
                                onRewardAdCallback.onAdFail(3, errMsg);
                            }
                        }

                        @Override
                        public void onRequestLimit() {

                        }

                        @Override
                        public void onVideoCached() {
                            // Shows the video as soon as it is cached, on the activity given to
                            // this load call. Loading alone is therefore enough to put the ad on
                            // screen.
                            if (mVivoVideoAd != null) {
                                mVivoVideoAd.showAd(activity);
                            }
                        }

                        @Override
                        public void onAdFailed(String errMsg) {
                            if (null != onRewardAdCallback) {
                                onRewardAdCallback.onAdFail(0, errMsg);
                            }
                        }

                        @Override
                        public void onRewardVerify() {
                            if (null != onRewardAdCallback) {
                                onRewardAdCallback.onReward();
                            }
                        }
                    });

            // Starts the request, whose results arrive through the listener above.
            mVivoVideoAd.loadAd();
    }

    @Override
    public void showRewardVideoAd(Activity activity, OnRewardAdCallback onRewardAdCallback) {
        // Shows the last loaded video, if there is one. The callback argument is unused because
        // events go to the listener given at load time.
        if (mVivoVideoAd != null) {
            mVivoVideoAd.showAd(activity);
        }
    }

    @Override
    public void loadInterstitialAd(Activity activity, String adId, final OnInterstitialCallback onInterstitialCallback) {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(adId);
        // The back-URL info is set on every interstitial request, with fixed values.
        builder.setBackUrlInfo(
                new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));

        mVivoInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {

            // Readiness is neither forwarded nor acted on, so showInterstitialAd must be called
            // separately to display the ad.
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {
                if (onInterstitialCallback != null) {
                    onInterstitialCallback.onAdShow();
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                if (onInterstitialCallback != null ) {
                    // A null error is dropped rather than forwarded.
                    if(error != null){
                        onInterstitialCallback.onAdFail(error.getErrorCode(),error.getErrorMsg());
                    }
                }
            }

            @Override
            public void onAdClick() {
                if (onInterstitialCallback != null) {
                    onInterstitialCallback.onAdClick();
                }
            }

            @Override
            public void onAdClosed() {
                if (onInterstitialCallback != null) {
                    onInterstitialCallback.onAdVideoPlayComplete();
                }
            }
        });

        // Results arrive through the listener above.
        mVivoInterstitialAd.load();
    }

    @Override
    public void showInterstitialAd(Activity activity, OnInterstitialCallback onInterstitialCallback) {
        // Does nothing if no interstitial has been loaded yet.
        if(mVivoInterstitialAd!=null){
            mVivoInterstitialAd.showAd();
        }
    }

    @Override
    public boolean exitGame(Activity activity, ExitGameCallBack exitGameCallBack) {
        VIVOPayStrategy.ExitGame(activity,exitGameCallBack);
        // Returning true tells AdHelper that the exit is handled here, so AdHelper does not call
        // exitMode itself.
        return true;
    }

    @Override
    public boolean jumpLeisureSubjectSDK(Activity activity, CheckAppCallBack checkAppCallBack) {
        // Returning false makes AdHelper fall back to CallAnotherApp.
        return false;
    }

    @Override
    public String getSDKChannel() {
        return "VIVO";
    }
}
