package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import io.reactivex.rxjava3.core.ObservableEmitter

import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2

/**
 * Register message wrapping a quick command emitter; equality follows the wrapped emitter.
 */
internal data class RegisterQuickCommandEmitter(val emitter: ObservableEmitter<List<QuickCommandV2>>) : RegisterEmitter
