// Stand-in for the service locator of the maker's Runestone (rubin) SDK, which no registry serves:
// only the members this app calls. Modules put their Context and RunestoneLogger in moduleMap.
package com.samsung.android.rubin.sdk.common.servicelocator

import com.samsung.android.rubin.sdk.common.DefaultSDKLogger
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object RunestoneSdkSL {
    val moduleMap: MutableMap<Class<*>, Any> = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>().apply {
        put(RunestoneLogger::class.java, DefaultSDKLogger())
    }

    inline fun <reified T> get(): T = resolve(typeOf<T>()) as T

    /** A lazy lookup; for a provider type such as `() -> Context` it yields a provider that looks up on each call. */
    inline fun <reified T> inject(): Lazy<T> = lazy { get<T>() }

    /** Replaces the logger every module reads. */
    infix fun setLogger(logger: RunestoneLogger) {
        moduleMap[RunestoneLogger::class.java] = logger
    }

    fun resolve(type: KType): Any {
        val cls = type.classifier as? KClass<*> ?: throw NotRegisteredException("$type is not registered")
        if (cls == Function0::class) {
            val inner = type.arguments.firstOrNull()?.type ?: throw NotRegisteredException("$type is not registered")
            return { resolve(inner) }
        }
        return moduleMap[cls.java] ?: throw NotRegisteredException("${cls.java.name} is not registered")
    }
}

/** The same lookup as [RunestoneSdkSL.inject]. */
inline fun <reified T> inject(): Lazy<T> = RunestoneSdkSL.inject<T>()
