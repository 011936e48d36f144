package com.pelmevia.sdk.callOtherApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多游戏：在已安装的应用商店中打开本应用的详情页
 */
public class CallAnotherApp {

    private static CallAnotherApp mInstance;
    /**
     * Package names in the order queryIntentActivities returns them; each GetAppList call refills
     * this list rather than adding to it.
     */
    private final List<String> mStorePackages = new ArrayList<>();

    public static synchronized CallAnotherApp getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CallAnotherApp();
        }
        return mInstance;
    }

    private static Intent marketIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    /**
     * 记下能打开本应用商店页的已安装应用
     */
    public void GetAppList(Activity activity) {
        // Clearing first keeps repeated scans from duplicating entries or keeping stores that have
        // since been removed.
        mStorePackages.clear();
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(marketIntent(activity), 0)) {
            mStorePackages.add(info.activityInfo.packageName);
        }
    }

    public void checkAppAndOpen(Activity activity, CheckAppCallBack checkAppCallBack) {
        if (mStorePackages.isEmpty()) {
            checkAppCallBack.callBack("filed&没有安装应用商店");
            return;
        }
        Intent intent = marketIntent(activity);
        // Restricts the intent to the first store found, so the system does not offer a choice
        // between stores.
        intent.setPackage(mStorePackages.get(0));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Reached only if startActivity returned normally; an exception from it skips the
        // callback.
        checkAppCallBack.callBack("success");
    }
}
