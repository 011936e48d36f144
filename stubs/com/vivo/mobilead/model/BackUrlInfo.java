// Stand-in for the vivo ad SDK's back link of an ad.
package com.vivo.mobilead.model;

public class BackUrlInfo {

    /**
     * Keeps neither argument.
     */
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
