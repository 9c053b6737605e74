package com.samsung.android.bixby.onboarding.model.entity

/**
 * Wraps the integer representing the index of a VoiceStyle.
 */

class VoiceStyleIndex(val index: Int)
