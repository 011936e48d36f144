/*
 * Result type of AdStrategy.onRequestPermissionsResult, with a single constant.
 */
package com.pelmevia.sdk.ad;

/**
 * 动态权限申请的结果
 */
public enum PermissionsCheck {
    NONE
}
