/*
 * Reads typed values out of an Android Bundle by key and fills plain objects from them by
 * reflection. parseBundle creates the target through its parameterless constructor. For each
 * declared field whose name is a bundle key, it calls Bundle.get with the field's type, which
 * picks the typed getter from that type's simple name. An optional mapper can override that type
 * and convert the value.
 */
package com.samsung.android.rubin.sdk.util

import android.os.Bundle
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.i
import java.lang.reflect.ParameterizedType

/**
 * Throws IllegalArgumentException when the key is absent, when the chosen type name has no getter
 * below, or when the getter yields null. An Int field arrives as class "int" and an Int? field as
 * "Integer", and both read through getInt.
 */
fun <T> Bundle.get(key: String, clazz: Class<T>, mapper: ContractMapperInterface<Any?, Any?>? = null): Any? {
    if (!keySet().contains(key)) {
        throw IllegalArgumentException("Not exist key : $key")
    }

    // The mapper's first generic type argument decides the stored type when it maps bundle values
    val typeArgument = (mapper?.javaClass?.genericInterfaces?.get(0) as? ParameterizedType)?.actualTypeArguments?.get(0)
    val getAsClassSimpleName = if (typeArgument != null && mapper?.isEnableToBundle == true) {
        (typeArgument as Class<*>).simpleName
    } else {
        clazz.simpleName
    }

    val getValue = when (getAsClassSimpleName) {
        "int", "Integer"     -> getInt(key)
        "long", "Long"       -> getLong(key)
        "boolean", "Boolean" -> getBoolean(key)
        "String"             -> getString(key)
        "float", "Float"     -> getFloat(key)
        "double", "Double"   -> getDouble(key)
        "ArrayList"          -> getStringArrayList(key)
        else                 -> throw IllegalArgumentException("Unsupported type : $getAsClassSimpleName")
    }

    // Bundle.getString and getStringArrayList return null for a stored null or a value of another
    // type, so this check rejects those; the primitive getters return a default instead and never
    // reach it.
    if (getValue == null) throw IllegalArgumentException("Not exist key : $key")
    else return if (mapper != null && mapper.isEnableToBundle) mapper.map(getValue) else getValue
}

/**
 * Builds an instance of [T] whose declared fields are filled from the bundle entries of the same name.
 */
inline fun <reified T> parseBundle(bundle: Bundle): T {
    val logger by RunestoneSdkSL.inject<RunestoneLogger>()
    val clazz = T::class.java
    logger.i("parseBundle : ${clazz.simpleName}")

    // Needs a constructor with no parameters, and declaredFields covers only fields declared on T
    // itself, not inherited ones; fields with no matching key keep their constructor values.
    val item = clazz.getDeclaredConstructor().newInstance()
    clazz.declaredFields.forEach { field ->
        if (bundle.containsKey(field.name)) {
            // Lets private fields be written; an unsupported field type makes Bundle.get throw,
            // which aborts the whole parse.
            field.isAccessible = true
            field.set(item, bundle.get(field.name, field.type))
        }
    }
    return item
}
