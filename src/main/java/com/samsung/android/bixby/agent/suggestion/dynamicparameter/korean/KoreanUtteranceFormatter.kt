package com.samsung.android.bixby.agent.suggestion.dynamicparameter.korean

/**
 * Picks the Korean particle that fits the word before it once a hint's parameters are filled in:
 * a pair written as "을(를)", "이(가)", "은(는)", "과(와)" or "(으)로" becomes the one form that
 * matches whether the preceding syllable ends in a consonant. Other text is left as it is.
 */
object KoreanUtteranceFormatter {
    private const val HANGUL_FIRST = 0xAC00
    private const val HANGUL_LAST = 0xD7A3
    private const val RIEUL = 8

    // consonant-final form, vowel-final form
    private val PAIRS = listOf(
        Triple("을(를)", "을", "를"),
        Triple("를(을)", "을", "를"),
        Triple("이(가)", "이", "가"),
        Triple("가(이)", "이", "가"),
        Triple("은(는)", "은", "는"),
        Triple("는(은)", "은", "는"),
        Triple("과(와)", "과", "와"),
        Triple("와(과)", "과", "와"),
        Triple("아(야)", "아", "야"),
        Triple("이(여)", "이여", "여")
    )

    fun format(utterance: String?): String? {
        if (utterance.isNullOrEmpty()) return utterance
        var text: String = utterance
        for ((marker, afterConsonant, afterVowel) in PAIRS) {
            text = replaceMarker(text, marker) { prev -> if (hasFinalConsonant(prev)) afterConsonant else afterVowel }
        }
        // "(으)로": no 으 after a vowel or after ㄹ
        return replaceMarker(text, "(으)로") { prev ->
            val jong = finalConsonant(prev)
            if (jong == 0 || jong == RIEUL) "로" else "으로"
        }
    }

    private fun replaceMarker(text: String, marker: String, pick: (Char?) -> String): String {
        var index = text.indexOf(marker)
        if (index < 0) return text
        val sb = StringBuilder()
        var start = 0
        while (index >= 0) {
            sb.append(text, start, index)
            val prev = lastLetter(sb)
            sb.append(pick(prev))
            start = index + marker.length
            index = text.indexOf(marker, start)
        }
        sb.append(text, start, text.length)
        return sb.toString()
    }

    private fun lastLetter(sb: CharSequence): Char? {
        for (i in sb.length - 1 downTo 0) {
            val c = sb[i]
            if (!c.isWhitespace() && c != '\'' && c != '"' && c != ')') return c
        }
        return null
    }

    private fun finalConsonant(c: Char?): Int {
        if (c == null || c.code < HANGUL_FIRST || c.code > HANGUL_LAST) return 0
        return (c.code - HANGUL_FIRST) % 28
    }

    private fun hasFinalConsonant(c: Char?): Boolean = finalConsonant(c) != 0
}
