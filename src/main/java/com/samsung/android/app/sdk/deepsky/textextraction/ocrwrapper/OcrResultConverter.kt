package com.samsung.android.app.sdk.deepsky.textextraction.ocrwrapper

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import com.samsung.android.app.sdk.deepsky.textextraction.entity.EntityType
import com.samsung.android.app.sdk.deepsky.textextraction.entity.OcrEntityExtractor
import com.samsung.android.app.sdk.deepsky.textextraction.logger.LibLogger
import com.samsung.android.app.sdk.deepsky.textextraction.result.OcrResult
import com.samsung.android.app.sdk.deepsky.textextraction.textclassification.TextClassificationHelper
import com.samsung.android.app.sdk.deepsky.textextraction.util.PointUtil
import com.samsung.android.sdk.ocr.OCRResult
import java.util.concurrent.ConcurrentHashMap

/**
 * OcrResultConverter is a utility object for converting OCR (Optical Character Recognition) results
 * from the Samsung OCR SDK format to the [OcrResult] format used by the text extraction library.
 *
 * This converter handles the transformation of hierarchical OCR data structures (blocks, lines, words, characters)
 * and applies rectangle transformations based on valid areas within images.
 */
object OcrResultConverter {

    /**
     * Converts a Samsung OCR result to an [OcrResult] object.
     *
     * This function performs the main conversion work, processing the OCR result's hierarchical structure
     * and applying rectangle transformations based on the valid rectangle area.
     *
     * @param validRect The valid area rectangle used for coordinate transformations
     * @param extractTextOnly Whether to extract only text without additional entity information
     * @return The converted [OcrResult] object
     */
    fun OCRResult.toOcrResult(context: Context, validRect: Rect, extractTextOnly: Boolean): OcrResult {
        // Each level (block, line, word, char) shifts its points by validRect's left and top. This
        // puts coordinates in the full image frame rather than the cropped area.
        val blockInfoList = blockDataList.map { it.toOcrResultBlockInfo(validRect) }
        var ocrResult = OcrResult(blockInfoList = blockInfoList)

        // When extractTextOnly is true, entity info and language tags are not filled in here.
        ocrResult = if (!extractTextOnly) {
            ocrResult.withEntityInfo(context, EntityType.listOfEntityType(), validRect)
        } else {
            ocrResult
        }

        // Index i of blockInfoList lines up with index i of isTabularList() because blocks are
        // mapped in blockDataList order and withEntityInfo keeps the same blockInfoList. Blocks
        // with equal text and polygon share one key, so the later block's value wins.
        ocrResult.blockInfoList.forEachIndexed { index, blockInfo ->
            blockToIsTabularMap[blockInfo.getBlockKey()] = isTabularList()[index]
        }
        return ocrResult
    }

    /**
     * Shared by every conversion and filled from any calling thread, hence the concurrent map.
     * Entries pile up across calls until clearIsTabularMap runs.
     */
    private val blockToIsTabularMap = ConcurrentHashMap<String, Int>()

    fun clearIsTabularMap() {
        // The size is read before clearing, so an entry added by another thread in between may be
        // cleared without being counted.
        val size = blockToIsTabularMap.size
        blockToIsTabularMap.clear()
        LibLogger.i("OcrResultConverter", "clear blockToIsTabularMap of size: $size")
    }

    /**
     * The polygon here already carries the validRect offset, so the same text found at another
     * crop origin gives a different key.
     */
    private fun OcrResult.BlockInfo.getBlockKey() = "${string},${PointUtil.polyToString(poly)}"

    private fun OCRResult.isTabularList() = blockDataList.map { it.isTabular }

    /**
     * Converts a Samsung OCR block data to an [OcrResult.BlockInfo].
     *
     * @param validRect The valid area rectangle used for coordinate transformations
     * @return The converted [OcrResult.BlockInfo] object
     */
    private fun OCRResult.BlockData.toOcrResultBlockInfo(validRect: Rect): OcrResult.BlockInfo {
        // rect and poly come from the same point array: rect is its shifted bounding box, poly is
        // the shifted points themselves.
        return OcrResult.BlockInfo(
            lineInfoList = lineDataList.map { it.toOcrResultLineInfo(validRect) },
            rect = getRectFromPointArray(rect, validRect),
            poly = getOriginPoint(rect, validRect)
        )
    }

    /**
     * Converts a Samsung OCR line data to an [OcrResult.LineInfo].
     *
     * @param validRect The valid area rectangle used for coordinate transformations
     * @return The converted [OcrResult.LineInfo] object
     */
    private fun OCRResult.LineData.toOcrResultLineInfo(validRect: Rect): OcrResult.LineInfo {
        return OcrResult.LineInfo(
            wordInfoList = wordDataList.map { it.toOcrResultWordInfo(validRect) },
            rect = getRectFromPointArray(rect, validRect),
            poly = getOriginPoint(rect, validRect)
        )
    }

    /**
     * Converts a Samsung OCR word data to an [OcrResult.WordInfo].
     *
     * @param validRect The valid area rectangle used for coordinate transformations
     * @return The converted [OcrResult.WordInfo] object
     */
    private fun OCRResult.WordData.toOcrResultWordInfo(validRect: Rect): OcrResult.WordInfo {
        return OcrResult.WordInfo(
            charInfoList = charDataList.map { it.toOcrResultCharInfo(validRect) },
            rect = getRectFromPointArray(rect, validRect),
            poly = getOriginPoint(rect, validRect)
        )
    }

    /**
     * Calculates the bounding rectangle from an array of points.
     *
     * This function finds the minimum and maximum x and y values in the point array,
     * then adjusts them based on the valid rectangle's origin.
     *
     * @param pointList Array of points defining a polygon
     * @param validRect The valid area rectangle used for coordinate transformations
     * @return A [Rect] containing the smallest rectangle that encloses all points
     */
    private fun getRectFromPointArray(pointList: Array<Point>, validRect: Rect): Rect {
        // Points (2,3), (10,3), (10,8), (2,8) with validRect left 100 and top 50 give Rect(102,
        // 53, 110, 58). An empty array makes minOf throw NoSuchElementException.
        return Rect(
            pointList.minOf { it.x } + validRect.left,
            pointList.minOf { it.y } + validRect.top,
            pointList.maxOf { it.x } + validRect.left,
            pointList.maxOf { it.y } + validRect.top
        )
    }

    /**
     * Transforms an array of points by adding the valid rectangle's origin to each point.
     *
     * This function is used to convert points from a local coordinate system to the global
     * coordinate system by adding the valid rectangle's origin (left, top) to each point.
     *
     * @param pointList Array of points defining a polygon
     * @param validRect The valid area rectangle used for coordinate transformations
     * @return A new array of points with adjusted coordinates
     */
    private fun getOriginPoint(pointList: Array<out Point>, validRect: Rect): Array<Point> {
        // Point count and order are kept; only the offset is added to each point.
        return pointList.map {
            Point(it.x + validRect.left, it.y + validRect.top)
        }.toTypedArray()
    }

    /**
     * Converts a Samsung OCR character data to an [OcrResult.CharInfo].
     *
     * @param validRect The valid area rectangle used for coordinate transformations
     * @return The converted [OcrResult.CharInfo] object
     */
    private fun OCRResult.CharData.toOcrResultCharInfo(validRect: Rect): OcrResult.CharInfo {
        return OcrResult.CharInfo(
            text = text,
            rect = getRectFromPointArray(rect, validRect),
            poly = getOriginPoint(rect, validRect))
    }

    /**
     * Adds entity information to an OcrResult.
     *
     * This function extracts entities from the OCR result's text and adds their information
     * to the OcrResult object.
     *
     * @param context The application context
     * @param entityTypes List of entity types to extract
     * @param validRect The valid rectangle area used for coordinate transformations
     * @return A new OcrResult with entity information added
     */
    fun OcrResult.withEntityInfo(context: Context, entityTypes: List<EntityType>, validRect: Rect?): OcrResult {
        // validRect may be null on this path, and it is passed to the extractor unchanged.
        val entityExtractionResult = OcrEntityExtractor.extractEntity(
            ocrResult = this,
            entityList = entityTypes,
            validRect = validRect,
            TextClassificationHelper(context)
        )
        // Underline start and stop values are copied as they are, without any validRect shift.
        val entityInfoList = entityExtractionResult.items.map { entityItem ->
            OcrResult.EntityInfo(
                text = entityItem.text,
                entityType = entityItem.type.typeId,
                rectList = entityItem.rectList.toTypedArray(),
                polyList = entityItem.polyList.toTypedArray(),
                underlines = entityItem.underlines.map { underline -> OcrResult.UnderlineInfo(underline.start, underline.stop) }.toTypedArray(),
                score = entityItem.score,
                actions = entityItem.actions
            )
        }.toMutableList()
        val languageTags = entityExtractionResult.languageTags
        // The new result reuses this blockInfoList, so the block order and keys used by
        // toOcrResult still match.
        return OcrResult(
            blockInfoList = blockInfoList,
            entityInfoList = entityInfoList,
            languageTags = languageTags
        )
    }
}
