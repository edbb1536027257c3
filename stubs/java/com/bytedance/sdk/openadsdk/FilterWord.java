/* Stand-in for the ad SDK's dislike reason (com.bytedance.sdk.openadsdk.FilterWord): a name and optional sub-reasons. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class FilterWord {
    private final String name;
    private final List<FilterWord> options;

    public FilterWord(String name, List<FilterWord> options) {
        this.name = name;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public boolean hasSecondOptions() {
        return options != null && !options.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return options;
    }
}
