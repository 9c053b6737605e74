/*
 * Field-less SessionEvent; unlike data objects, each instance is distinct under equals.
 */
package com.samsung.android.bixby.agent.core.sdk.session

class ServerSessionStarted : SessionEvent
