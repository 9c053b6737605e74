package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * Update message pairing a list of quick command ids with the emitter of the delete call.
 */
internal data class RegisterDeleteQuickCommandsEmitter(
    val ids: List<String>,
    val emitter: CompletableEmitter
) : UpdateQuickCommand
