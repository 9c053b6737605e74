/*
 * Common marker for cache messages that register an emitter.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

internal sealed interface RegisterEmitter : CacheMessage
