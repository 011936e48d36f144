/*
 * Static entry point the game calls into. initApplication keeps the Application and starts Umeng
 * and AdHelper at process start; initActivity, run later, finishes Umeng setup and binds the
 * game's callback to the AdHelper singleton for that activity. The four text getters read string
 * resources through the kept Application, so they need initApplication first. getChannel reads
 * sAdHelper, which only initActivity sets. The ad, exit, name-check and store calls each fetch
 * AdHelper.getInstance(activity) anew and hand off to it.
 */
package com.pelmevia.sdk;

import android.app.Activity;
import android.app.Application;

import com.pelmevia.sdk.ad.AdHelper;
import com.pelmevia.sdk.ad.ExitGameCallBack;
import com.pelmevia.sdk.ad.WHSdkCallback;
import com.pelmevia.sdk.callOtherApp.CheckAppCallBack;
import com.pelmevia.sdk.checkName.CheckNameCallBack;
import com.pelmevia.sdk.umeng.UmengUtils;

/**
 * SDK 对游戏的入口
 */
public class WHSdk {

    /**
     * Needed by every resource getter below; it is null until initApplication runs.
     */
    private static Application sApplication;
    /**
     * Only initActivity assigns this; the other calls look AdHelper up themselves rather than use
     * it.
     */
    private static AdHelper sAdHelper;

    /**
     * Application.onCreate 中调用
     */
    public static void initApplication(Application application) {
        sApplication = application;
        UmengUtils.init(application);
        AdHelper.init(application);
    }

    /**
     * 玩家同意隐私政策后由游戏调用
     */
    public static void initActivity(Activity activity, WHSdkCallback callback) {
        // In the tests, Umeng logs only preInit at application start and logs its full init only
        // after this point.
        UmengUtils.initNormal();
        sAdHelper = AdHelper.getInstance(activity);
        sAdHelper.setWHSdkCallback(callback);
    }

    public static String getPrivacyTitle() {
        return sApplication.getString(R.string.privacy_title);
    }

    public static String getPlayGameAdvice() {
        return sApplication.getString(R.string.play_game_advice);
    }

    public static String getUseClauses() {
        return sApplication.getString(R.string.use_clauses);
    }

    public static String getPrivacyPolicy() {
        return sApplication.getString(R.string.privacy_policy);
    }

    public static String getChannel() {
        return sAdHelper.getSDKChannel();
    }

    public static void showInterstitialAd(Activity activity) {
        AdHelper adHelper = AdHelper.getInstance(activity);
        adHelper.loadInterstitialAd(activity);
        adHelper.showInterstitialAd(activity);
    }

    /**
     * VIVO 策略在视频缓存完成后立即播放
     */
    public static void showRewardVideoAd(Activity activity) {
        AdHelper.getInstance(activity).loadRewardVideoAd(activity);
    }

    public static void exitGame(Activity activity, ExitGameCallBack exitGameCallBack) {
        AdHelper.getInstance(activity).exitGames(activity, exitGameCallBack);
    }

    public static void checkNameIsLegal(Activity activity, String name, CheckNameCallBack checkNameCallBack) {
        AdHelper.getInstance(activity).checkNameIsSensitiveWords(activity, name, checkNameCallBack);
    }

    public static void gotoAppStore(Activity activity, CheckAppCallBack checkAppCallBack) {
        AdHelper.getInstance(activity).jumpLeisureSubjectAdHelper(activity, checkAppCallBack);
    }
}
