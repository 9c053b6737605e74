/*
 * Gives a named list type for RootView entries, usable anywhere an ArrayList of RootView is
 * expected.
 */
package com.samsung.android.bixby.agent.core.sdk.interactiveuserguide

import androidx.annotation.Keep

@Keep
class RootViewList : ArrayList<RootView>()
