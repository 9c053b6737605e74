/*
 * Builds one DeviceContext and then keeps refreshing that same object instead of rebuilding it.
 * The first call to makeDeviceContextStructured creates the context, fills the slow-changing
 * fields once and caches it in currentDeviceContext. Later calls pass the cached object through
 * updateDeviceContext. getDeviceContext reads the cache and builds only when nothing is cached
 * yet, so it never refreshes an existing context.
 */
package com.samsung.android.bixby.agent.core.ext.context.device

import android.content.Context
import android.preference.PreferenceManager
import C0.HashCodeUtils
import com.samsung.phoebus.utils.Logger2
import yd.AppEnvironment
import yd.DeviceInfoProvider
import yd.DeviceIntKeyA
import yd.DeviceIntKeyB
import yd.DeviceTypeKey
import yd.NoOpTask
import yd.PhPausableRunnable
import yd.TestCaseClickListener
import java.util.concurrent.TimeUnit

/**
 * [DeviceContext] object를 만들어주는 구조를 가지고 있음.
 * 자주 변동되지 않는 Property는 생성 시점에만 채워넣고,
 * 변동이 심한 Property는 변동사항이 있을때만 업데이트 해줌.
 */
class DeviceContextManager(
    private val context: Context,
    private val deviceContextContainer: IDeviceContextContainer,
) {

    /**
     * Null until the first build; afterwards every caller receives this same instance, which
     * updates change in place.
     */
    private var currentDeviceContext: DeviceContext? = null

    private fun getDeviceInfoProvider(): DeviceInfoProvider = AppEnvironment.c()

    /**
     * Written only in createDeviceContext, so the ten-minute check measures time since the context
     * was created, not since the last timed refresh.
     */
    private var lastUpdateMillis = 0L

    private fun createDeviceContext(): DeviceContext {
        Logger2.x(TAG, "createDeviceContext")
        val enabledCapsuleInfo = getDeviceInfoProvider().q()
        val tempDeviceType = getDeviceInfoProvider().j(DeviceTypeKey.a)

        // Falls back to "mobile" when the provider returns null or an empty string.
        val deviceType = if (tempDeviceType.isNullOrEmpty()) "mobile" else tempDeviceType
        val newDeviceContext = DeviceContext(
            bixbyAppVersionCode = 50,
            type = deviceType,
            categoryName = enabledCapsuleInfo.a.orEmpty(),
            manufacturer = "android",
            os = enabledCapsuleInfo.b.orEmpty(),
            osVer = enabledCapsuleInfo.j.orEmpty(),
            model = enabledCapsuleInfo.h.orEmpty(),
            tokenForDeviceDispatch = PreferenceManager.getDefaultSharedPreferences(Os.AppContextProvider.t())
                .getString(TOKEN_FOR_DEVICE_DISPATCH_KEY, "")!!,
            featureLevel = getDeviceInfoProvider().j(TestCaseClickListener.a).orEmpty(),
            mcc = getDeviceInfoProvider().j(NoOpTask.a).orEmpty(),
            reverbValue = getDeviceInfoProvider().m(DeviceIntKeyA.a),
            reverbType = getDeviceInfoProvider().m(PhPausableRunnable.a),
            outdoorMode = getDeviceInfoProvider().m(DeviceIntKeyB.a),
        )
        newDeviceContext.updateJustAfterCreated(context, deviceContextContainer, getDeviceInfoProvider())
        // Stamped after updateJustAfterCreated, so the timed refresh is skipped for the next ten
        // minutes.
        lastUpdateMillis = System.currentTimeMillis()
        return newDeviceContext
    }

    private fun needToUpdateSomeFields(): Boolean {
        // Strictly greater: with lastUpdateMillis at 1,000,000, a call at 1,600,000 returns false
        // and a call at 1,600,001 returns true.
        return System.currentTimeMillis() - lastUpdateMillis > MINIMUM_UPDATE_PERIOD_IN_MILLIS
    }

    private fun updateDeviceContext(deviceContext: DeviceContext): DeviceContext {
        Logger2.x(TAG, "updateDeviceContext")
        if (needToUpdateSomeFields()) {
            deviceContext.updateAfterTimeOut(context, getDeviceInfoProvider())
        }
        // Media and existing-context fields are refreshed on every call, whatever the timer says.
        deviceContext.updateBackgroundMediaContext(context)
        deviceContext.updateExistContext(context, deviceContextContainer, getDeviceInfoProvider())
        return deviceContext
    }

    fun makeDeviceContextStructured(): DeviceContext {
        HashCodeUtils.A("makeDeviceContext : ", TAG, currentDeviceContext == null)
        return currentDeviceContext?.let { updateDeviceContext(it) } ?: createDeviceContext().also { currentDeviceContext = it }
    }

    fun getDeviceContext(): DeviceContext {
        return currentDeviceContext ?: makeDeviceContextStructured()
    }

    companion object {
        private const val TAG = "DeviceContextManager"
        private const val TOKEN_FOR_DEVICE_DISPATCH_KEY = "token_for_device_dispatch"
        /**
         * Ten minutes, which is 600,000 ms.
         */
        private val MINIMUM_UPDATE_PERIOD_IN_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }
}
