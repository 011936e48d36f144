// Stand-in for Umeng's analytics agent: logs each event id and its map, keys sorted, under the tag "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        // Only logs; Umeng's agent records the event for its statistics.
        Log.i("MobclickAgent", eventId + " " + new TreeMap<>(map));
    }
}
