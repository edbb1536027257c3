/* Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent): no service, so the page mode has no effect. */
package com.umeng.analytics;

public class MobclickAgent {
    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO, MANUAL
    }
}
