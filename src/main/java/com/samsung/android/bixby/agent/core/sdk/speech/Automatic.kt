/*
 * Holds automatic endpoint-detection settings; the one-argument constructor fills epdDuration with
 * 600.
 */
package com.samsung.android.bixby.agent.core.sdk.speech

data class Automatic(val maxNoneSpeechDuration: Int?, val epdDuration: Int?): SpeechEndpointDetection {
    constructor(maxNoneSpeechDuration: Int?): this(maxNoneSpeechDuration = maxNoneSpeechDuration,
        epdDuration = 600)
}
