/*
 * Register message that carries an emitter for quick command recipe lists; data-class equality
 * compares that emitter.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import io.reactivex.rxjava3.core.ObservableEmitter

import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2

internal data class RegisterQuickCommandRecipeEmitter(val emitter: ObservableEmitter<List<QuickCommandRecipeV2>>) : RegisterEmitter
