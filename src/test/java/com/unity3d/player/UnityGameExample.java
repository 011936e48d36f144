/*
 * Runnable walk-through rather than a check: it launches UnityCall, calls the game's entry points
 * in the order the game's scripts do, and prints every line the game received. It makes no
 * assertions. A missing "name" property falls back to "", which takes the blank-name path.
 */
package com.unity3d.player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android starts the app from the manifest, then this does what the game's scripts do
 * and prints every message the game received. Run it with the README's start command; the name to
 * check comes from the system property "name".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void play() {
        // Built without SdkTestBase, so no singletons are reset; Robolectric's per-test sandbox
        // starts them fresh.
        UnityCall activity = Robolectric.buildActivity(UnityCall.class).setup().get();
        UnityCall.Init(activity);
        UnityCall.getInstance().unityGetMsg();
        UnityCall.getInstance().InitWHSDK();
        UnityCall.getInstance().ShowRewardVideoAd();
        UnityCall.getInstance().checkNameIsLegitimate(System.getProperty("name", ""));
        UnityCall.getInstance().checkAppAndOpen_unity();
        UnityCall.getInstance().exitGame();
        // The lines are printed raw, still carrying the "receiveObj." prefix.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            System.out.println(item.msg);
        }
    }
}
