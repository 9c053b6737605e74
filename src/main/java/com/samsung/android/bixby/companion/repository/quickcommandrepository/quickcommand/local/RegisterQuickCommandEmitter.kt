package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import emitters.QuickCommandEmitter

/**
 * Register message wrapping a QuickCommandEmitter; equality follows the wrapped emitter.
 */
internal data class RegisterQuickCommandEmitter(val emitter: QuickCommandEmitter) : RegisterEmitter
