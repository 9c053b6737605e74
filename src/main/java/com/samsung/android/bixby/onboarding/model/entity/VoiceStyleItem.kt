/*
 * Pairs a voice style with the action to run when clicked.
 */
package com.samsung.android.bixby.onboarding.model.entity

class VoiceStyleItem(val voiceStyle: AppVoiceStyle, val onClickAction: () -> Unit)
