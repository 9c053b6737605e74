/*
 * Builds the wrapper's OcrResult from a recognizer OCRResult, converting blocks, lines, words and
 * characters from the bottom up so that each parent wraps its already converted children. Each
 * level gets a bounding rect and a polygon, both shifted by the left and top of validRect so that
 * coordinates measured inside that area map back to the full image. After the tree is built, phone
 * and email entities are extracted from it and attached, with their underline ranges and language
 * tags, to a new OcrResult that reuses the same block list.
 */
package com.samsung.android.app.sdk.deepsky.visiontext.ocrwrapper

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import com.samsung.android.app.sdk.deepsky.visiontext.entity.EntityExtractionResult
import com.samsung.android.app.sdk.deepsky.visiontext.entity.EntityItem
import com.samsung.android.app.sdk.deepsky.visiontext.entity.EntityType
import com.samsung.android.app.sdk.deepsky.visiontext.entity.OcrEntityExtractor
import com.samsung.android.app.sdk.deepsky.visiontext.entity.Underline
import com.samsung.android.sdk.ocr.OCRResult

internal object OcrResultConverter {
    /**
     * Rect must be computed before polygon: getOriginPoint shifts the shared point array in place,
     * so reversing the argument order would add the offset twice to the rect.
     */
    internal fun createBlockInfo(lineInfoList: List<OcrResult.LineInfo>, blockData: OCRResult.BlockData, validRect: Rect): OcrResult.BlockInfo {
        return OcrResult.BlockInfo(listLineInfo = lineInfoList, rect = getRectFromPointArray(blockData.rect, validRect), polygon = getOriginPoint(blockData.rect, validRect))
    }

    internal fun createCharacterInfo(charData: OCRResult.CharData, validRect: Rect): OcrResult.CharInfo {
        return OcrResult.CharInfo(text = charData.text, rect = getRectFromPointArray(charData.rect, validRect), polygon = getOriginPoint(charData.rect, validRect))
    }

    internal fun createListInfo(wordInfoList: List<OcrResult.WordInfo>, lineData: OCRResult.LineData, validRect: Rect): OcrResult.LineInfo {
        return OcrResult.LineInfo(listWordInfo = wordInfoList, rect = getRectFromPointArray(lineData.rect, validRect), polygon = getOriginPoint(lineData.rect, validRect))
    }

    internal fun createWordInfo(charInfoList: List<OcrResult.CharInfo>, wordData: OCRResult.WordData, validRect: Rect): OcrResult.WordInfo {
        // Positional arguments keep the same rect-then-polygon order as the named calls above,
        // which the in-place shift relies on.
        return OcrResult.WordInfo(charInfoList, getRectFromPointArray(wordData.rect, validRect), getOriginPoint(wordData.rect, validRect))
    }

    private fun getBlockInfoList(resultFromOcr: OCRResult, validRect: Rect): List<OcrResult.BlockInfo> = resultFromOcr.blockDataList.map { createBlockInfo(getLineInfoListFromLineDataList(it.lineDataList, validRect), it, validRect) }

    internal fun getCharInfoListFromCharDataList(characters: List<OCRResult.CharData>, validRect: Rect): List<OcrResult.CharInfo> = characters.map { createCharacterInfo(it, validRect) }

    fun getEmptyRect(): Rect = Rect()

    internal fun getLineInfoListFromLineDataList(lines: List<OCRResult.LineData>, validRect: Rect): List<OcrResult.LineInfo> = lines.map { createListInfo(getWordInfoListFromWordDataList(it.wordDataList, validRect), it, validRect) }

    // Shifts the given points in place by the offset of the valid area.
    private fun getOriginPoint(pointArray: Array<Point>, validRect: Rect): Array<Point> {
        for (point in pointArray) {
            point.x += validRect.left
            point.y += validRect.top
        }
        return pointArray
    }

    // Points 0 and 2 are taken as the opposite corners of the bounding box.
    private fun getRectFromPointArray(point: Array<Point>, validRect: Rect): Rect {
        val emptyRect = getEmptyRect()
        emptyRect.left = point[0].x + validRect.left
        emptyRect.top = point[0].y + validRect.top
        emptyRect.right = point[2].x + validRect.left
        emptyRect.bottom = point[2].y + validRect.top
        return emptyRect
    }

    internal fun getWordInfoListFromWordDataList(words: List<OCRResult.WordData>, validRect: Rect): List<OcrResult.WordInfo> = words.map { createWordInfo(getCharInfoListFromCharDataList(it.charDataList, validRect), it, validRect) }

    /**
     * Entity extraction here is fixed to phone and email; other types need
     * createOcrResultWithEntityInfo directly.
     */
    fun convertOCRResultToOcrResult(context: Context, resultFromOcr: OCRResult, validRect: Rect): OcrResult = createOcrResultWithEntityInfo(context, OcrResult(getBlockInfoList(resultFromOcr, validRect)), listOf(EntityType.PHONE, EntityType.EMAIL), validRect)

    /**
     * Returns a new OcrResult whose blocks are the input's; with no extracted items the entity
     * list is empty but language tags are still copied.
     */
    fun createOcrResultWithEntityInfo(context: Context, ocrResult: OcrResult, entityTypes: List<EntityType>, validRect: Rect): OcrResult {
        val extractEntity: EntityExtractionResult = OcrEntityExtractor(context).extractEntity(ocrResult, entityTypes, validRect)
        val items: Iterable<EntityItem> = extractEntity.items
        val entityInfos = ArrayList<OcrResult.EntityInfo>(10)
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val text = item.text
            val typeId = item.type.typeId
            val rect = item.rect
            val poly = item.poly.toTypedArray()
            val list: Iterable<Underline> = item.underlines
            val underlineInfos = ArrayList<OcrResult.UnderlineInfo>(10)
            val iterator2 = list.iterator()
            while (iterator2.hasNext()) {
                val underline = iterator2.next()
                underlineInfos.add(OcrResult.UnderlineInfo(start = underline.start, stop = underline.stop))
            }
            // Underline start and stop are copied as given, and rect and polygon come straight
            // from the extractor with no further offset added here.
            entityInfos.add(OcrResult.EntityInfo(text = text, type = typeId, rect = rect, polygon = poly, underlines = underlineInfos.toTypedArray(), label = item.label, score = item.score))
        }
        return OcrResult(ocrResult.blockInfoList, entityInfos.toList(), extractEntity.languageTags)
    }
}
