/*
 * A single-method contract that turns a Request into a Schedule or null; a Request can only be
 * made through its Builder, because the constructor is private.
 */
package com.samsung.android.app.sdk.deepsky.classifier.schedule

fun interface ScheduleExtractor {
    fun extractSchedule(request: Request) : Schedule?

    class Request private constructor(internal val text: String, internal val language: String?) {
        class Builder {
            private var text: String? = null
            private var language: String? = null

            fun setText(text: String) = apply { this.text = text }
            fun setLanguage(language: String?) = apply { this.language = language }
            /**
             * Throws IllegalStateException if setText was never called, while language may stay
             * null.
             */
            fun build(): Request = Request(checkNotNull(text), language)
        }
    }
}
