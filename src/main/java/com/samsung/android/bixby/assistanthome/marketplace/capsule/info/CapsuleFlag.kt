package com.samsung.android.bixby.assistanthome.marketplace.capsule.info

import androidx.databinding.ObservableField

/**
 * Marks shown items (a preference proposal the user answered) until the detail screen loads again.
 * The views bound to an item follow its flag.
 */
object FlagCache {
    private val flags = HashMap<Any, ObservableField<Boolean>>()

    @Synchronized
    fun get(item: Any): ObservableField<Boolean> = flags.getOrPut(item) { ObservableField(false) }

    @Synchronized
    fun clear() = flags.clear()
}

fun setFlag(item: Any?, flag: Boolean) {
    if (item != null) {
        FlagCache.get(item).set(flag)
    }
}

fun flagLiveData(item: Any?): ObservableField<Boolean>? = if (item == null) null else FlagCache.get(item)
