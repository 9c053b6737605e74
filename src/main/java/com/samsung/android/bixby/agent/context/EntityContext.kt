/*
 * Holds optional lists of phone, email, url, datetime and address values. addContext fills one
 * list chosen by a type name, and hasContextValues reports whether at least one list holds an
 * entry.
 */
package com.samsung.android.bixby.agent.context

data class EntityContext(
    var phone: List<String>? = null,
    var email: List<String>? = null,
    var url: List<String>? = null,
    var datetime: List<String>? = null,
    var address: List<String>? = null
) {
    /**
     * An unknown type name changes nothing, and a second call for the same type replaces the
     * earlier list rather than appending to it.
     */
    fun addContext(type: String, value: List<String>) {
        when (type) {
            "url" -> url = value
            "email" -> email = value
            "phone" -> phone = value
            "address" -> address = value
            "datetime" -> datetime = value
        }
    }

    fun hasContextValues() = !(phone.isNullOrEmpty() &&
            email.isNullOrEmpty() &&
            url.isNullOrEmpty() &&
            datetime.isNullOrEmpty() &&
            address.isNullOrEmpty())
}
