/*
 * Lists the StateObserver implementations on offer, here only V20StateObserver.
 */
@file:JvmName("StateObserverKt")

package com.samsung.android.rubin.sdk.module.state.observer

val stateObserverModules: List<Class<out StateObserver>> = listOf(V20StateObserver::class.java)
