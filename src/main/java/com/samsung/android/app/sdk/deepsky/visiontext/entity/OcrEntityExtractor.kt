/*
 * Flattens an OCR result into one text string in which each character keeps its word, line, corner
 * polygon and shared word metadata. It then runs the platform TextClassifier link generation over
 * that string and maps the kept links back onto the image. SequenceBuilder walks blocks, lines,
 * words and characters in order, adding a space between words, one line feed between lines and two
 * between blocks. Link start and end offsets are used directly as indexes into the Character list.
 * extractEntity tags word metadata with link types, filters the links, and for each kept link
 * derives a rect, a polygon, an underline, a label written back into the OCR words, and a score.
 */
package com.samsung.android.app.sdk.deepsky.visiontext.entity

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextLinks
import com.samsung.android.app.sdk.deepsky.textextraction.logger.LibLogger
import com.samsung.android.app.sdk.deepsky.visiontext.ocrwrapper.OcrResult
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

class OcrEntityExtractor(private val context: Context) {

    /**
     * Pairs the joined text with its per-position Character list; the methods below index data
     * with link offsets taken from text.
     */
    data class CharacterSequence(
        val text: String,
        val data: List<Character>,
    ) {
        /**
         * Records the first entity type of each link of the seven listed types on every word the
         * link touches. Spacer characters have null metaData and drop out, and toSet dedupes the
         * characters of one word. Because all characters of a word share one WordMetaData, a word
         * touched by a date link and a phone link ends with two ids. An out-of-range link fails
         * inside runCatching and is skipped without affecting the other links.
         */
        fun addEntityTypeIdToMetaData(textLinks: TextLinks) {
            textLinks.links
                .filter { it.entityCount > 0 }
                .filter {
                    val type = it.getEntity(0)
                    type in setOf(PHONE_E164, ADDRESS, URL, DATE, EMAIL, PHONE, DATETIME)
                }
                .forEach { link ->
                    kotlin.runCatching {
                        val type = link.getEntity(0)
                        val words = data
                            .subList(link.start, link.end)
                            .mapNotNull { it.metaData }
                            .toSet()

                        words.forEach { it.addEntityTypeId(type) }
                    }
                }
        }

        /**
         * Compares the LineInfo of the first and last characters in the range. An empty range
         * makes first() throw, which gives false. A range whose first character is a spacer also
         * gives false, because spacers have a null line.
         */
        fun isStartEndInSameLine(start: Int, end: Int): Boolean {
            return kotlin.runCatching {
                val entityWords = data.subList(start, end)
                val startWord = entityWords.first()
                val endWord = entityWords.last()

                startWord.line != null && startWord.line == endWord.line
            }.getOrDefault(false)
        }

        /**
         * True only if every word touched by the range carries exactly one type id. An empty range
         * yields an empty set, so all() returns true. A word tagged by two links of different
         * types makes both links fail here; exceptions are logged and give false.
         */
        fun isSingleEntityEachWord(start: Int, end: Int): Boolean {
            return kotlin.runCatching {
                val words = data.subList(start, end).mapNotNull { it.metaData }.toSet()
                words.all { it.isSingleEntity() }
            }.getOrElse {
                LibLogger.e(TAG, "isSingleEntityEachWord", it)
                false
            }
        }
    }

    /**
     * One position of the flattened text; spacer characters made by SequenceBuilder have no word,
     * poly, line or metaData.
     */
    data class Character(
        val charText: String, // "\n" means line feed
        val word: OcrResult.WordInfo? = null,
        private val tag: String = "",
        val poly: List<Point>? = null,
        val line: OcrResult.LineInfo? = null,
        val metaData: WordMetaData? = null,
    ) {
        /**
         * The poly corners are read by index: 0 left-top, 1 right-top, 2 right-bottom, 3
         * left-bottom. A short list throws, which runCatching turns into null.
         */
        private fun getLeftTopPointOrNull(): Point? {
            return kotlin.runCatching {
                poly?.get(0)
            }.getOrNull()
        }

        private fun getRightTopPointOrNull(): Point? {
            return kotlin.runCatching {
                poly?.get(1)
            }.getOrNull()
        }

        fun getRightBottomPointOrNull(): Point? {
            return kotlin.runCatching {
                poly?.get(2)
            }.getOrNull()
        }

        fun getLeftBottomPointOrNull(): Point? {
            return kotlin.runCatching {
                poly?.get(3)
            }.getOrNull()
        }

        /**
         * Builds the axis-aligned box around all four corners, e.g. (10,5), (20,6), (21,15),
         * (9,14) give Rect(9, 5, 21, 15). Any missing corner returns null from getRect itself,
         * including for spacers and the empty list from polyToList.
         */
        fun getRect(): Rect? {
            return kotlin.runCatching {
                val leftTop = getLeftTopPointOrNull() ?: return null
                val rightTop = getRightTopPointOrNull() ?: return null
                val rightBottom = getRightBottomPointOrNull() ?: return null
                val leftBottom = getLeftBottomPointOrNull() ?: return null

                Rect(
                    min(leftTop.x, leftBottom.x),
                    min(leftTop.y, rightTop.y),
                    max(rightTop.x, rightBottom.x),
                    max(leftBottom.y, rightBottom.y),
                )
            }.getOrNull()
        }
    }

    /**
     * One instance per OCR word, shared by all of its characters; text is only used as a hash and
     * length in the debug log.
     */
    class WordMetaData(
        private val text: String,
    ) {
        private val entityTypeIds = mutableSetOf<String>()

        fun addEntityTypeId(entityTypeId: String) {
            entityTypeIds.add(entityTypeId)
            // More than one id means the word later fails isSingleEntity.
            if (entityTypeIds.size > 1) {
                LibLogger.d(TAG, "addEntityTypeId, types: ${entityTypeIds.joinToString(",")}," +
                        " text hash: ${text.hashCode()}, len: ${text.length}")
            }
        }

        fun isSingleEntity(): Boolean {
            return entityTypeIds.size == 1
        }
    }

    class SequenceBuilder {
        /**
         * Adds the line's words, then a line feed unless this is the last line of its block.
         */
        private fun buildLine(line: OcrResult.LineInfo, isLast: Boolean, list: MutableList<Character>) {
            val maxIndex = line.wordInfo.lastIndex
            line.wordInfo.forEachIndexed { index, wordInfo ->
                buildWord(wordInfo, index == maxIndex, list, line)
            }
            if (!isLast) {
                list.add(Character(CHARACTER_LINE_FEED, tag = "whitespace line"))
            }
        }

        /**
         * A fresh WordMetaData per word is what lets isSingleEntityEachWord judge words rather
         * than characters. Characters with a null string are skipped, and a space follows every
         * word except the line's last.
         */
        private fun buildWord(word: OcrResult.WordInfo, isLast: Boolean, list: MutableList<Character>, line: OcrResult.LineInfo) {
            val metaData = WordMetaData(word.string)

            word.charInfo.forEach {
                it.string?.let { charString ->
                    list.add(Character(charString, word, "", polyToList(it), line, metaData))
                }
            }
            if (!isLast) {
                list.add(Character(CHARACTER_WHITESPACE, tag = "whitespace word"))
            }
        }

        /**
         * A null poly becomes an empty list, so getRect and the corner getters later return null
         * for that character.
         */
        private fun polyToList(char: OcrResult.CharInfo): List<Point> {
            return char.poly?.toList() ?: listOf()
        }

        /**
         * Example: blocks with the lines "A B" and "C", where the first is not last, give "A
         * B\n\nC".
         */
        fun buildBlock(blockInfo: OcrResult.BlockInfo, isLast: Boolean, seq: MutableList<Character>) {
            val maxIndex = blockInfo.lineInfo.lastIndex
            blockInfo.lineInfo.forEachIndexed { index, info -> buildLine(info, index == maxIndex, seq) }
            if (!isLast) {
                // A block break is a blank line: two line feeds
                val character = Character(CHARACTER_LINE_FEED, tag = "whitespace block")
                seq.add(character)
                seq.add(character)
            }
        }
    }

    /**
     * Returns an empty item list, keeping the result id, when the API level is below Q, there are
     * no blocks, the text is only spacers, or no links are found.
     */
    fun extractEntity(
        ocrResult: OcrResult,
        entityTypes: List<EntityType>,
        validRect: Rect?,
    ): EntityExtractionResult {
        // The id combines the OCR result's hash code with the requested types' string form.
        val resultId = "SSS|${ocrResult.hashCode()}|${entityTypes.joinToString(",")}"
        val defaultResult = EntityExtractionResult(resultId, emptyList(), "")

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return defaultResult
        }

        if (ocrResult.blockInfoList.isEmpty()) {
            return defaultResult
        }

        val characterSequence = toCharacterSequence(ocrResult)
        // Text made only of spaces and line feeds, e.g. when every character string is null, has
        // nothing to classify.
        if (characterSequence.text.trim().isEmpty()) {
            return defaultResult
        }

        // URL and address links are always requested so that entities inside them can be dropped
        val types = entityTypes.map { it.typeId }.toMutableSet()
        // The types added here do not become items unless the caller requested them, because
        // containsEntityType checks only entityTypes.
        types.add(URL)
        types.add(ADDRESS)

        val textClassifierRequest = TextLinks.Request.Builder(characterSequence.text)
            .setEntityConfig(TextClassifier.EntityConfig.Builder().setIncludedTypes(types).build())
            .setExtras(Bundle().apply { putString("text_source_type_id", "image") })
            .build()

        val manager = context.getSystemService(TextClassificationManager::class.java)
        val textClassifier = manager.textClassifier
        // The returned link offsets index both characterSequence.text and characterSequence.data.
        val links = textClassifier.generateLinks(textClassifierRequest)

        if (links.links.isEmpty()) {
            // The language tag is read from the result extras and defaults to an empty string when
            // absent.
            val languageTag = links.extras.getString("languageTags", "")
            LibLogger.i(TAG, "extractEntity, links empty case. languageTag: $languageTag")
            return defaultResult.copy(languageTag = languageTag)
        }

        // Must run before the filter chain, since isSingleEntityEachWord reads the type ids
        // recorded here.
        characterSequence.addEntityTypeIdToMetaData(links)

        val urlTypeLinks = links.links
            .filter { it.entityCount > 0 }
            .filter { it.getEntity(0) == URL }
        val addressTypeLinks = links.links
            .filter { it.entityCount > 0 }
            .filter { it.getEntity(0) == ADDRESS }

        // Labels are written into the caller's OCR word objects, so stale labels are cleared to -1
        // before new ones are assigned.
        resetWordLabel(ocrResult)

        // A label is taken only after rect, poly and underline all succeed, so emitted items are
        // numbered 0, 1, 2 with no gaps.
        val labelGenerator = AtomicInteger(0)
        val entityScoreGenerator = EntityScoreGenerator()
        // Example: a phone number inside a URL link is dropped, as is a date that spans two OCR
        // lines.
        val items = links.links
            .asSequence()
            .filter { it.entityCount > 0 }
            .filter { containsEntityType(it, entityTypes) }
            .filter { !containsInEntity(it, urlTypeLinks, URL) }
            .filter { !containsInEntity(it, addressTypeLinks, ADDRESS) }
            .filter { characterSequence.isStartEndInSameLine(it.start, it.end) }
            .filter { characterSequence.isSingleEntityEachWord(it.start, it.end) }
            .mapNotNull { link: TextLinks.TextLink ->
                val type = link.getEntity(0)
                val coreType = EntityType.toEntityType(type)
                val text = characterSequence.text.substring(link.start ,link.end)
                val rect = findRectOrNull(characterSequence, link.start, link.end) ?: return@mapNotNull null
                val poly = findPolyOrNull(characterSequence, link.start, link.end) ?: return@mapNotNull null
                val underLine = toUnderLineOrNull(characterSequence, link.start, link.end) ?: return@mapNotNull null
                val label = labelGenerator.getAndIncrement()
                // Every word in the link's range gets this label, tying OCR words to the item with
                // the same label.
                assignLabelToWordInfo(characterSequence, link.start, link.end, label)
                val score = entityScoreGenerator.measureEntityScore(text, coreType, rect, validRect)
                EntityItem(coreType, text, rect, poly, underLine, label, score)
            }.toList()

        val languageTag = links.extras.getString("languageTags", "")
        LibLogger.i(TAG, "extractEntity, links.size: ${links.links.size}" +
                " items.size: ${items.size}, languageTag: $languageTag")

        return EntityExtractionResult(resultId, items, languageTag)
    }

    // True if another link of the given type covers this link's range
    private fun containsInEntity(
        link: TextLinks.TextLink,
        urlTypeLinks: List<TextLinks.TextLink>,
        type: String,
    ): Boolean {
        // Bounds are inclusive, so an address link covering 10..40 contains a date link covering
        // 15..25. Another link of the same type with an identical range also counts as covering.
        // Comparing by inequality keeps a URL or address link from being dropped for containing
        // itself.
        return urlTypeLinks
            .asSequence()
            .filter { it != link }
            .filter { it.entityCount > 0 }
            .filter { it.getEntity(0) == type }
            .filter { it.start <= link.start && link.end <= it.end }
            .count() > 0
    }

    /**
     * Unlike the other checks, this one looks at every entity type of the link, not just the
     * first.
     */
    private fun containsEntityType(link: TextLinks.TextLink, entityTypes: List<EntityType>): Boolean {
        if (link.entityCount < 1) {
            return false
        }
        val requestedEntityTypes = entityTypes.map { it.typeId }.toSet()
        val foundEntityTypes = (0 until link.entityCount).map { link.getEntity(it) }.toSet()
        return foundEntityTypes.intersect(requestedEntityTypes).isNotEmpty()
    }

    internal fun toCharacterSequence(ocrResult: OcrResult): CharacterSequence {
        val characters = mutableListOf<Character>()
        val builder = SequenceBuilder()

        // Only the final block is marked last, so the text has no trailing separators.
        ocrResult.blockInfoList.forEachIndexed { index, blockInfo ->
            builder.buildBlock(blockInfo, index == ocrResult.blockInfoList.lastIndex, characters)
        }

        val textSequence = characters.joinToString("") { it.charText }

        return CharacterSequence(textSequence, characters)
    }

    /**
     * Takes the left corners of the first character and the right corners of the last one. A
     * polygon with fewer than four points throws inside List.sum; this is caught, logged and
     * returns null.
     */
    private fun findPolyOrNull(seq: CharacterSequence, start: Int, end: Int): List<Point>? {
        try {
            val lineInfoList = seq.data.subList(start, end)
            val firstLine = lineInfoList.first()
            val lastLine = lineInfoList.last()

            val startPointList = firstLine.poly ?: return null
            val endPointList = lastLine.poly ?: return null

            return startPointList.sum(endPointList)
        } catch (e: Throwable) {
            LibLogger.e(TAG, "findPolyOrNull", e)
            return null
        }
    }

    /**
     * Unions the boxes of the first and last characters, e.g. (9,5,21,15) and (40,6,50,16) give
     * (9,5,50,16). Characters between them are not examined.
     */
    private fun findRectOrNull(seq: CharacterSequence, start: Int, end: Int): Rect? {
        kotlin.runCatching {
            val lineInfoList = seq.data.subList(start, end)
            val firstLine = lineInfoList.first()
            val lastLine = lineInfoList.last()

            val startPointList = firstLine.getRect() ?: return null
            val endPointList = lastLine.getRect() ?: return null

            return startPointList.sum(endPointList).also {
                // Rejects a box whose left exceeds right or whose top exceeds bottom, which
                // getRect can produce from a mirrored polygon.
                if (!it.isValidRect()) {
                    LibLogger.e(TAG, "findRectOrNull, invalid rect: ${it.toShortString()}")
                    return null
                }
            }
        }.getOrElse {
            LibLogger.e(TAG, "findRectOrNull", it)
            return null
        }
    }

    private fun Rect.isValidRect(): Boolean = left <= right && top <= bottom

    /**
     * A single segment from the left-bottom corner of the first character to the right-bottom
     * corner of the last one.
     */
    private fun toUnderLineOrNull(seq: CharacterSequence, start: Int, end: Int): List<Underline>? {
        try {
            val lineInfoList = seq.data.subList(start, end)
            val firstLine = lineInfoList.first()
            val lastLine = lineInfoList.last()

            val start = firstLine.getLeftBottomPointOrNull() ?: return null
            val end = lastLine.getRightBottomPointOrNull() ?: return null

            return listOf(Underline(PointF(start), PointF(end)))
        } catch (t: Throwable) {
            LibLogger.e(TAG, "toUnderLineOrNull", t)
            return null
        }
    }

    /**
     * Smallest rect enclosing both rects.
     */
    private fun Rect.sum(rect: Rect): Rect {
        return Rect(
            min(left, rect.left),
            min(top, rect.top),
            max(right, rect.right),
            max(bottom, rect.bottom),
        )
    }

    // Left corners from the first polygon, right corners from the second
    private fun List<Point>.sum(other: List<Point>): List<Point> {
        // Both lists need at least four points, otherwise indexing throws.
        return listOf(
            Point(this[0].x, this[0].y),
            Point(other[1].x, other[1].y),
            Point(other[2].x, other[2].y),
            Point(this[3].x, this[3].y),
        )
    }

    private fun resetWordLabel(ocrResult: OcrResult) {
        // Words left at -1 belong to no emitted item.
        ocrResult.wordInfoList.forEach { it.label = -1 }
    }

    private fun assignLabelToWordInfo(seq: CharacterSequence, start: Int, end: Int, label: Int) {
        // An invalid range throws in subList before any label is written, so either all words in
        // the range are labelled or none.
        kotlin.runCatching {
            seq.data.subList(start, end)
                .forEach { character -> character.word?.label = label }
        }.getOrElse {
            LibLogger.e(TAG, "assignLabelToWordInfo", it)
        }
    }

    companion object {
        private const val TAG = "OcrEntityExtractor"

        /**
         * Compared against link entity type strings returned by the TextClassifier.
         */
        private const val PHONE_E164 = "phone_e164"
        private const val ADDRESS = "address"
        private const val URL = "url"
        private const val DATE = "date"
        private const val EMAIL = "email"
        private const val PHONE = "phone"
        private const val DATETIME = "datetime"

        /**
         * Separators inserted between words, lines and blocks; each adds exactly one position to
         * both the text and the Character list.
         */
        private const val CHARACTER_LINE_FEED = "\n"
        private const val CHARACTER_WHITESPACE = " "
    }
}
