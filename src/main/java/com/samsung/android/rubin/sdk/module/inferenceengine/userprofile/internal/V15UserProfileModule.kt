/*
 * Implements UserProfileModule by querying a content provider through URIs built from period type
 * and category, then turning each cursor row into a UserProfile by reflection. The getUserProfiles
 * overloads and getAllUserProfiles only choose a URI and hand it to query. query owns the cursor,
 * reads the fields tagged with ContractKey and can convert them with a ContractMapper. Context and
 * logger are looked up in RunestoneSdkSL's module map on each use, so that map must be filled
 * before any call. registerListener does not touch the queries; it subscribes to provider-change
 * broadcasts for the same data.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.PatternMatcher
import android.text.TextUtils
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.model.PeriodType
import com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.model.UserProfile
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.UserProfileUris

@RequireRunestone(version = "1.5")
internal class V15UserProfileModule : UserProfileModule {

    // Providers resolved lazily from the service locator's module map
    private val contextProvider: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // The lazy only caches this lambda, so each call repeats the map lookup. A missing or
            // wrongly typed entry makes the cast fail, and that failure is rethrown as
            // NotRegisteredException, with an empty message if the cause had none.
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    /**
     * Same pattern as the context provider: the logger is looked up on each call, and a failure
     * surfaces as NotRegisteredException.
     */
    private val loggerProvider: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun getUserProfiles(periodType: PeriodType): ApiResult<List<UserProfile>, CommonCode> {
        // No period type is special-cased here: the enum name, including ALL or UNKNOWN_TYPE,
        // becomes the path segment after PERIOD_TYPE_URI.
        return query(
            Uri.withAppendedPath(
                UserProfileUris.PERIOD_TYPE_URI,
                periodType.name
            )
        )
    }

    @Throws(NoSuchMethodException::class)
    override fun getUserProfiles(category: String): ApiResult<List<UserProfile>, CommonCode> {
        // The category is appended unchecked; unlike the two-argument overload, an empty category
        // is not mapped to CONTENT_URI.
        return query(
            Uri.withAppendedPath(
                UserProfileUris.CATEGORY_URI,
                category
            )
        )
    }

    @Throws(NoSuchMethodException::class)
    override fun getUserProfiles(
        periodType: PeriodType,
        category: String
    ): ApiResult<List<UserProfile>, CommonCode> {
        // UNKNOWN_TYPE is rejected before any provider access.
        if (periodType == PeriodType.UNKNOWN_TYPE)
            return ApiResult.ERROR(code = CommonCode.resultNotDefinedError)

        // URI choice: ALL with an empty category gives CONTENT_URI, and ALL with category C gives
        // CATEGORY_URI/C. Another type P with an empty category gives PERIOD_TYPE_URI/P, and P
        // with C gives PERIOD_CATEGORY_URI/P/C.
        val uri = if (periodType == PeriodType.ALL) {
            if (TextUtils.isEmpty(category)) UserProfileUris.CONTENT_URI
            else Uri.withAppendedPath(
                UserProfileUris.CATEGORY_URI,
                category
            )
        } else {
            if (TextUtils.isEmpty(category)) {
                Uri.withAppendedPath(
                    UserProfileUris.PERIOD_TYPE_URI,
                    periodType.name
                )
            } else {
                // withAppendedPath does not encode its segment, so this slash splits period and
                // category into two path segments.
                Uri.withAppendedPath(
                    UserProfileUris.PERIOD_CATEGORY_URI,
                    "${periodType.name}/$category"
                )
            }
        }
        return query(uri)
    }

    @Throws(NoSuchMethodException::class)
    private fun query(uri: Uri): ApiResult<List<UserProfile>, CommonCode> {
        // All columns are requested with no selection or sort order, so the URI alone does the
        // filtering.
        val cursor = contextProvider.contentResolver.query(uri, null, null, null, null)
        val logger = loggerProvider()
        val result = mutableListOf<UserProfile>()
        // The field list and the no-arg constructor are fetched once per query. getConstructor
        // throws NoSuchMethodException if UserProfile has no public no-arg constructor, and this
        // happens before any row is read.
        val fields = UserProfile::class.java.declaredFields
        val constructor = UserProfile::class.java.getConstructor()
        // A null cursor, or one for which isAvailable is false, gives SUCCESS with an empty list,
        // not an error.
        if (cursor != null) {
            // use closes the cursor on every exit, including the early ERROR returns from inside
            // the loop.
            cursor.use {
                if (cursor.isAvailable()) {
                    logger.d("Cursor count: ${cursor.count}")
                    // The current row is parsed before moveToNext is first called.
                    do {
                        try {
                            val userProfileInfo = constructor.newInstance()
                            fields.forEach { field ->
                                field.isAccessible = true
                                with(field) {
                                    // Fields without ContractKey are skipped. When a
                                    // ContractMapper is present, it is created anew for each field
                                    // of each row through its no-arg constructor.
                                    val contractKey = getAnnotation(ContractKey::class.java)
                                    val mapperClass = getAnnotation(ContractMapper::class.java)?.value
                                    val mapper =
                                        mapperClass?.java?.getConstructor()?.newInstance() as ContractMapperInterface<Any?, Any?>?
                                    try {
                                        contractKey?.key?.let { key ->
                                            cursor.get(key, type, mapper)?.let {
                                                field.set(userProfileInfo, it)
                                            }
                                        }
                                    } catch (ex: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${ex.message} for $name")
                                        // Because forEach is inline, this return exits query
                                        // itself, not just the lambda. Optional fields only log
                                        // the error and keep their default.
                                        if (contractKey?.isMandatory == true) return ApiResult.ERROR(
                                            code = CommonCode.resultNotDefinedError
                                        )
                                    }
                                }
                            }
                            result.add(userProfileInfo)
                        } catch (ex: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $ex")
                            ex.printStackTrace()
                            return ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
                        }
                    } while (cursor.moveToNext())
                }
            }
        }

        return ApiResult.SUCCESS(
            data = result,
            targetCode = CommonCode
        )
    }

    @Throws(NoSuchMethodException::class)
    override fun getAllUserProfiles(): ApiResult<List<UserProfile>, CommonCode> {
        return query(UserProfileUris.CONTENT_URI)
    }

    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val broadcastReceiver = RunestoneBroadcastReceiver(onReceived)
        // PROVIDER_CHANGED intents match only when the scheme, the authority and the path all
        // match.
        val filter = IntentFilter("android.intent.action.PROVIDER_CHANGED").also {
            it.addDataScheme("content")
            it.addDataAuthority("com.samsung.android.rubin.userprofile", null)
        }
        // In a simple glob, '.' matches any character and '*' repeats the one before it, so any
        // path starting with /user_profile matches.
        filter.addDataPath("/user_profile.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        // The receiver stays registered until the caller unregisters the returned instance; this
        // class never unregisters it.
        contextProvider().registerReceiver(broadcastReceiver, filter)
        return ApiResult.SUCCESS(
            data = broadcastReceiver,
            targetCode = CommonCode
        )
    }
}
