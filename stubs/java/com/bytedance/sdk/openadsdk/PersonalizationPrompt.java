/* Stand-in for the ad SDK's personalisation prompt (com.bytedance.sdk.openadsdk.PersonalizationPrompt); carries nothing. */
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
