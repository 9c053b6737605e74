package com.samsung.android.bixby.agent.core.sdk.session

/**
 * Background Bixby request is started
 */
data object BackgroundRequestStarted : SessionEvent
