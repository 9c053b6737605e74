/*
 * Answers both menu queries by calling a settings recommendation content provider method with a
 * type argument, then filling a SettingsMenu from the returned Bundle by reflection over its
 * fields. The two public methods differ only in the type string passed to queryMenus, and both
 * turn a null result into ApiResultNotAvailableException. The Context and logger come from
 * RunestoneSdkSL property delegates.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.settings

import android.content.Context
import androidx.core.os.bundleOf
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.model.SettingsMenu
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.contract.SettingsRecommendationUris

@RequireRunestone(version = "3.0")
internal class V30SettingsModule : SettingsModule {
    private val ctx by RunestoneSdkSL.inject<Context>()
    private val logger by RunestoneSdkSL.inject<RunestoneLogger>()

    /**
     * Returns null when the provider gives back no Bundle or when a mandatory field fails to
     * parse.
     */
    private fun queryMenus(type: String): SettingsMenu? {
        val args = bundleOf("type" to type)
        val result = ctx.contentResolver.call(
            SettingsRecommendationUris.settingUri,
            "getSettingsRecommendation",
            null,
            args
        )
        // Fills the menu's fields from the bundle using their contract keys
        return result?.let { bundle ->
            val fields = SettingsMenu::class.java.declaredFields
            // Starts from the defaults (UNKNOWN and an empty list); each field with a contract key
            // is then overwritten in place.
            val menu = SettingsMenu::class.java.getConstructor().newInstance()
            for (field in fields) {
                field.isAccessible = true
                val contractKey = field.getAnnotation(ContractKey::class.java)
                val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                    ?.getConstructor()?.newInstance() as ContractMapperInterface?
                contractKey ?: continue
                try {
                    val key = contractKey.key ?: continue
                    field.set(menu, bundle.get(key, field.type, mapper))
                } catch (e: IllegalArgumentException) {
                    logger.e("Bundle parsing error : " + e.message + " for " + field.name)
                    if (contractKey.isMandatory) {
                        // Discards the whole menu rather than returning a partly filled one.
                        return@let null
                    }
                }
            }
            menu
        }
    }

    /**
     * Queries with type global and never returns a failure result, because a missing menu throws
     * instead.
     */
    override fun getGlobalMenus(): ApiResult<SettingsMenu, CommonCode> {
        val menus = queryMenus("global")
        return menus?.let {
            ApiResult.SUCCESS(it, CommonCode)
        } ?: throw ApiResultNotAvailableException("getGlobalMenus")
    }

    /**
     * Same flow as getGlobalMenus, but with type personal.
     */
    override fun getPersonalMenus(): ApiResult<SettingsMenu, CommonCode> {
        val menus = queryMenus("personal")
        return menus?.let {
            ApiResult.SUCCESS(it, CommonCode)
        } ?: throw ApiResultNotAvailableException("getPersonalMenus")
    }
}
