/*
 * Presenter contract: a view attaches, then later detaches.
 */
package com.samsung.android.bixby.onboarding.wear.ui.base

interface BasePresenter<V> {
    fun attachView(view: V)
    fun detachView()
}
