/*
 * Handles vivo account login and game exit through the vivo union SDK, using static state shared
 * by every caller. InitPaySdk initialises the SDK. registerLogin installs a listener that records
 * the login in mUid, reports role info and queries missed orders. loginVivoAccount starts a login
 * only while mUid is empty. Logout and a cancelled login both prompt the user and start login
 * again, so the game keeps asking until an account is signed in.
 */
package com.pelmevia.sdk.ad.vivo;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.pelmevia.sdk.ad.ExitGameCallBack;
import com.pelmevia.sdk.ad.vivo.util.VivoUnionHelper;

public class VIVOPayStrategy {

    public final static String TAG ="VIVO支付初始化";
    /**
     * Non-empty means an account login succeeded. It is set from the login callbacks and cleared
     * on logout.
     */
    private static String mUid = "";

    /**
     * 初始化
     */
    public static void InitPaySdk(Application application,String sdkAppId) {
        Log.d(TAG, "InitPaySdk: "+sdkAppId);
        VivoUnionSDK.initSdk(application, sdkAppId,false);
    }

    public static void registerLogin(final Activity activity){
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // The openId is stored as the uid and used to query missed orders.
                mUid = openId;
                // Role info is reported with the same fixed value in every field.
                VivoUnionHelper.reportRoleInfo(new VivoRoleInfo("1", "1", "1", "1", "1"));
                Log.d(TAG, "onVivoAccountLogin: 登录成功");
                VivoUnionHelper.queryMissOrderResult(openId);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.d(TAG, "onVivoAccountLogout: "+code);
                mUid = "";
                Toast.makeText(activity, "您必须完成登录后，才可以继续游戏", Toast.LENGTH_SHORT).show();
                // Login is restarted on logout. mUid was cleared just above, so the
                // duplicate-login guard in loginVivoAccount lets the new login through.
                loginVivoAccount(activity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                Log.d(TAG, "onVivoAccountLoginCancel: 取消登录");
                Toast.makeText(activity, "您必须完成登录后，才可以继续游戏", Toast.LENGTH_SHORT).show();
                // Cancelling also restarts login, which proceeds as long as mUid is still empty.
                loginVivoAccount(activity);
            }
        });
    }
    private static VivoAccountCallback mAccountCallback=new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String openId, String authToken) {
            mUid = openId;
            VivoUnionHelper.reportRoleInfo(new VivoRoleInfo("1", "1", "1", "1", "1"));
            Log.d(TAG, "onVivoAccountLogin: 登录成功");
            VivoUnionHelper.queryMissOrderResult(openId);
        }

        @Override
        public void onVivoAccountLogout(int code) {
            Log.d(TAG, "onVivoAccountLogout: "+code);
            mUid = "";
        }

        @Override
        public void onVivoAccountLoginCancel() {
            Log.d(TAG, "onVivoAccountLoginCancel: ");
        }
    };

    public static void loginVivoAccount(Activity activity){
        // A non-empty mUid means an account is already signed in, so a second login is refused
        // with a toast.
        if (!TextUtils.isEmpty(mUid)) {
            Toast.makeText(activity, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        VivoUnionHelper.login(activity);
    }

    public static void ExitGame(Activity activity , ExitGameCallBack exitGameCallBack){
        // The SDK shows its exit prompt. A cancel reports a failure string to the callback, and a
        // confirm finishes the activity before reporting "success".
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                exitGameCallBack.onExit("filed&取消退出");
            }

            @Override
            public void onExitConfirm() {
                activity.finish();
                exitGameCallBack.onExit("success");
            }
        });
    }
}
