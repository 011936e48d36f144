/*
 * Robolectric tests of what the game sees through UnityCall on the vivo channel: app start, SDK
 * start, privacy texts, reward and interstitial ads, exit, nickname checks and the store jump.
 * Many tests remove one meta-data key before InitWHSDK to drive a failure path, and clear
 * ShadowLog after setup so that sent() and the event logs hold only the step under test. The
 * expectations are the exact message strings and their order.
 */
package com.unity3d.player;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.pelmevia.sdk.R;
import com.pelmevia.sdk.WHApplication;
import com.pelmevia.sdk.ad.AdHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class UnityCallTest extends SdkTestBase {

    /**
     * Expected failure text: "Failed$" followed by the error message the vivo ad classes give for
     * an empty position id.
     */
    private static final String FAILED = "Failed$no ad position id";

    /**
     * Application start alone logs Umeng preInit with the key and channel "vivo", the ad manager
     * init and the union SDK init.
     */
    @Test
    public void appStartInitsUmengAndTheVivoSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WHApplication);
        assertTrue(logs("UMConfigure").contains("preInit YOUR_UMENG_APP_KEY vivo"));
        assertTrue(logs("VivoAdManager").contains("init YOUR_AD_APP_ID"));
        assertTrue(logs("VivoUnionSDK").contains("initSdk YOUR_SDK_APP_ID"));
    }

    @Test
    public void numericMetaDataReachesTheAdManagerAsText() {
        // An Integer mirrors a purely numeric manifest value, which Android stores as a number.
        metaData().putInt("WH_AD_APP_ID", 105512345);
        // Init is run again directly, because the application started before this edit.
        AdHelper.init(RuntimeEnvironment.getApplication());
        assertTrue(logs("VivoAdManager").contains("init 105512345"));
    }

    /**
     * InitWHSDK runs the full Umeng init with device type 1, shows the login dialog and sends
     * three setup messages.
     */
    @Test
    public void initWHSdkInitsUmengAsksLoginAndSetsTheGameUp() {
        UnityCall.getInstance().InitWHSDK();
        assertTrue(logs("UMConfigure").contains("init YOUR_UMENG_APP_KEY vivo 1"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(asList("setRateUsActive=false", "setMoreAppsActive=true", "exitGameMode=sdkExit"), sent());
    }

    /**
     * unityGetMsg sends the four resource texts in a fixed order, then age=8.
     */
    @Test
    public void privacyTextsComeFromTheAppResources() {
        UnityCall.getInstance().unityGetMsg();
        assertEquals(asList("privacyTitle=" + activity.getString(R.string.privacy_title),
                "PrivacyContent=" + activity.getString(R.string.play_game_advice),
                "UseClauses=" + activity.getString(R.string.use_clauses),
                "PrivacyPolicy=" + activity.getString(R.string.privacy_policy),
                "age=8"), sent());
    }

    /**
     * A reward video plays as soon as it is cached: show, complete, the "1$1" message, then close,
     * with one Umeng event.
     */
    @Test
    public void rewardVideoPlaysOnceCachedAndIsCounted() {
        UnityCall.getInstance().InitWHSDK();
        ShadowLog.clear();
        UnityCall.getInstance().ShowRewardVideoAd();
        assertEquals(asList("WHADCallBack=Reward$Show", "WHADCallBack=Reward$VideoComplete", "WHADCallBack=1$1",
                "WHADCallBack=Reward$Close"), sent());
        // The map prints with its keys sorted, since MobclickAgent logs it through a TreeMap.
        assertEquals(asList("ad_reword_video {CHANNEL=vivo, load=vivo}"), logs("MobclickAgent"));
    }

    /**
     * Without a reward position id the load fails, so only the Failed message is sent and a toast
     * repeats the reason.
     */
    @Test
    public void rewardVideoThatFailsToLoadIsReportedAndToasted() {
        metaData().remove("WH_AD_REWARD_VIDEO_ID");
        UnityCall.getInstance().InitWHSDK();
        ShadowLog.clear();
        UnityCall.getInstance().ShowRewardVideoAd();
        assertEquals(asList("WHADCallBack=Reward$" + FAILED), sent());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no ad position id"));
    }

    /**
     * On vivo, UnityCall.showInterstitialAd produces the reward video's messages rather than
     * interstitial ones.
     */
    @Test
    public void interstitialOnVivoShowsTheRewardVideo() {
        UnityCall.getInstance().InitWHSDK();
        ShadowLog.clear();
        UnityCall.getInstance().showInterstitialAd();
        assertEquals(asList("WHADCallBack=Reward$Show", "WHADCallBack=Reward$VideoComplete", "WHADCallBack=1$1",
                "WHADCallBack=Reward$Close"), sent());
    }

    /**
     * Called through AdHelper directly, an interstitial sends Show and VideoComplete and logs
     * separate load and show events.
     */
    @Test
    public void interstitialThroughAdHelperShowsAndCompletes() {
        UnityCall.getInstance().InitWHSDK();
        ShadowLog.clear();
        AdHelper adHelper = AdHelper.getInstance(activity);
        adHelper.loadInterstitialAd(activity);
        adHelper.showInterstitialAd(activity);
        assertEquals(asList("WHADCallBack=Interstitial$Show", "WHADCallBack=Interstitial$VideoComplete"), sent());
        assertEquals(asList("ad_interstitial {CHANNEL=vivo, load=vivo}", "ad_interstitial {CHANNEL=vivo, show=vivo}"),
                logs("MobclickAgent"));
    }

    /**
     * Without an interstitial id, loading alone sends the Failed message.
     */
    @Test
    public void interstitialThatFailsToLoadIsReported() {
        metaData().remove("WH_AD_INTERSTITIAL_ID");
        UnityCall.getInstance().InitWHSDK();
        ShadowLog.clear();
        AdHelper.getInstance(activity).loadInterstitialAd(activity);
        assertEquals(asList("WHADCallBack=Interstitial$" + FAILED), sent());
    }

    /**
     * Cancel on the exit dialog keeps the activity alive; a second exitGame followed by confirm
     * finishes it and logs the exit event.
     */
    @Test
    public void exitDialogConfirmFinishesAndCancelStays() {
        UnityCall.getInstance().InitWHSDK();
        UnityCall.getInstance().exitGame();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertTrue(logs("UnityCall测试").contains("onExit: filed&取消退出"));
        UnityCall.getInstance().exitGame();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(logs("UnityCall测试").contains("onExit: success"));
        assertTrue(logs("MobclickAgent").contains("exit_game {CHANNEL=vivo}"));
    }

    /**
     * The game receives the inverse of validity: "小明" is valid (false), "gm小明" matches a listed
     * word (true), and a blank name is rejected (true).
     */
    @Test
    public void nicknameCheckSendsTheInverseOfValid() {
        UnityCall.getInstance().checkNameIsLegitimate("小明");
        UnityCall.getInstance().checkNameIsLegitimate("gm小明");
        UnityCall.getInstance().checkNameIsLegitimate(" ");
        assertEquals(asList("checkNameIsLegitimate=false", "checkNameIsLegitimate=true",
                "checkNameIsLegitimate=true"), sent());
    }

    @Test
    public void moreGamesOpensTheInstalledStore() {
        // com.pelmevia.sdk is this app's package, so this is the same intent that CallAnotherApp
        // builds.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelmevia.sdk"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        // Registered before the call, so that the package query made during checkAppAndOpen_unity
        // can find this store.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        UnityCall.getInstance().checkAppAndOpen_unity();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.store", started.getPackage());
        assertEquals(market.getData(), started.getData());
        assertEquals(asList("checkAppAndOpen=success"), sent());
        assertEquals(asList("goto_app_store {CHANNEL=vivo}"), logs("MobclickAgent"));
    }

    /**
     * With no store installed, nothing is started and the game gets a "filed&" reason.
     */
    @Test
    public void moreGamesWithoutAStoreFails() {
        UnityCall.getInstance().checkAppAndOpen_unity();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(sent().get(0).startsWith("checkAppAndOpen=filed&"));
    }
}
