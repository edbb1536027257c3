/* Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent): no service, remembers the page mode. */
package com.umeng.analytics;

public class MobclickAgent {
    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public enum PageMode {
        AUTO, MANUAL
    }
}
