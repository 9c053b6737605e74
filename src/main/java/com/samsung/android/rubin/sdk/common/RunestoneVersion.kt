package com.samsung.android.rubin.sdk.common

import android.content.Context
import android.content.pm.PackageManager

import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.d

class RunestoneVersion(ctx: Context) {
    companion object {
        const val RUNESTONE_PACKAGE = "com.samsung.android.rubin.app"
        const val NOT_INSTALLED = "0.0.0.0"
    }

    private val logger by RunestoneSdkSL.inject<RunestoneLogger>()

    val appVersion: String by lazy {
        var appVersion = NOT_INSTALLED
        try {
            // Flags 0 requests no extra package details; only versionName is read.
            val pkgInfo = ctx.applicationContext.packageManager.getPackageInfo(RUNESTONE_PACKAGE, 0)
            pkgInfo.versionName?.let {
                appVersion = it
            }
        } catch (ex: Exception) {
            if (ex is PackageManager.NameNotFoundException) {
                logger.d("Runestone package not found!!")
            } else {
                logger.d("Undefined exception caught!!")
            }
        }
        appVersion
    }
}
