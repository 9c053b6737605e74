package com.samsung.android.bixby.agent.core.sdk.session

/**
 * This interface represents a generic event that occurs during the lifecycle of an assistant session.
 */
sealed interface SessionEvent
