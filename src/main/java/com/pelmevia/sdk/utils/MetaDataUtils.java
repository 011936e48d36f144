/*
 * Reads one application meta-data entry from the manifest as text.
 */
package com.pelmevia.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetaDataUtils {

    /**
     * 读取 application 下的 meta-data，没有时返回 null。纯数字的值在 Bundle 中是 Integer，这里也转成文本。
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            // Without GET_META_DATA, ApplicationInfo.metaData is not filled in.
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all.
            Object value = metaData == null ? null : metaData.get(key);
            // String.valueOf turns an Integer 105512345 into "105512345", which is the case the
            // tests cover.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to look up the package is treated like a missing key.
            return null;
        }
    }
}
