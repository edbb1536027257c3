/* Stand-in for the ad SDK's constants (com.bytedance.sdk.openadsdk.TTAdConstant). */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
