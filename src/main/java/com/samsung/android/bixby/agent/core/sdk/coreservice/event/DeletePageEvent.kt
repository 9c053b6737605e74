/*
 * Wraps a DeletePage message as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.DeletePage
import ud.BixbyEnvironment

class DeletePageEvent(
    /**
     * Delete action for a page.
     */
    val deletePage: DeletePage,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns deletePage itself, so base-type handlers and the debug toString see the page delete
     * message.
     */
    override val payload: MessageLite
        get() = deletePage
}
