/*
 * Marker interface with no members, implemented by endpoint-detection settings such as Automatic.
 */
package com.samsung.android.bixby.agent.core.sdk.speech

interface SpeechEndpointDetection
