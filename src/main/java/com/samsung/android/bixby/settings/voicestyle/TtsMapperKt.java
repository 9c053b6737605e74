/*
 * Converts a Tts provisioning entry into a VoiceStyleModel. Null category, deep link and image URL
 * become empty strings, and the status starts at NONE. The name and server profile pass through
 * unchanged.
 */
package com.samsung.android.bixby.settings.voicestyle;

import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;

public final class TtsMapperKt {
    public static VoiceStyleModel toVoiceStyleModel(Tts tts) {
        return new VoiceStyleModel(
                tts.getName(), //name
                tts.getServerProfile(), //profile
                tts.getCategory() == null ? "" : tts.getCategory(), //category
                tts.getDeepLink() == null ? "" : tts.getDeepLink(),
                tts.getImageUrl() == null ? "" : tts.getImageUrl(),
                VoiceStyleModel.Status2.NONE
        );
    }
}
