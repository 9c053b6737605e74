/*
 * Field-free singleton SessionEvent, counterpart of MdeLinkedSessionEvent, with a name-based
 * toString.
 */
package com.samsung.android.bixby.agent.core.sdk.session

data object MdeUnLinkedSessionEvent : SessionEvent
