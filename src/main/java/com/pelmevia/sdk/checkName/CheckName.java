/*
 * Nickname check against a word list that is read once from the resources of the first Activity
 * passed in. The check rejects a name that is null or blank after trimming, then lowercases both
 * sides and tests each word as a substring, reporting the first hit. The callback always fires
 * exactly once, synchronously, before the method returns.
 */
package com.pelmevia.sdk.checkName;

import android.app.Activity;
import android.text.TextUtils;

import com.pelmevia.sdk.R;

import java.util.Locale;

/**
 * 昵称敏感词检测，词表是 string-array sensitive_words
 */
public class CheckName {

    private static CheckName mInstance;
    /**
     * Loaded once by the constructor; the singleton keeps it, so later changes to resources or
     * locale are not seen.
     */
    private final String[] mSensitiveWords;

    private CheckName(Activity activity) {
        mSensitiveWords = activity.getResources().getStringArray(R.array.sensitive_words);
    }

    public static synchronized CheckName getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new CheckName(activity);
        }
        return mInstance;
    }

    public void checkNameIsSensitiveWords(Activity activity, String name, CheckNameCallBack nameCallBack) {
        // Trimming is used only for this emptiness test, so " " is rejected here while " bob " is
        // checked as given.
        if (name == null || TextUtils.isEmpty(name.trim())) {
            nameCallBack.callBack(false, "昵称不能为空");
            return;
        }
        // Locale.ROOT keeps the case mapping independent of the device language, e.g. Turkish
        // dotted and dotless i.
        String lowerName = name.toLowerCase(Locale.ROOT);
        // The word order in the array decides which word the message names when several words
        // match; e.g. with "GM" in the list, "gm小明" matches it.
        for (String word : mSensitiveWords) {
            if (lowerName.contains(word.toLowerCase(Locale.ROOT))) {
                nameCallBack.callBack(false, "昵称含有敏感词：" + word);
                return;
            }
        }
        // On success the message is empty rather than null.
        nameCallBack.callBack(true, "");
    }
}
