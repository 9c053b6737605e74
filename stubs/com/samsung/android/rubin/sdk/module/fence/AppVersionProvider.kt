// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.fence

import android.content.Context
import com.samsung.android.rubin.sdk.common.RunestoneVersion

object AppVersionProvider {
    /** Version name of the installed Runestone app, or RunestoneVersion.NOT_INSTALLED. */
    fun getRunestoneVersionName(context: Context): String = RunestoneVersion(context).appVersion
}
