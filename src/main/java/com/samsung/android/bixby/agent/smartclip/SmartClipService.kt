/*
 * Gathers short text items from the screen for the focused app and hands them to a callback as map
 * keys. provideContext first checks the extraction permission, then checks the focused package
 * against the provisioned "casr" list, then fetches the smart clip repository and takes its first
 * plain_text meta tag. parseViewText and addCommaSeparatedItems split that text and keep only
 * items within the preference-based length limit. Every exit path calls the callback once, and
 * each failed check delivers an empty map.
 */
package com.samsung.android.bixby.agent.smartclip

import android.content.Context
import android.content.pm.PackageManager
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.agent.support.ContextExtensionsKt as SmartAssistPreferences
import com.samsung.android.content.smartclip.SemRemoteAppDataExtractionManager
import com.samsung.android.content.smartclip.SemSmartClipDataRepository
import java.util.function.Consumer

class SmartClipService(private val context: Context) : ContextualProvider {

    /**
     * Created once per service instance and reused for every provideContext call.
     */
    private val remoteManager = SemRemoteAppDataExtractionManager(context)

    companion object {
        private const val TAG = "SecSmartClipService"
    }

    /**
     * Logs the full encoded repository, then returns the value of the first plain_text meta tag,
     * or null when the repository has none.
     */
    private fun extractPlainText(repository: SemSmartClipDataRepository): String? {
        LogModule.SmartAssist.info(TAG, "getPlainTextFromScreenData rect SEP Api output : " + repository.encodeRepositoryToString())

        val metaTags = repository.getMetaTag("plain_text")
        val metaTagSize = metaTags.size()
        var plainText : String? = null

        if (metaTagSize > 0) {
            plainText = metaTags[0].value
            LogModule.SmartAssist.debug(TAG, "getPlainTextFromScreenData : $plainText")
        }

        return plainText
    }

    /**
     * Pieces are not trimmed, so "a, b" yields the keys "a" and " b"; a repeated piece collapses
     * into one key.
     */
    private fun addCommaSeparatedItems(text: String, response: MutableMap<String, String?>) {
        val viewTextLimit = getViewTextLimit(context)
        for (line in text.split(",")) {
            if (line.length <= viewTextLimit) {
                response[line] = null
            }
        }
    }

    /**
     * Re-read on every parse, so a changed preference applies to the next call; defaults to 20
     * when unset.
     */
    private fun getViewTextLimit(context: Context) : Int {
        return SmartAssistPreferences.getBixbyPreferences(context).getInt("key_view_text_limit", 20)
    }

    // Splits on the literal "\n" sequence, then on double spaces; items longer than the limit are skipped.
    private fun parseViewText(text: String, response: MutableMap<String, String?>) {
        val viewTextLimit = getViewTextLimit(context)
        for (rawLine in text.split("\\n")) {
            // Trims every character at or below the space code, including tabs and other control
            // characters.
            val line: String = rawLine.trim { it <= ' ' }

            // Splits only on double spaces, so single spaces stay inside an item, and four spaces
            // in a row produce an empty item.
            for (s in line.split("  ")) {
                LogModule.SmartAssist.info(TAG, "parseTextForViewData : $s length : ${s.length}")
                // A piece with a comma skips the length check here; the limit applies to each
                // comma part instead, so a 30-character "street name, city" can still yield two
                // keys.
                if (s.contains(",")) {
                    addCommaSeparatedItems(s, response)
                } else if (s.length <= viewTextLimit) {
                    // An empty item passes this check too and is stored as an empty key.
                    response[s] = null
                }
            }
        }
    }

    override fun provideContext(callback: Consumer<Map<String, String?>>) {
        if (context.checkSelfPermission("com.samsung.android.permission.EXTRACT_SMARTCLIP_DATA") != PackageManager.PERMISSION_GRANTED) {
            LogModule.SmartAssist.error(TAG, "processContextualInfo, EXTRACT_SMARTCLIP_DATA permission not available..")
            callback.accept(mapOf())
            return
        }
        val topPackage = VisiblePackageFinder.getFocusedPackageForMusicRecognition()
        LogModule.SmartAssist.info(TAG, "processContextualInfo, top app : $topPackage")
        val supportedPackages = ProvisionDataManager.getPackageNames("casr")
        // A missing provision list counts as unsupported, the same as a package absent from it.
        if (supportedPackages == null || !supportedPackages.contains(topPackage)) {
            LogModule.SmartAssist.error(TAG, "processContextualInfo, unsupported package, return..")
            callback.accept(mapOf())
            return
        }

        val repository = remoteManager.smartClipDataFromCurrentScreen
        if (repository == null) {
            LogModule.SmartAssist.error(TAG, "processContextualInfo, repository empty result..")
            callback.accept(mapOf())
            return
        }

        val plainText = extractPlainText(repository)
        if (plainText.isNullOrEmpty()) {
            LogModule.SmartAssist.error(TAG, "processContextualInfo, empty result..")
            callback.accept(mapOf())
            return
        }
        // Values are always null, and only the keys carry items; mutableMapOf keeps them in
        // first-seen order.
        val currentResponse = mutableMapOf<String, String?>()
        parseViewText(plainText, currentResponse)
        LogModule.SmartAssist.info(TAG, "processContextualInfo, mCurrentResponse : $currentResponse")
        callback.accept(currentResponse)
    }
}
