// Stand-in for the vivo account and pay SDK (sign-in and billing, not to be had here): plain dialogs
// for login and exit, a local account on login, and no missed orders, since nothing is paid here.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback sAccountCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "initSdk " + appId);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("vivo账号登录")
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> sAccountCallback.onVivoAccountLogin(
                        "vivo玩家", UUID.randomUUID().toString(), UUID.randomUUID().toString()))
                .setNegativeButton("取消", (dialog, which) -> sAccountCallback.onVivoAccountLoginCancel())
                .show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void queryMissOrderResult(String openId) {
        Log.i(TAG, "queryMissOrderResult " + openId + ": no missed orders");
    }
}
