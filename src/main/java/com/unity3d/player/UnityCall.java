/*
 * Bridges a Unity game to an Android ad and compliance SDK: Init stores the host activity, then
 * instance methods called from Unity invoke the SDK and push results back through
 * UnityPlayer.UnitySendMessage to the "receiveObj" game object. The ad callback rewrites SDK
 * messages using the lastMsg field before forwarding them as "WHADCallBack". Privacy texts, exit
 * mode, name checks and store navigation each forward their result under their own Unity method
 * name. Init must run before most SDK calls, since they pass the stored activity.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pelmevia.sdk.WHSdk;
import com.pelmevia.sdk.ad.ExitGameCallBack;
import com.pelmevia.sdk.ad.WHSdkCallback;
import com.pelmevia.sdk.callOtherApp.CheckAppCallBack;
import com.pelmevia.sdk.checkName.CheckNameCallBack;

public class UnityCall extends UnityPlayerActivity
{
    private static String TAG = "UnityCall测试";
    private static UnityCall mInstance;
    /**
     * Set only by Init and static, so every instance acts on whichever activity was passed last.
     */
    private static Activity mactivity;
    private static Context mContext;

    /**
     * Cleared when InitWHSDK runs.
     */
    public static boolean isFrist = true;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static UnityCall getInstance()
    {
        if(mInstance == null)
        {
            mInstance = new UnityCall();
        }
        return mInstance;
    }

    /**
     * Must run before any method that hands mactivity to the SDK, or those calls pass null.
     */
    public static void Init(Activity activity)
    {
        mactivity = activity;
        mContext = mactivity.getApplicationContext();
    }


    /**
     * 初始化SDK
     */
    public void InitWHSDK()
    {
        isFrist = false;
        Log.d(TAG, "InitWHSDK: ");
        WHSdk.initActivity(mactivity, new WHSdkCallback(){

            @Override
            public void callback(String msg) {
                Log.d(TAG, "CallBack: " + msg);
                // Reward show, load and close messages clear the completion flag before the check
                // below, so they are always forwarded unchanged.
                if(msg.equals("Reward$Close") || msg.equals("Reward$Show") || msg.equals("Reward$LoadComplete"))
                {
                    lastMsg = "";
                }
                // While a reward completion is pending, any other message is replaced by "1$1";
                // e.g. "Interstitial$Close" after a completion arrives as "1$1", not
                // "Interstitial$VideoComplete".
                if(lastMsg.equals("true"))
                {
                    msg = "1$1";
                }
                // This runs after the flag check, so "RewardSuccess" with lastMsg "" becomes
                // "Reward$VideoComplete" and sets the flag, but with lastMsg "true" it is
                // forwarded as "1$1".
                if(msg.equals("RewardSuccess"))
                {
                    msg = "Reward$VideoComplete";
                    lastMsg = "true";
                }
                if(msg.equals("Reward$VideoComplete"))
                {
                    lastMsg = "true";
                }
                if(msg.equals("Interstitial$Close"))
                {
                    msg = "Interstitial$VideoComplete";
                }
                UnityPlayer.UnitySendMessage("receiveObj","WHADCallBack", msg);
            }

        });
        setRateUsActive();
        setMoreAppsActive();
        // Sent right after initialization, through the same Unity method that exitGame later uses
        // for the SDK's exit mode.
        UnityPlayer.UnitySendMessage("receiveObj","exitGameMode", "sdkExit");

    }

    //隐私
    public void unityGetMsg()
    {
        // Pushes five values in a fixed order, each under its own Unity method name; the age is
        // always the literal "8".
        sendPrivacyTitleToUnity();
        sendPrivacyContentToUnity();
        sendUseClausesToUnity();
        sendPrivacyPolicyToUnity();
        sendAgeToUnity();
    }

    public static void sendPrivacyTitleToUnity()
    {
        UnityPlayer.UnitySendMessage("receiveObj","privacyTitle", WHSdk.getPrivacyTitle());
    }
    public static void sendPrivacyContentToUnity()
    {
        String content = WHSdk.getPlayGameAdvice();
        Log.d(TAG, "sendPrivacyContentToUnity: " + content);
        UnityPlayer.UnitySendMessage("receiveObj","PrivacyContent", content);
    }
    public static void sendUseClausesToUnity()
    {
        UnityPlayer.UnitySendMessage("receiveObj","UseClauses", WHSdk.getUseClauses());
    }
    public static void sendPrivacyPolicyToUnity()
    {
        UnityPlayer.UnitySendMessage("receiveObj","PrivacyPolicy", WHSdk.getPrivacyPolicy());
    }
    public static void sendAgeToUnity()
    {
        UnityPlayer.UnitySendMessage("receiveObj","age", "8");
    }

    /**
     * 评分，false为关闭
     */
    public void setRateUsActive()
    {
        UnityPlayer.UnitySendMessage("receiveObj","setRateUsActive","false");
    }

    /**
     * 更多游戏，false为关闭
     */
    public void setMoreAppsActive()
    {
        UnityPlayer.UnitySendMessage("receiveObj","setMoreAppsActive","true");
    }

    /**
     * Holds "true" after a reward video completes; showing any ad resets it to "".
     */
    String lastMsg = "";
    public void showInterstitialAd()
    {
        lastMsg = "";
        // Only the channel string "4399" gets an interstitial; every other channel is shown a
        // reward video, whose callbacks go through the same rewriting.
        if(WHSdk.getChannel().equals("4399"))
        {
            WHSdk.showInterstitialAd(mactivity);
        }
        else
        {
            WHSdk.showRewardVideoAd(mactivity);
        }
    }
    public void ShowRewardVideoAd()
    {
        lastMsg = "";
        WHSdk.showRewardVideoAd(mactivity);
    }

    /**
     * 是否退出游戏
     */
    public void exitGame()
    {
        Log.d(TAG, "exitGame: " + mactivity);
        WHSdk.exitGame(mactivity, new ExitGameCallBack(){

            @Override
            public void onExit(String msg) {
                Log.d(TAG, "onExit: " + msg);
            }

            @Override
            public void exitMode(String msg) {
                Log.d(TAG, "exitMode: " + msg);
                UnityPlayer.UnitySendMessage("receiveObj","exitGameMode", msg);
            }

        });
    }

    /**
     * 昵称提审
     */
    public void checkNameIsLegitimate(String name)
    {
        WHSdk.checkNameIsLegal(mactivity, name, new CheckNameCallBack(){
            @Override
            public void callBack(boolean isValid, String msg) {
                // Unity receives the negation: "true" means the SDK rejected the name, "false"
                // that it accepted it.
                boolean isInvalid = !isValid;
                Log.d(TAG, "checkNameIsLegitimate: " + isInvalid);
                UnityPlayer.UnitySendMessage("receiveObj","checkNameIsLegitimate", String.valueOf(isInvalid));
            }
        });
    }

    public void checkAppAndOpen_unity()
    {
        WHSdk.gotoAppStore(mactivity, new CheckAppCallBack(){

            @Override
            public void callBack(String msg) {
                Log.d(TAG, "checkAppAndOpen: " + msg);
                UnityPlayer.UnitySendMessage("receiveObj","checkAppAndOpen", msg);
            }

        });
    }

}
