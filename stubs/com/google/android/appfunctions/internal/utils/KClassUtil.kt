// Stand-in for the app-functions library's implementation finder, which Maven Central does not serve:
// the one member this app calls. It builds the class named after the interface with an "_Impl" suffix.
package com.google.android.appfunctions.internal.utils

public object KClassUtil {
    @JvmStatic
    public fun <T> findImpl(type: Class<T>): T {
        val impl = Class.forName(type.name + "_Impl", true, type.classLoader)
        return type.cast(impl.getDeclaredConstructor().newInstance())
    }
}
