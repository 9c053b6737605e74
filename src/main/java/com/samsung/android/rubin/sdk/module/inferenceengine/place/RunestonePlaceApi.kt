/*
 * Exposes place-inference queries and event-receiver registration by forwarding each call to one
 * of two backing modules picked when the object is built. Construction first puts the application
 * context into the service locator, then fills each module field with a reflectively created
 * instance of the newest candidate class whose declared version does not exceed the installed
 * Runestone version, or null when none fits. Every public method goes through callModule, which
 * logs the call, runs the lambda on the module and turns a missing module or a thrown exception
 * into ApiResult.ERROR with a CommonCode. Event queries and the place-event receiver use
 * placeEventModule; pattern, mapping, Wi-Fi, car and area queries use placePatternModule.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.place

import com.samsung.android.rubin.sdk.common.RunestoneLogger
import android.content.BroadcastReceiver
import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
import com.samsung.android.rubin.sdk.common.UNKNOWN_VERSION
import com.samsung.android.rubin.sdk.common.getRunestoneVersion
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.common.servicelocator.i
import com.samsung.android.rubin.sdk.common.servicelocator.inject
import com.samsung.android.rubin.sdk.module.fence.AppVersionProvider
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.inferenceengine.place.event.PlaceEventModule
import com.samsung.android.rubin.sdk.module.inferenceengine.place.event.getPlaceEventModules
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.AnalyzedPlace
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.AnalyzedWifi
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.Car
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.CountryEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.CountryMappingInfo
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.CurrentPlaceEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.DailyLivingArea
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.DailyLivingAreaEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.PlaceCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.ReferencePlace
import com.samsung.android.rubin.sdk.module.inferenceengine.place.pattern.PlacePatternModule
import com.samsung.android.rubin.sdk.module.inferenceengine.place.pattern.placePatternModules

/**
 * The facade of Runestone place API module service. You can get [getPlaceEvents], [getDailyLivingAreaEvents]
 * and [getCountryEvents] from the place event module and [getReferencePlaces],
 * [getAnalyzedPlaces], [getDailyLivingAreas]
 * and [getAllCountryMappingInfo] from the place pattern module.
 */
class RunestonePlaceApi(ctx: Context) : SupportedModule {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this must stay
     * above the module fields, whose initializers call injectContext() while building the modules.
     */
    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext
    }

    /**
     * The delegate yields a provider function rather than a Context, so each injectContext() call
     * resolves the context at that moment.
     */
    private val injectContext: () -> Context by inject()

    /**
     * The safe cast leaves this null if no candidate passes the version filter, the class has no
     * public constructor, or the instance is not a PlaceEventModule; callModule then reports
     * resultNotSupportedRunestoneVersion.
     */
    private val placeEventModule: PlaceEventModule? = newestInstance(getPlaceEventModules(), injectContext()) as? PlaceEventModule
    private val placePatternModule: PlacePatternModule? = newestInstance(placePatternModules, injectContext()) as? PlacePatternModule

    /**
     * Only modules that were actually created are listed, so the list is empty when neither module
     * could be built.
     */
    override val modules: List<Any> by lazy {
        listOfNotNull(placeEventModule, placePatternModule)
    }

    // Inline so that the stack trace is taken in the calling API method.
    private inline val calledModuleName: String?
        get() = Thread.currentThread().stackTrace.map { it.toString() }
            .find { Regex("""\.Runestone.+Api\.""").containsMatchIn(it) }
            ?.let {
                // Greedy matching first tries the last "Api." in a frame such as
                // "x.RunestonePlaceApi.getPlaceEvents(RunestonePlaceApi.kt:113)", which is
                // followed by "kt"; [^kt] rejects that, so the group becomes
                // "getPlaceEvents(RunestonePlaceApi.kt:113)". A file name preceded by "(" never
                // matches the leading dot. The result is null when no frame matches.
                Regex("""\.Runestone.+Api\.([^kt].+)""").find(it)?.groupValues?.get(1)
            }

    /**
     * Single wrapper for every public call, so all API methods share the same logging and error
     * mapping.
     */
    private inline fun <M : Any, T> callModule(module: M?, call: M.() -> ApiResult<T, CommonCode>): ApiResult<T, CommonCode> {
        val code = CommonCode
        return try {
            // The result stays null only when the module is null, because the call lambda always
            // returns a non-null ApiResult.
            var result: ApiResult<T, CommonCode>? = null
            if (module != null) {
                // The module class name and the calling API method name are logged before the
                // module is invoked.
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : " + module::class.simpleName + " -> " + calledModuleName)
                result = module.call()
            }
            // A null module means no compatible class was found for the installed version, so this
            // is reported as unsupported rather than as a generic error.
            result ?: ApiResult.ERROR(code.resultNotSupportedRunestoneVersion)
        } catch (ex: SecurityException) {
            // The SecurityException and ApiResultNotAvailableException clauses must stay ahead of
            // the generic Exception clause, or they would never run and would lose their specific
            // codes.
            ApiResult.ERROR(code.resultNotAllowedPackage)
        } catch (ex: ApiResultNotAvailableException) {
            // The exception message is logged, but the caller only gets resultNotDefinedError.
            GeneralPreferenceResultCode.logger.e(ex.message + "Api result not available, ")
            ApiResult.ERROR(code.resultNotDefinedError)
        } catch (ex: Exception) {
            // Any other failure is logged with its full stack trace and mapped to the same
            // undefined-error code.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(ex.stackTraceToString())
            ApiResult.ERROR(code.resultNotDefinedError)
        }
    }

    // *************** private_api *********************
    private fun newestInstance(classes: Iterable<Class<*>>, context: Context): Any? {
        // The installed Runestone version name, read through the context, caps which module
        // classes may be used.
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(context))
        // Each candidate class is paired with its declared version, falling back to
        // UNKNOWN_VERSION when it declares none.
        return classes.map {
            RunestoneModule(
                it,
                it.getRunestoneVersion() ?: UNKNOWN_VERSION
            )
        }.filter { it.version <= appVersion }
            .fold(null) { acc: RunestoneModule? , module: RunestoneModule ->
                when {
                    // The first surviving candidate seeds the fold, and an empty filtered list
                    // leaves it null, so no instance is created.
                    acc == null -> module
                    // Strict comparison keeps the earlier class on equal versions; for example,
                    // with candidates 1.0, 2.0 and 3.0 and installed 2.5, the filter drops 3.0 and
                    // the fold returns 2.0.
                    acc.version < module.version -> module
                    else -> acc
                }
            }?.clazz?.let { clazz ->
                clazz.constructors.firstOrNull()?.newInstance()
            }
    }
    // *************** private_api end *********************

    /**
     * Get available place events.
     * @return List<[CurrentPlaceEvent]> list of place events
     */
    fun getPlaceEvents(): ApiResult<List<CurrentPlaceEvent>, CommonCode> {
        // Inside the lambda the module is the innermost receiver, so the unqualified call goes to
        // the module's method rather than recursing into this class's same-named method.
        return callModule(placeEventModule) {
            getPlaceEvents()
        }
    }

    /**
     * The from value is passed to the module unchanged; only the module decides how it limits the
     * events.
     */
    fun getPlaceEvents(from: Long): ApiResult<List<CurrentPlaceEvent>, CommonCode> {
        return callModule(placeEventModule) {
            getPlaceEvents(from)
        }
    }

    /**
     * Get available daily living area events.
     * @return List<[DailyLivingAreaEvent]> list of daily living area events
     */
    fun getDailyLivingAreaEvents(): ApiResult<List<DailyLivingAreaEvent>, CommonCode> {
        return callModule(placeEventModule) {
            getDailyLivingAreaEvents()
        }
    }

    /**
     * Same forwarding as the no-argument overload, with from passed to the module unchanged.
     */
    fun getDailyLivingAreaEvents(from: Long): ApiResult<List<DailyLivingAreaEvent>, CommonCode> {
        return callModule(placeEventModule) {
            getDailyLivingAreaEvents(from)
        }
    }

    /**
     * Get available country events.
     * @return List<[CountryEvent]> list of country events
     */
    fun getCountryEvents(): ApiResult<List<CountryEvent>, CommonCode> {
        return callModule(placeEventModule) {
            getCountryEvents()
        }
    }

    /**
     * Same forwarding as the no-argument overload, with from passed to the module unchanged.
     */
    fun getCountryEvents(from: Long): ApiResult<List<CountryEvent>, CommonCode> {
        return callModule(placeEventModule) {
            getCountryEvents(from)
        }
    }

    /**
     * Get the latest CurrentPlaceEvent
     */
    fun getLastPlaceEvent(): ApiResult<CurrentPlaceEvent?, CommonCode> {
        // A success may still carry null, because the type parameter is nullable.
        return callModule(placeEventModule) {
            getLastPlaceEvent()
        }
    }

    /**
     * Get the latest DailyLivingAreaEvent
     */
    fun getLastDailyLivingAreaEvent(): ApiResult<DailyLivingAreaEvent?, CommonCode> {
        return callModule(placeEventModule) {
            getLastDailyLivingAreaEvent()
        }
    }

    /**
     * Get the latest CountryEvent
     */
    fun getLastCountryEvent(): ApiResult<CountryEvent?, CommonCode> {
        return callModule(placeEventModule) {
            getLastCountryEvent()
        }
    }

    /**
     * Get all country mapping info.
     * @return List<[CountryMappingInfo]> list of country mapping info
     */
    fun getAllCountryMappingInfo(): ApiResult<List<CountryMappingInfo>, CommonCode> {
        return callModule(placePatternModule) {
            getAllCountryMappingInfo()
        }
    }

    /**
     * Looks up by placeId on the pattern module; a success may carry null.
     */
    fun getCountryMappingInfo(placeId: Long): ApiResult<CountryMappingInfo?, CommonCode> {
        return callModule(placePatternModule) {
            getCountryMappingInfo(placeId)
        }
    }

    /**
     * The same lookup keyed by category instead of placeId; a success may carry null.
     */
    fun getCountryMappingInfo(placeCategory: PlaceCategory): ApiResult<CountryMappingInfo?, CommonCode> {
        return callModule(placePatternModule) {
            getCountryMappingInfo(placeCategory)
        }
    }

    /**
     * Get reference places.
     * @return List<[ReferencePlace]> list of place records
     */
    fun getReferencePlaces(): ApiResult<List<ReferencePlace>, CommonCode> {
        return callModule(placePatternModule) {
            getReferencePlaces()
        }
    }

    /**
     * Get reference places of a category.
     * @param placeCategory [[PlaceCategory]]
     * @return List<[ReferencePlace]> list of place records filtered by placeCategory
     */
    fun getReferencePlace(placeCategory: PlaceCategory): ApiResult<List<ReferencePlace>, CommonCode> {
        // Returns a list, not one item, even though the method name is singular.
        return callModule(placePatternModule) {
            getReferencePlace(placeCategory)
        }
    }

    /**
     * Get AnalyzedPlace records.
     * @return List<[AnalyzedPlace]> list of place records
     */
    fun getAnalyzedPlaces(): ApiResult<List<AnalyzedPlace>, CommonCode> {
        return callModule(placePatternModule) {
            getAnalyzedPlaces()
        }
    }

    /**
     * The explicit this makes it plain that the module's overload is called, not this class's.
     */
    fun getAnalyzedPlaces(placeCategory: PlaceCategory): ApiResult<List<AnalyzedPlace>, CommonCode> {
        return callModule(placePatternModule) {
            this.getAnalyzedPlaces(placeCategory)
        }
    }

    /**
     * Get all available AnalyzedWifi records.
     * @return List<[AnalyzedWifi]> list of all available AnalyzedWifi records
     */
    fun getAllAnalyzedWifi(): ApiResult<List<AnalyzedWifi>, CommonCode> {
        return callModule(placePatternModule) {
            getAllAnalyzedWifi()
        }
    }

    /**
     * placeId is forwarded unchanged to the pattern module.
     */
    fun getAllAnalyzedWifiForPlace(placeId: Long): ApiResult<List<AnalyzedWifi>, CommonCode> {
        return callModule(placePatternModule) {
            getAllAnalyzedWifiForPlace(placeId)
        }
    }

    /**
     * Get available cars.
     * @return List<[Car]> list of car records
     */
    fun getAnalyzedCars(): ApiResult<List<Car>, CommonCode> {
        return callModule(placePatternModule) {
            getAnalyzedCars()
        }
    }

    /**
     * Get DailyLivingArea records.
     * @return List<[DailyLivingArea]> list of daily living area records
     */
    fun getDailyLivingAreas(): ApiResult<List<DailyLivingArea>, CommonCode> {
        return callModule(placePatternModule) {
            getDailyLivingAreas()
        }
    }

    /**
     * Register a receiver for place events
     * @param onReceivedListener [[OnRunestoneEventReceiver]]
     */
    fun registerPlaceEventReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> {
        // The caller's listener is wrapped in a no-argument lambda for the module. The
        // BroadcastReceiver comes back inside the ApiResult, and a missing module yields an error
        // and no receiver.
        return callModule(placeEventModule) {
            registerListener { onReceivedListener.onReceived() }
        }
    }

    /**
     * Register a receiver for place pattern events
     * @param onReceivedListener [[OnRunestoneEventReceiver]]
     */
    fun registerPlacePatternReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> {
        // Same adaptation as the place-event registration, but the receiver is registered on the
        // pattern module, so it hears pattern changes instead.
        return callModule(placePatternModule) {
            registerListener { onReceivedListener.onReceived() }
        }
    }
}
