/*
 * Shared base for the SDK tests. Before each test it resets the singletons, launches UnityCall
 * through Robolectric and calls UnityCall.Init. The helpers let tests edit manifest meta-data
 * before the SDK reads it, read what was logged per tag or sent to the game, and click a dialog
 * button.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import com.pelmevia.sdk.ad.AdHelper;
import com.pelmevia.sdk.ad.vivo.VIVOPayStrategy;
import com.pelmevia.sdk.callOtherApp.CallAnotherApp;
import com.pelmevia.sdk.checkName.CheckName;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does (the manifest's Application, then the launcher activity UnityCall)
 * and clears the SDK's process-wide singletons, which outlive one test in Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    /**
     * The launched UnityCall, which the tests also pass wherever an Activity or Context is needed.
     */
    protected UnityCall activity;

    @Before
    public void startApp() throws Exception {
        // Reset before the activity is built, so that nothing created during its start sees a
        // previous test's instance.
        setStatic(AdHelper.class, "mInstance", null);
        setStatic(VIVOPayStrategy.class, "mUid", "");
        setStatic(UnityCall.class, "mInstance", null);
        setStatic(CheckName.class, "mInstance", null);
        setStatic(CallAnotherApp.class, "mInstance", null);
        // setup() drives the activity through create, start and resume.
        activity = Robolectric.buildActivity(UnityCall.class).setup().get();
        UnityCall.Init(activity);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that class itself, private ones included;
        // setAccessible then allows writing them.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // The receiver is null because every field reset here is static.
        field.set(null, value);
    }

    /** The application's meta-data as the package manager hands it out. */
    protected static Bundle metaData() {
        // Returns the package manager's own Bundle, so edits made here are seen by later
        // GET_META_DATA lookups such as MetaDataUtils.
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData;
    }

    /** What the game received so far, in order, as "method=message". */
    protected static List<String> sent() {
        List<String> messages = new ArrayList<>();
        for (String msg : logs(UnityPlayer.TAG)) {
            // Drops the object prefix, e.g. "receiveObj.age=8" becomes "age=8"; this assumes every
            // message went to receiveObj.
            messages.add(msg.substring("receiveObj.".length()));
        }
        return messages;
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static AlertDialog clickDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getButton finds a button only on a dialog that has been shown.
        dialog.getButton(which).performClick();
        // Runs the main-thread work the click posted, so dialog callbacks and toasts have happened
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
