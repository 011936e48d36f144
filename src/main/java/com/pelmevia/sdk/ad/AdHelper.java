/*
 * Chooses an ad channel at run time and routes the game's ad, permission, exit and app-jump
 * requests to it. The channel class name comes from the WH_AD_STRATEGY manifest meta-data.
 * init(Application) calls that class's static initApplication by reflection, and the singleton's
 * constructor instantiates the class as an AdStrategy and initialises it with the activity. Ad
 * events come back from the strategy through two listener objects built in the constructor, which
 * turn each event into a string such as "Reward$Show" and pass it to the game callback set by
 * setWHSdkCallback. When no strategy could be created, each request falls back to a default
 * answer. Every load, show, exit and jump request is still recorded as an analytics event through
 * UmengUtils.
 */
package com.pelmevia.sdk.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.pelmevia.sdk.callOtherApp.CallAnotherApp;
import com.pelmevia.sdk.callOtherApp.CheckAppCallBack;
import com.pelmevia.sdk.checkName.CheckName;
import com.pelmevia.sdk.checkName.CheckNameCallBack;
import com.pelmevia.sdk.umeng.UmengUtils;
import com.pelmevia.sdk.utils.MetaDataUtils;

import java.lang.reflect.Method;

/**
 * 广告相关的帮助类
 */
public class AdHelper {

    private final static String TAG = AdHelper.class.getSimpleName();


    /**
     * Single shared instance, created lazily by getInstance under the class lock and never reset
     * afterwards.
     */
    private static AdHelper mInstance;
    private Context mContext;
    /**
     * Game-side receiver for the event strings. It may be null, and then the listeners below send
     * nothing to the game.
     */
    private WHSdkCallback mWHSdkCallback;

    private OnRewardAdCallback mOnRewardAdCallback;
    private OnInterstitialCallback mOnInterstitialCallback;

    /**
     * The activity is used only on the first call, when it builds the instance. Later calls return
     * that same instance and ignore their argument.
     */
    public static AdHelper getInstance(final Activity activity) {
        synchronized (AdHelper.class) {
            if (mInstance == null) {
                mInstance = new AdHelper(activity);
            }
        }
        return mInstance;
    }

    private AdStrategy mAdStrategy;
    /**
     * Ad slot ids are read from meta-data only after the strategy is initialised, so they stay
     * null if any earlier step throws.
     */
    private String adRewardVideoId;
    private String adInterstitialId;

    /**
     * 初始化application中需要初始化的sdk
     */
    public static void init(Application application) {
        Class clazz = null;
        Method initMethod = null;
        try {
            String AD_STRATEGY = MetaDataUtils.getMetaDataValue(application, "WH_AD_STRATEGY");
            // The named class must be loadable and must have a public static
            // initApplication(Application, String, String). Invoking with a null target works only
            // because that method is static.
            clazz = Class.forName(AD_STRATEGY);
            String AdAppId = MetaDataUtils.getMetaDataValue(application, "WH_AD_APP_ID");
            String PaySdkAppId = MetaDataUtils.getMetaDataValue(application, "WH_SDK_APP_ID");
            initMethod = clazz.getMethod("initApplication", Application.class, String.class, String.class);
            if (initMethod != null) {
                initMethod.invoke(null, application, AdAppId, PaySdkAppId);
            }
        } catch (Exception e) {
            // Any failure, such as a class name that cannot be loaded or a missing
            // initApplication, is logged and swallowed, so start-up continues without the channel
            // SDK.
            e.printStackTrace();
            Log.d(TAG, "init: " + e);
        }
    }

    /**
     * 初始化某个渠道的sdk
     */
    public static void init(Activity activity) {
        Class clazz = null;
        try {
            String AD_STRATEGY = MetaDataUtils.getMetaDataValue(activity, "WH_AD_STRATEGY");
            clazz = Class.forName(AD_STRATEGY);
            // This instance is initialised but not kept. The singleton creates and initialises its
            // own strategy in its constructor.
            AdStrategy adStrategy = (AdStrategy) clazz.newInstance();
            Log.d(TAG, "类名：" + clazz.toString());
            Log.d(TAG, "类名：" + adStrategy);
            String AdAppId = MetaDataUtils.getMetaDataValue(activity, "WH_AD_APP_ID");
            String PaySdkAppId = MetaDataUtils.getMetaDataValue(activity, "WH_SDK_APP_ID");
            adStrategy.init(activity, AdAppId, PaySdkAppId);
        } catch (Exception e) {
            Log.d(TAG, "init: " + e.toString());
        }
    }

    /**
     * The strategy class must have a public no-argument constructor and implement AdStrategy. If
     * reading meta-data or creating or initialising the strategy throws, mAdStrategy is null and
     * the ad ids may stay null. Every public method below then takes its no-strategy branch.
     */
    private AdHelper(final Activity activity) {
        // Only the application context is kept, not the activity, and ShowLog uses it for its
        // toasts.
        mContext = activity.getApplicationContext();
        try {
            String AD_STRATEGY = MetaDataUtils.getMetaDataValue(activity, "WH_AD_STRATEGY");
            Class clazz = Class.forName(AD_STRATEGY);
            mAdStrategy = (AdStrategy) clazz.newInstance();
            Log.d(TAG, "类名：" + clazz.toString());
            Log.d(TAG, "类名：" + mAdStrategy);
            String AdAppId = MetaDataUtils.getMetaDataValue(activity, "WH_AD_APP_ID");
            String PaySdkAppId = MetaDataUtils.getMetaDataValue(activity, "WH_SDK_APP_ID");
            // init runs before the ad ids are read, so a throw here discards the strategy and also
            // leaves both ids null.
            mAdStrategy.init(activity, AdAppId, PaySdkAppId);
            adRewardVideoId = MetaDataUtils.getMetaDataValue(activity, "WH_AD_REWARD_VIDEO_ID");
            adInterstitialId = MetaDataUtils.getMetaDataValue(activity, "WH_AD_INTERSTITIAL_ID");
        } catch (Exception e) {
            mAdStrategy = null;
            Log.d(TAG, "AdHelper: " + e.toString());
        }

        // Rewarded-video events are forwarded as strings with a "Reward$" prefix. Load start and
        // cancel are only logged, and the reward itself is sent as "RewardSuccess" without the
        // prefix.
        mOnRewardAdCallback = new OnRewardAdCallback() {
            @Override
            public void onAdLoadStart() {
                Log.i(TAG, "onAdLoadStart");
            }

            @Override
            public void onAdLoadSuccess() {
                Log.i(TAG, "onAdLoadSuccess  " + mWHSdkCallback);
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Reward$LoadComplete");
                }
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Reward$Show");
                }
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onClick");
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Reward$Click");
                }
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Reward$Close");
                }
            }

            @Override
            public void onAdCancel() {
                Log.i(TAG, "onAdCancel");
            }

            @Override
            public void onAdFail(int errCode, String errMsg) {
                ShowLog("errCode: " + errCode + "   errMsg: " + errMsg);
                Log.i(TAG, "onFail: " + errCode + "; errMsg: " + errMsg);
                if (null != mWHSdkCallback) {
                    // For example, errMsg "timeout" reaches the game as "Reward$Failed$timeout".
                    // The failure is also shown in a toast just above.
                    mWHSdkCallback.callback("Reward$Failed$" + errMsg);
                }
            }

            @Override
            public void onAdVideoPlayComplete() {
                Log.d(TAG, "onAdVideoPlayComplete: ");
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Reward$VideoComplete");
                }
            }

            @Override
            public void onReward() {
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("RewardSuccess");
                }
            }
        };

        // Interstitial events use the "Interstitial$" prefix. Cancel is ignored, and a failure
        // toasts only the message before it is forwarded.
        mOnInterstitialCallback = new OnInterstitialCallback() {
            @Override
            public void onAdLoadSuccess() {
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Interstitial$LoadComplete");
                }
            }

            @Override
            public void onAdShow() {
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Interstitial$Show");
                }
            }

            @Override
            public void onAdClick() {
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Interstitial$Click");
                }
            }

            @Override
            public void onAdClose() {
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Interstitial$Close");
                }
            }

            @Override
            public void onAdVideoPlayComplete() {
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Interstitial$VideoComplete");
                }
            }

            @Override
            public void onAdCancel() {

            }

            @Override
            public void onAdFail(int errCode, String errMsg) {
                ShowLog(errMsg);
                Log.i(TAG, "onFail: " + errCode + "; errMsg: " + errMsg);
                if (null != mWHSdkCallback) {
                    mWHSdkCallback.callback("Interstitial$Failed$" + errMsg);
                }
            }
        };
        // Runs whether or not a strategy was created above.
        CallAnotherApp.getInstance(activity).GetAppList(activity);
    }

    /**
     * 发回游戏内一个字符串
     */
    public void testCallback(final String ret) {
        if (null != mWHSdkCallback) {
            // The string is echoed back only when no strategy exists, so with a live channel this
            // call does nothing.
            if (!isHasAd())
                mWHSdkCallback.callback(ret);
        }
    }

    /**
     * 设置sdk回调
     */
    public void setWHSdkCallback(final WHSdkCallback whSdkCallback) {
        mWHSdkCallback = whSdkCallback;
    }

    /**
     * 检测并请求动态权限
     */
    public boolean checkAndRequestPermissions(Activity activity) {
        // Without a strategy, no permissions are requested and true is returned.
        if (mAdStrategy != null) {
            return mAdStrategy.checkAndRequestPermissions(activity);
        }
        return true;
    }

    public PermissionsCheck onRequestPermissionsResult(Context context, int requestCode) {
        if (mAdStrategy != null) {
            return mAdStrategy.onRequestPermissionsResult(context, requestCode);
        }
        return PermissionsCheck.NONE;
    }

    public void loadRewardVideoAd(Activity activity) {
        if (mAdStrategy != null) {
            // The strategy reports results through mOnRewardAdCallback, which relays them to the
            // game. The analytics event below is recorded even when there is no strategy.
            mAdStrategy.loadRewardVideoAd(activity, adRewardVideoId, mOnRewardAdCallback);
        }
        UmengUtils.onEventClick(UmengUtils.EVENT_ID_AD_REWORD_VIDEO, UmengUtils.KEY_AD_LOAD);
    }

    /**
     * 展示激励视频
     */
    public void showRewardVideoAd(Activity activity) {
        if (mAdStrategy != null) {
            Log.d("展示激励视频", "showRewardVideoAd: ");
            // A strategy may ignore the listener passed here and use the one given at load time
            // instead. VIVOAdStrategy does this.
            mAdStrategy.showRewardVideoAd(activity, mOnRewardAdCallback);
        }
        UmengUtils.onEventClick(UmengUtils.EVENT_ID_AD_REWORD_VIDEO, UmengUtils.KEY_AD_SHOW);
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitialAd(Activity activity) {
        if (mAdStrategy != null) {
            mAdStrategy.loadInterstitialAd(activity, adInterstitialId, mOnInterstitialCallback);
        }
        UmengUtils.onEventClick(UmengUtils.EVENT_ID_AD_INTERSTITIAL, UmengUtils.KEY_AD_LOAD);
    }

    /**
     * 展示插屏
     */
    public void showInterstitialAd(Activity activity) {
        if (mAdStrategy != null) {
            mAdStrategy.showInterstitialAd(activity, mOnInterstitialCallback);
        }
        UmengUtils.onEventClick(UmengUtils.EVENT_ID_AD_INTERSTITIAL, UmengUtils.KEY_AD_SHOW);
    }

    /**
     * 通知渠道退出游戏
     */
    public void exitGames(final Activity activity, final ExitGameCallBack exitModeBack) {
        if (mAdStrategy != null) {
            // A false return means the strategy did not handle the exit, so the game is told to
            // exit by itself through exitMode. VIVOAdStrategy returns true and reports through its
            // own exit prompt instead.
            if (!mAdStrategy.exitGame(activity, exitModeBack)) {
                exitModeBack.exitMode("gameExit");
            }
        } else {
            exitModeBack.exitMode("gameExit");
        }
        UmengUtils.onEventClick(UmengUtils.EVENT_ID_EXIT_GAME);
    }

    public void jumpLeisureSubjectAdHelper(final Activity activity, final CheckAppCallBack checkAppCallBack) {
        if (mAdStrategy != null) {
            // Falls back to CallAnotherApp when the strategy declines. VIVOAdStrategy always
            // declines, so with that channel the fallback always runs.
            if (!mAdStrategy.jumpLeisureSubjectSDK(activity, checkAppCallBack)) {
                CallAnotherApp.getInstance(activity).checkAppAndOpen(activity, checkAppCallBack);
            }
        } else {
            CallAnotherApp.getInstance(activity).checkAppAndOpen(activity, checkAppCallBack);
        }
        UmengUtils.onEventClick(UmengUtils.EVENT_ID_GOTO_APP_STORE);
    }

    public void checkNameIsSensitiveWords(Activity activity, final String name, CheckNameCallBack nameCallBack) {
        // Runs without consulting the strategy, so it works even when none was created.
        CheckName.getInstance(activity).checkNameIsSensitiveWords(activity,name, nameCallBack);
    }

    public void ShowLog(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return 返回渠道类型
     */
    public String getSDKChannel() {
        if (mAdStrategy != null) {
            return mAdStrategy.getSDKChannel();
        }
        // An empty string marks the no-strategy case.
        return "";
    }

    public boolean isHasAd() {
        // True exactly when the constructor built and initialised a strategy without throwing.
        return mAdStrategy != null;
    }

}
