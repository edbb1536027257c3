/* Stand-in for the ad SDK's dislike info (com.bytedance.sdk.openadsdk.DislikeInfo): reasons and prompt. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;
    private final PersonalizationPrompt prompt;

    public DislikeInfo(List<FilterWord> filterWords, PersonalizationPrompt prompt) {
        this.filterWords = filterWords;
        this.prompt = prompt;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return prompt;
    }
}
