/*
 * Offers entry points to the Runestone app: checking that its package is installed and enabled,
 * reading its version name, and opening its settings screens through an implicit intent that
 * carries a targetPage extra. It also swaps the logger or unregisters a receiver through
 * RunestoneSdkSL, using the Context registered there.
 */
package com.samsung.android.rubin.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.samsung.android.rubin.sdk.common.DefaultSDKLogger
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.RunestoneVersion
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL

object RunestoneSDK {
    private const val RUNESTONE_PACKAGE = "com.samsung.android.rubin.app"

    /**
     * The flags value replaces the intent's flags only when it is non-null. Starting from a
     * non-Activity context generally needs FLAG_ACTIVITY_NEW_TASK here, and startActivity throws
     * if no activity handles the action.
     */
    private fun moveToRunestonePage(ctx: Context, targetPage: Int, flags: Int?) {
        val intent = Intent().apply {
            action = "com.samsung.android.rubin.CS_SETTINGS"
            putExtra("targetPage", targetPage)
            flags?.let {
                this.flags = it
            }
        }

        ctx.startActivity(intent)
    }

    fun getRunestoneVersion(ctx: Context) = RunestoneVersion(ctx).appVersion

    fun isRunestonePackageAvailable(ctx: Context): Boolean =
        try {
            // An unknown package throws IllegalArgumentException, which gives false; any disabled
            // state also gives false.
            val pkgSettings = ctx.packageManager.getApplicationEnabledSetting(RUNESTONE_PACKAGE)
            pkgSettings == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
                pkgSettings == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } catch (e: IllegalArgumentException) {
            false
        }

    fun moveToAppsPage(ctx: Context, flags: Int? = null) {
        moveToRunestonePage(ctx, 2, flags)
    }

    fun moveToMainPage(ctx: Context, flags: Int? = null) {
        moveToRunestonePage(ctx, 1, flags)
    }

    fun moveToSiPage(ctx: Context, flags: Int? = null) {
        moveToRunestonePage(ctx, 4, flags)
    }

    /**
     * set custom logger
     * If not set , set [DefaultSDKLogger]
     */
    fun setLogger(logger: RunestoneLogger = DefaultSDKLogger()) {
        RunestoneSdkSL setLogger logger
    }

    /**
     * unregister broadcast receiver from the Context registered in [RunestoneSdkSL]
     */
    fun unregisterBroadcastReceiver(receiver: BroadcastReceiver) {
        RunestoneSdkSL.get<Context>().unregisterReceiver(receiver)
    }
}
