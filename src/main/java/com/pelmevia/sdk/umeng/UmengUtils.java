/*
 * Wraps Umeng analytics setup and event reporting in static calls. init reads the channel and app
 * key from manifest metadata into static fields and pre-initializes the SDK. initNormal later
 * finishes initialization with the same stored values, so init must run first. Event reporting
 * reuses the stored application and channel.
 */
package com.pelmevia.sdk.umeng;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.pelmevia.sdk.utils.MetaDataUtils;

import java.util.HashMap;
import java.util.Map;

public class UmengUtils {
    // 跳转应用商店
    public static final String EVENT_ID_GOTO_APP_STORE = "goto_app_store";
    // 插屏广告
    public static final String EVENT_ID_AD_INTERSTITIAL = "ad_interstitial";
    // 激励视频广告
    public static final String EVENT_ID_AD_REWORD_VIDEO = "ad_reword_video";
    // 退出游戏
    public static final String EVENT_ID_EXIT_GAME = "exit_game";

    /**
     * Meant as the key argument of onEventClick; the value sent under it is the channel.
     */
    public static final String KEY_AD_LOAD = "load";
    public static final String KEY_AD_SHOW = "show";

    private static Application sApplication;
    private static String sChannel;
    private static String sAppKey;

    public static void init(Application application) {
        sApplication = application;
        sChannel = MetaDataUtils.getMetaDataValue(application, "WH_CHANNEL");
        sAppKey = MetaDataUtils.getMetaDataValue(application, "WH_UMENG_APP_KEY");

        UMConfigure.setLogEnabled(true);
        UMConfigure.preInit(application, sAppKey, sChannel);
    }

    public static void initNormal() {
        // Uses only the fields set by init; if init has not run, all three are still null.
        UMConfigure.init(sApplication, sAppKey, sChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        Log.d("友盟初始化", "channel：" + sChannel + "  appKey： " + sAppKey);
    }

    public static void onEventClick(String id) {
        // A null key sends only the CHANNEL entry.
        onEventClick(id, null);
    }

    /**
     * When key is non-empty, the channel goes under both key and "CHANNEL"; for example, key
     * "show" gives {show=channel, CHANNEL=channel}.
     */
    public static void onEventClick(String id, String key) {
        Map<String, String> valueInfoMap = new HashMap<>();
        if (!TextUtils.isEmpty(key)) {
            valueInfoMap.put(key, sChannel);
        }
        valueInfoMap.put("CHANNEL", sChannel);
        MobclickAgent.onEvent(sApplication, id, valueInfoMap);
    }
}
