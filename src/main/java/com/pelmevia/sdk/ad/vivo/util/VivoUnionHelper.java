/*
 * Static pass-throughs to VivoUnionSDK for login, role reporting and the missed-order lookup. They
 * keep no state, so call order is left to the vivo SDK and the callers.
 */
package com.pelmevia.sdk.ad.vivo.util;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * vivo 联运 SDK 的账号调用
 */
public class VivoUnionHelper {

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    /**
     * 查询掉单
     */
    public static void queryMissOrderResult(String uid) {
        VivoUnionSDK.queryMissOrderResult(uid);
    }
}
