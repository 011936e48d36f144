// Stand-in for the Unity engine's UnityPlayer: each message to the game is logged under the tag
// "UnityPlayer" as "object.method=message".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static final String TAG = "UnityPlayer";

    public static void UnitySendMessage(String obj, String method, String msg) {
        // Only logs; Unity would invoke method on the GameObject named obj.
        Log.i(TAG, obj + "." + method + "=" + msg);
    }
}
