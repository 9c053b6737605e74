/*
 * Turns a number string into spaced single characters for speech, dropping all but digits, '+',
 * '*' and '#'; "+1#" gives "+ 1 #".
 */
package com.samsung.android.app.sdk.deepsky.barcode.parser.common

internal object ParserUtil {

    fun getTtsOneDigitNumber(number: String): String = buildString {
        number.withIndex().forEach {
            if ((it.value in '0'..'9') || it.value == '+' || it.value == '*' || it.value == '#') {
                append(it.value)
                if (it.index < number.length - 1) append(' ')
            } }
    }
}
