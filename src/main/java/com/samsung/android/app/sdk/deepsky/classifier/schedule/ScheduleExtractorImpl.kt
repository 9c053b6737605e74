/*
 * Turns free text into a Schedule. It wraps the text in a JSON-LD request, sends it through the
 * DeepSky suggestion request for the SMART_CAPTURE capability, and parses the first returned item
 * whose structured data marks a create-event fulfilment. extractSchedule builds the request and
 * sends it. The nested StructuredDataParser checks each item's fulfilment id, then maps the event
 * object's fields onto Schedule. The language comes from the request or, when absent, from a
 * detector built on demand. A missing service, response or matching item yields null.
 */
package com.samsung.android.app.sdk.deepsky.classifier.schedule

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson
import com.samsung.android.app.sdk.deepsky.DeepSky
import com.samsung.android.app.sdk.deepsky.classifier.language.LanguageDetector
import com.samsung.android.app.sdk.deepsky.textextraction.logger.LibLogger
import com.samsung.android.app.sdk.deepsky.suggestion.CapabilityEnum

import org.json.JSONObject

internal class ScheduleExtractorImpl(
    private val context: Context,
    private val languageDetector: () -> LanguageDetector
) : ScheduleExtractor {
    override fun extractSchedule(request: ScheduleExtractor.Request) : Schedule? {
        LibLogger.i(TAG, "extractSchedule, ${request.text.hashCode()}, language: ${request.language}")

        // Blank or whitespace-only text throws IllegalStateException before any service call.
        check(request.text.trim().isNotEmpty()) { "request.text is empty" }

        // Gson turns the text into a quoted, escaped JSON string literal, so quotes or newlines in
        // it keep the template valid; that is why it is inserted below without surrounding quotes.
        val text = Gson().toJson(request.text)
        val packageName = context.packageName
        // The detector factory is invoked only when no language was supplied, with "en" passed as
        // the fallback argument.
        val languageCode = request.language ?: languageDetector().detectLanguage(request.text.trim(), "en")
            .also { LibLogger.i(TAG, "extractSchedule, langDetected: $it") }

        // JSON-LD document describing the calling app, the language and the text to extract from
        val extractableText = """
        {
          "@graph":[
            {
              "@id":"http://gi.samsung.com/internal#SystemMetadata",
              "http://gi.samsung.com/internal#callingPackageName":"$packageName",
              "http://gi.samsung.com/internal#textClassifierSolution":"$DEFAULT_ENGINE",
              "http://schema.org/inLanguage":"$languageCode"
            },
            {
              "@id":"_:b0",
              "@type":"http://gi.samsung.com/internal#ExtractableText",
              "http://schema.org/text":$text
            }
          ],
          "@context":{
            "xsd":"http://www.w3.org/2001/XMLSchema#"
          }
        }
        """.trimIndent()

        // The whole JSON-LD document travels as one string under the "knowledge" key.
        val requestData = Bundle().apply { putString(JSON_LD_KEY, extractableText) }
        val suggestionRequest = DeepSky.with(context).suggestionRequest
        // This is null when DeepSky offers no suggestion request, and the method then returns
        // null.
        val response = suggestionRequest?.requestSuggestion(CapabilityEnum.SMART_CAPTURE, requestData)

        return response?.let {
            // Items without structured data are skipped, and find stops at the first create-event
            // match, so any later matches are ignored.
            val calendarEvent = it.suggestionItem.items
                .filter { data -> data.structuredData != null }
                .find { data ->
                    val structuredData = data.structuredData!!
                    StructuredDataParser(structuredData).isCreateEventFulfill()
                }

            if (calendarEvent == null) {
                null
            } else {
                // parse can still return null if the matched item has no object node.
                StructuredDataParser(calendarEvent.structuredData!!).parse()
                    .also { result -> LibLogger.i(TAG, "extractSchedule, return a schedule. ${result != null}") }
            }
        }
    }

    /**
     * Reads one structured-data object, and every accessor catches exceptions, returning null or
     * false instead of throwing.
     */
    class StructuredDataParser(private val root: JSONObject) {
        fun isCreateEventFulfill() : Boolean =
            runCatching {
                (root["http://gi.samsung.com/device#fulfill"] as? JSONObject)
                    ?.get("@id")
                    ?.equals("http://gi.samsung.com/device#sec.actions.intent.CREATE_EVENT")
            }.getOrNull() ?: false

        fun parse() : Schedule? = runCatching {
            // The object node is required: without it the !! throws, runCatching catches it, and
            // the whole Schedule becomes null, while other fields merely become null.
            val objNode = getObject(root, "http://schema.org/object")!!
            // Flags compare with "true" ignoring case, so "TRUE" counts and a missing value gives
            // false; location is null when it is absent or its name is empty.
            Schedule(
                title = getPropertyTextValue(objNode, "http://schema.org/name"),
                startTime = getObjPropertyTextValue(objNode, "http://schema.org/startDate"),
                endTime = getObjPropertyTextValue(objNode, "http://schema.org/endDate"),
                eventLocation = getObject(objNode, "http://schema.org/location")
                    ?.let { getPropertyTextValue(it, "http://schema.org/name") }
                    ?.takeIf(String::isNotEmpty),
                isAllDay = "true".equals(getObjPropertyTextValue(objNode, "http://gi.samsung.com/content#allDay"), true),
                isUntilFlag = "true".equals(getObjPropertyTextValue(objNode, "http://gi.samsung.com/internal#isUntilFlag"), true),
                isRelative = "true".equals(getObjPropertyTextValue(objNode, "http://gi.samsung.com/internal#isRelative"), true),
                cyclicTime = getPropertyTextValue(objNode, "http://gi.samsung.com/internal#cyclicTime")
            )
        }.getOrNull()

        /**
         * This returns null when the key is missing or its value is not a JSONObject, because the
         * failed cast is caught.
         */
        private fun getObject(obj: JSONObject, property: String) : JSONObject? =
            runCatching {
                obj[property] as JSONObject
            }.getOrNull()

        private fun getPropertyTextValue(obj: JSONObject, property: String) : String? =
            runCatching {
                obj[property] as String
            }.getOrNull()

        private fun getObjPropertyTextValue(obj: JSONObject, property: String) : String? =
            runCatching {
                (obj[property] as JSONObject)["@value"] as String
            }.getOrNull()
    }

    companion object {
        private const val TAG = "ScheduleExtractorImpl"

        /**
         * This is sent as the classifier-solution value in the metadata node.
         */
        private const val DEFAULT_ENGINE = "default"
        private const val JSON_LD_KEY = "knowledge"
    }
}
