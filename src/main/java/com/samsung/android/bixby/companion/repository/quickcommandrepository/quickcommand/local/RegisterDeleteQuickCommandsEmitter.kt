package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import emitters.IdsEmitter

/**
 * Update message pairing a list of quick command ids with an IdsEmitter.
 */
internal data class RegisterDeleteQuickCommandsEmitter(
    val ids: List<String>,
    val emitter: IdsEmitter
) : UpdateQuickCommand
