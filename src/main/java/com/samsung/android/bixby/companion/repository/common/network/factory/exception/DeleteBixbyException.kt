/*
 * Represents server errors carrying either of two 403 result codes, and acts as both matcher and
 * factory. isMatch tests a code, create builds an instance holding a code and detail, and
 * createHandler yields a publisher that passes this exception to its subscriber.
 */
package com.samsung.android.bixby.companion.repository.common.network.factory.exception

import com.samsung.android.bixby.bridge.LogBridge as Logger
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

open class DeleteBixbyException : BaseException {
    constructor() : super()

    constructor(code: String?, detail: String?) : super(code, detail)

    private val errorCodes: List<String>
        get() = listOf("API.BXB_1015.403", "API.BXB_1014.403")

    /**
     * Only the code is compared; the detail is ignored.
     */
    override fun isMatch(code: String?, detail: String?): Boolean {
        return errorCodes.contains(code)
    }

    override fun createHandler(): Publisher<Any> {
        Logger.debug(TAG, "createHandler()")
        return Publisher { emitter -> handleError(emitter) }
    }

    private fun handleError(emitter: Subscriber<in Any>) {
        emitter.onError(this)
        emitter.onComplete()
    }

    override fun create(code: String?, detail: String?): BaseException {
        Logger.debug(TAG, "create()")
        return DeleteBixbyException(code, detail)
    }

    companion object {
        private const val TAG = "DeleteBixbyException"
    }
}
