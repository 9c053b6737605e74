package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import emitters.QuickCommandEmitter

/**
 * Same shape as RegisterQuickCommandEmitter, but a separate type so handlers can tell them apart.
 */
internal data class RegisterQuickCommandRecipeEmitter(val emitter: QuickCommandEmitter) : RegisterEmitter
