/*
 * Exposes context-fence operations (add, query status, remove, list registered fences) by
 * delegating each call to a module picked to match the installed Runestone version. Construction
 * registers the application Context in the shared RunestoneSdkSL map. The property initializers
 * then read that Context back to get the installed version name and pick one addition, one removal
 * and one information implementation. Each public method passes its module, which may be null, to
 * withCheckRunestonePrecondition along with FenceResultCode, and that helper produces the
 * ApiResult.
 */
package com.samsung.android.rubin.sdk.module.fence

import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
import com.samsung.android.rubin.sdk.common.UNKNOWN_VERSION
import com.samsung.android.rubin.sdk.common.getRunestoneVersion
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.module.fence.addition.ContextFenceAddition
import com.samsung.android.rubin.sdk.module.fence.addition.additionModules
import com.samsung.android.rubin.sdk.module.fence.information.ContextFenceInformation
import com.samsung.android.rubin.sdk.module.fence.information.informationModules
import com.samsung.android.rubin.fence.ContextFenceRequest
import com.samsung.android.rubin.sdk.module.fence.model.ContextFenceStatus
import com.samsung.android.rubin.sdk.module.fence.removal.ContextFenceRemoval
import com.samsung.android.rubin.sdk.module.fence.removal.removalModules
import com.samsung.android.rubin.sdk.util.withCheckRunestonePrecondition

/**
 * RunestoneFenceApi wraps ContextFenceAddition, ContextFenceRemoval, ContextFenceInformation
 */
class RunestoneFenceApi(ctx: Context) : SupportedModule {
    /**
     * This block must stay above the module properties, because Kotlin runs initializers in
     * declaration order and those properties read the Context this block stores.
     */
    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lazy value is a lambda, not a Context, so each call reads the shared map again and
     * returns whatever Context is registered there at that moment.
     */
    private val injectContext: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // A missing entry or one that is not a Context makes the cast throw, and that is
                // rethrown as NotRegisteredException with an empty message if the original had
                // none.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    // Each module is the newest implementation whose version does not exceed the installed Runestone version
    private val additionModule: ContextFenceAddition? = additionModules.let { modules ->
        val installedVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // A module with no declared version is paired with UNKNOWN_VERSION. If there are three
        // candidates, one below, one equal to and one above the installed version, the first two
        // pass the filter and the equal one wins. If none pass, the result is null. It is also
        // null if the created instance is not a ContextFenceAddition.
        modules.map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= installedVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? ContextFenceAddition
    }
    /**
     * Same selection as for addition, with its own read of the installed version.
     */
    private val removalModule: ContextFenceRemoval? = removalModules.let { modules ->
        val installedVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        modules.map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= installedVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? ContextFenceRemoval
    }
    /**
     * Same selection again; both getContextFenceStatus and getRegisteredContextFenceList depend on
     * this single instance.
     */
    private val informationModule: ContextFenceInformation? = informationModules.let { modules ->
        val installedVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        modules.map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= installedVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? ContextFenceInformation
    }

    override val modules: List<Any> by lazy {
        // Null modules are dropped, so the list holds zero to three entries, in addition, removal,
        // information order.
        listOfNotNull(
            additionModule,
            removalModule,
            informationModule
        )
    }

    /**
     * Returns [addContextFence]'s result.
     *
     * See [ContextFenceAddition.addContextFence]
     */
    fun addContextFence(request: ContextFenceRequest): ApiResult<Unit, FenceResultCode> =
        withCheckRunestonePrecondition(additionModule, FenceResultCode) { it.addContextFence(request) }

    /**
     * Returns [getContextFenceStatus]'s result.
     *
     * See [ContextFenceInformation.getContextFenceStatus]
     */
    fun getContextFenceStatus(key: String): ApiResult<ContextFenceStatus, FenceResultCode> =
        withCheckRunestonePrecondition(informationModule, FenceResultCode) { it.getContextFenceStatus(key) }

    /**
     * Returns [removeContextFence]'s result.
     *
     * See [ContextFenceRemoval.removeContextFence]
     */
    fun removeContextFence(key: String): ApiResult<Unit, FenceResultCode> =
        withCheckRunestonePrecondition(removalModule, FenceResultCode) { it.removeContextFence(key) }

    /**
     * Returns [getRegisteredContextFenceList]'s result.
     *
     * See [ContextFenceInformation.getRegisteredContextFences]
     */
    fun getRegisteredContextFenceList(): ApiResult<List<String>, FenceResultCode> =
        withCheckRunestonePrecondition(informationModule, FenceResultCode) { it.getRegisteredContextFences() }
}
