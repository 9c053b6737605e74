/*
 * Content provider that answers only the isNewsSupport call method. Its data operations do
 * nothing: query, insert and getType return null, and delete and update return 0. The call path
 * issues a config request and maps the reply with DeviceResponseMapper. It then returns a Bundle
 * holding one boolean under isNewsSupport.
 */
package com.samsung.android.bixby.agent.feature.briefing

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.samsung.android.bixby.companion.repository.memberrepository.device.DeviceResponseMapper

import config.ConfigRequestBuilder
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import provider.BaseConfigProvider

import org.json.JSONObject

class BriefingConfigProvider : BaseConfigProvider() {

    override fun onCreate(): Boolean = false

    /**
     * Returns the provider's own read permission as the permission required for calls.
     */
    override fun getCallPermission(): String? = readPermission

    override fun handleCall(extras: Bundle?, method: String?): Bundle? {
        if ("isNewsSupport" == method) {
            // The request result is cast to a nullable JSONObject and passed to Q, and the boolean
            // it returns is stored under the key isNewsSupport.
            return Bundle().also { bundle ->
                val isNewsSupport = com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.Q(
                    ConfigRequestBuilder(5).request(false).map(DeviceResponseMapper(false)).get() as JSONObject?
                )
                AppLogger.BriefingService.log(TAG, "Is News Support? $isNewsSupport")
                bundle.putBoolean("isNewsSupport", isNewsSupport)
            }
        }
        // Any other method name, including null, gets a null Bundle.
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        private const val TAG = "BriefingConfigProvider"
    }
}
