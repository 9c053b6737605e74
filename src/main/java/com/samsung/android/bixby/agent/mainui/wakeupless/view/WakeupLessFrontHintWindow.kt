/*
 * Marker subclass; WakeupLessHintWindow checks for it to switch margin, window type and flags.
 */
package com.samsung.android.bixby.agent.mainui.wakeupless.view

import android.content.Context

class WakeupLessFrontHintWindow(context: Context) : WakeupLessHintWindow(context)
