package com.samsung.android.bixby.agent.core.sdk.session

/**
 * Background Bixby request is stopped
 */
data object BackgroundRequestStopped : SessionEvent
