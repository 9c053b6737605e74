/*
 * Holds the constants a client needs to reach the content provider at authority
 * com.samsung.android.rubin.fence: its URI, the broadcast action for fence status changes, the
 * method names, the extra keys, and the result and status codes.
 */
package com.samsung.android.rubin.fence

import android.net.Uri

/**
 * Context Fence Public interface class
 */
class ContextFenceContract {

    object Authority {
        /**
         * Built from AUTHORITY below; this works despite the order because a const val is a
         * compile-time constant.
         */
        val uri = Uri.parse("content://$AUTHORITY")
        const val AUTHORITY = "com.samsung.android.rubin.fence"
    }

    object Intent {
        /**
         * Context Fence status listener
         */
        const val ACTION_CONTEXT_FENCE_STATUS_CHANGED: String =
                "com.samsung.android.rubin.fence.CONTEXT_FENCE_STATUS_CHANGED"
    }

    object Method {
        /**
         * Interface for method calling
         */
        const val METHOD_ADD_CONTEXT_FENCE = "add_context_fence"
        const val METHOD_REMOVE_CONTEXT_FENCE = "remove_context_fence"
        const val METHOD_GET_CONTEXT_FENCE_STATUS = "get_context_fence_status"
        const val METHOD_GET_REGISTERED_CONTEXT_FENCES = "get_registered_context_fences"
    }

    object Extra {
        const val EXTRA_KEY_REQUEST = "request"
        const val EXTRA_KEY_RESULT = "result"
        const val EXTRA_REGISTERED_CONTEXT_FENCES = "registered_context_fences"
        const val EXTRA_CONTEXT_FENCE_KEY = "context_fence_key"
        const val EXTRA_CONTEXT_FENCE_STATUS = "context_fence_status"
        const val EXTRA_CONTEXT_FENCE_EXPIRATION_TIME = "context_fence_expiration_time"
    }

    object Result {
        /**
         * Only 1 reports success; -1 and 2 to 9 are failure or rejection codes.
         */
        const val CONTEXT_FENCE_IS_NOT_WORKING = -1
        const val CONTEXT_FENCE_OPERATION_COMPLETED = 1
        const val CONTEXT_FENCE_OPERATION_FAILED = 2
        const val CONTEXT_FENCE_INVALID_ARGUMENT = 3
        const val CONTEXT_FENCE_NON_EXISTENT_KEY = 4
        const val CONTEXT_FENCE_TOO_FEW_CONDITIONS = 5
        const val CONTEXT_FENCE_TOO_MANY_CONDITIONS = 6
        const val CONTEXT_FENCE_TOO_MANY_CONTEXT_FENCES = 7
        const val CONTEXT_FENCE_ALREADY_USED_KEY = 8
        const val CONTEXT_FENCE_CONTAINS_UNSUPPORTED_CONDITIONS = 9
    }

    object Status {
        /**
         * OUT is 0 and IN is 1; STOP is -1, distinct from both.
         */
        const val CONTEXT_FENCE_OUT = 0
        const val CONTEXT_FENCE_IN = 1
        const val CONTEXT_FENCE_STOP = -1
    }
}
