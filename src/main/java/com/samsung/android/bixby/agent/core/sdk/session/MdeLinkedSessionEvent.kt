/*
 * Field-free singleton SessionEvent; MdeUnLinkedSessionEvent is its unlinked counterpart.
 */
package com.samsung.android.bixby.agent.core.sdk.session

data object MdeLinkedSessionEvent : SessionEvent
