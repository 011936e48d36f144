/*
 * Robolectric tests of AdHelper with the vivo strategy from the manifest: the login dialog on
 * confirm, cancel and logout, the channel and permission answers, and the fallback when
 * WH_AD_STRATEGY is absent. Each test starts from the fresh singletons and the launched UnityCall
 * that SdkTestBase provides, and calls InitWHSDK to raise the login dialog. The assertions read
 * ShadowLog lines from the SDK classes and the game messages through sent().
 */
package com.pelmevia.sdk.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.SdkTestBase;
import com.unity3d.player.UnityCall;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;


public class AdHelperTest extends SdkTestBase {

    /**
     * Confirming the dialog reports the role info, whose toString joins its five fields with "/",
     * and then queries missed orders as the last union log. A second AdHelper.init must only toast
     * and must leave the latest dialog unchanged.
     */
    @Test
    public void loginConfirmReportsRoleAndRefusesASecondLogin() {
        UnityCall.getInstance().InitWHSDK();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        List<String> unionLogs = logs("VivoUnionSDK");
        assertTrue(unionLogs.contains("reportRoleInfo 1/1/1/1/1"));
        String query = unionLogs.get(unionLogs.size() - 1);
        // The uid part is matched with \S+ because its value is not fixed in this test.
        assertTrue(query, query.matches("queryMissOrderResult \\S+: no missed orders"));
        AlertDialog loginDialog = ShadowAlertDialog.getLatestAlertDialog();
        AdHelper.init(activity);
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
        // The same dialog object shows that the second init built no new login dialog.
        assertEquals(loginDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * A logout from the vivo account must toast and open a new, showing login dialog.
     */
    @Test
    public void logoutAsksForLoginAgain() throws Exception {
        UnityCall.getInstance().InitWHSDK();
        AlertDialog loggedIn = clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Reads the account callback registered with VivoUnionSDK through its static field, so the
        // test can fire a logout as the SDK would.
        Field registered = VivoUnionSDK.class.getDeclaredField("sAccountCallback");
        registered.setAccessible(true);
        ((VivoAccountCallback) registered.get(null)).onVivoAccountLogout(0);
        assertEquals("您必须完成登录后，才可以继续游戏", ShadowToast.getTextOfLatestToast());
        assertNotSame(loggedIn, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Cancelling login toasts and replaces the dialog with a new one that is showing, so the game
     * cannot go on unlogged.
     */
    @Test
    public void loginCancelToastsAndAsksAgain() {
        UnityCall.getInstance().InitWHSDK();
        AlertDialog cancelled = clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("您必须完成登录后，才可以继续游戏", ShadowToast.getTextOfLatestToast());
        assertNotSame(cancelled, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * The vivo strategy answers the channel, ad and permission questions.
     */
    @Test
    public void vivoStrategyAnswersChannelAndPermissions() {
        UnityCall.getInstance().InitWHSDK();
        AdHelper adHelper = AdHelper.getInstance(activity);
        assertEquals("VIVO", adHelper.getSDKChannel());
        assertTrue(adHelper.isHasAd());
        assertTrue(adHelper.checkAndRequestPermissions(activity));
        assertEquals(PermissionsCheck.NONE, adHelper.onRequestPermissionsResult(activity, 1));
        adHelper.testCallback("hello");
        // With the vivo strategy, testCallback sends nothing to the game.
        assertFalse(sent().contains("WHADCallBack=hello"));
    }

    /**
     * With no strategy, AdHelper falls back: an empty channel, no ads and no login dialog, while
     * the game is still sent its setup messages.
     */
    @Test
    public void withoutStrategyCallsFallBack() {
        // Removed before InitWHSDK, so that the SDK start in this test runs with no strategy
        // configured.
        metaData().remove("WH_AD_STRATEGY");
        UnityCall.getInstance().InitWHSDK();
        AdHelper adHelper = AdHelper.getInstance(activity);
        assertEquals("", adHelper.getSDKChannel());
        assertFalse(adHelper.isHasAd());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        adHelper.testCallback("hello");
        UnityCall.getInstance().exitGame();
        // The setup reported sdkExit, but exitGame without a strategy tells the game gameExit.
        assertEquals(asList("setRateUsActive=false", "setMoreAppsActive=true", "exitGameMode=sdkExit",
                "WHADCallBack=hello", "exitGameMode=gameExit"), sent());
    }
}
