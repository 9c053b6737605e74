/*
 * Holds a text-recognition result as a tree of blocks, lines, words and characters, each with a
 * bounding Rect and a polygon of Points, plus a flat list of entity records and a language-tag
 * string, and moves the whole tree across Android Parcels. Each class writes its fields in a fixed
 * order in writeToParcel, and its Parcel constructor reads them back in that same order, so the
 * two must change together. Nested lists are written with writeTypedList and read back through the
 * child class's CREATOR, so unparceling an OcrResult recurses down to CharInfo. Text is rebuilt on
 * demand: characters join into words, words into lines with trailing spaces, and lines into blocks
 * with trailing newlines.
 */
package com.samsung.android.app.sdk.deepsky.visiontext.ocrwrapper

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

class OcrResult(
    val blockInfoList: List<BlockInfo>,
    private val entityInfoList: List<EntityInfo> = emptyList(),
    private val languageTags: String = ""
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: the block list, the entity list, then the tag
     * string, where a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<BlockInfo>().also {
            parcel.readTypedList(it, BlockInfo.CREATOR)
        },
        mutableListOf<EntityInfo>().also {
            parcel.readTypedList(it, EntityInfo.CREATOR)
        },
        parcel.readString() ?: ""
    )

    /**
     * Walks every line of every block and collects its words in order, building a new list on each
     * access, so repeated reads repeat the full walk; for example, two blocks whose lines hold 3
     * and 2 words give a list of 5 words.
     */
    val wordInfoList: List<WordInfo>
        get() {
            val wordInfoList = mutableListOf<WordInfo>()
            for (blockInfo in blockInfoList) {
                for (lineInfo in blockInfo.lineInfo) {
                    wordInfoList.addAll(lineInfo.wordInfo)
                }
            }
            return wordInfoList
        }

    class BlockInfo(
        lineInfoList: List<LineInfo>,
        private val rect: Rect,
        private val poly: Array<Point>,
    ) : Parcelable {

        val lineInfo: List<LineInfo> = lineInfoList

        /**
         * Reads lines, rect, then polygon, matching writeToParcel, and the non-null assertions
         * throw if the rect or the polygon array comes back null.
         */
        constructor(`in`: Parcel) : this(
            mutableListOf<LineInfo>().also {
                `in`.readTypedList(it, LineInfo.CREATOR)
            },
            `in`.readParcelable(Rect::class.java.classLoader)!!,
            `in`.createTypedArray(Point.CREATOR)!!
        )

        /**
         * Appends a newline after each line's text, the last one included, so a block with lines
         * "a " and "b " yields "a \nb \n", and a block with no lines yields an empty string.
         */
        val string: String
            get() {
                val builder = StringBuilder()

                for (lineInfo in lineInfo) {
                    builder.append(lineInfo.string).append("\n")
                }
                return builder.toString()
            }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeTypedList(lineInfo)
            dest.writeParcelable(this.rect, flags)
            dest.writeTypedArray(this.poly, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlockInfo> = object : Parcelable.Creator<BlockInfo> {

                override fun createFromParcel(source: Parcel): BlockInfo =
                    BlockInfo(source)

                override fun newArray(size: Int): Array<BlockInfo?> = arrayOfNulls(size)
            }
        }
    }

    class LineInfo(
        wordInfoList: List<WordInfo>,
        private val rect: Rect,
        private val poly: Array<Point>,
    ) : Parcelable {

        val wordInfo: List<WordInfo> = wordInfoList

        /**
         * Same order as BlockInfo: words, rect, polygon, with the same assertions on rect and
         * polygon.
         */
        constructor(`in`: Parcel) : this(
            mutableListOf<WordInfo>().also {
                `in`.readTypedList(it, WordInfo.CREATOR)
            },
            `in`.readParcelable(Rect::class.java.classLoader)!!,
            `in`.createTypedArray(Point.CREATOR)!!
        )

        /**
         * Appends a space after every word, so words "hi" and "there" give "hi there " with a
         * trailing space.
         */
        val string: String
            get() {
                val sb = StringBuilder()
                for (word in wordInfo) {
                    sb.append(word.string).append(" ")
                }
                return sb.toString()
            }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeTypedList(wordInfo)
            dest.writeParcelable(this.rect, flags)
            dest.writeTypedArray(this.poly, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LineInfo> = object : Parcelable.Creator<LineInfo> {

                override fun createFromParcel(source: Parcel): LineInfo =
                    LineInfo(source)

                override fun newArray(size: Int): Array<LineInfo?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The label defaults to -1, and writeToParcel writes a null label as -1, so after a round trip
     * through a Parcel the label is never null.
     */
    open class WordInfo(
        val charInfo: List<CharInfo>,
        private val rect: Rect,
        val poly: Array<Point>,
        var label: Int? = -1
    ) :
        Parcelable {

        /**
         * Reads characters, rect, polygon and label through the primary constructor, then reads
         * the stored word text last in this body, matching the order in writeToParcel.
         */
        constructor(`in`: Parcel) : this(
            mutableListOf<CharInfo>().also {
                `in`.readTypedList(it, CharInfo.CREATOR)
            },
            `in`.readParcelable(Rect::class.java.classLoader)!!,
            `in`.createTypedArray(Point.CREATOR)!!,
            `in`.readInt()
        ) {
            wordString = `in`.readString()
        }

        /**
         * When non-null, this text takes precedence over the joined characters; within this class
         * only the Parcel constructor assigns it, and writeToParcel writes it as it is, null
         * included.
         */
        private var wordString: String? = null

        /**
         * Returns the stored word text if present; otherwise it concatenates the character strings
         * with no separator, so "c", "a", "t" give "cat".
         */
        val string: String
            get() = if (wordString != null) {
                wordString!!
            } else {
                val sb = StringBuilder()
                for (charInfo in this.charInfo) {
                    sb.append(charInfo.string)
                }
                sb.toString()
            }


        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeTypedList(charInfo)
            dest.writeParcelable(this.rect, flags)
            dest.writeTypedArray(this.poly, flags)
            dest.writeInt(label ?: -1)
            dest.writeString(wordString)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WordInfo> = object : Parcelable.Creator<WordInfo> {
                override fun createFromParcel(source: Parcel): WordInfo =
                    WordInfo(source)

                override fun newArray(size: Int): Array<WordInfo?> = arrayOfNulls(size)
            }
        }
    }

    open class CharInfo(character: String, private val rect: Rect, val poly: Array<Point>) :
        Parcelable {

        val string: String = character

        /**
         * The character string is asserted non-null, so a Parcel holding a null string at this
         * position throws here.
         */
        constructor(`in`: Parcel) : this(
            `in`.readString()!!,
            `in`.readParcelable(Rect::class.java.classLoader)!!,
            `in`.createTypedArray(Point.CREATOR)!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(string)
            dest.writeParcelable(this.rect, flags)
            dest.writeTypedArray(this.poly, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CharInfo> = object : Parcelable.Creator<CharInfo> {

                override fun createFromParcel(source: Parcel): CharInfo =
                    CharInfo(source)

                override fun newArray(size: Int): Array<CharInfo?> = arrayOfNulls(size)

            }
        }
    }

    class EntityInfo(
        val text: String?,
        val type: String?,
        val rect: Rect?,
        val poly: Array<Point>?,
        underline: Array<UnderlineInfo>?,
        label: Int?,
        score: Float?,
    ) : Parcelable {

        val underlines: Array<UnderlineInfo>? = underline
        /**
         * A null label becomes -1 and a null score becomes 1f at construction, so both hold values
         * despite their nullable types; writeToParcel applies the same fallbacks.
         */
        val label: Int? = label ?: -1
        val score: Float? = score ?: 1f

        /**
         * Unlike the other classes, a missing text, type, rect, polygon or underline array is read
         * back as null rather than asserted; the order is text, type, rect, poly, underlines,
         * label, score.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Rect::class.java.classLoader),
            parcel.createTypedArray(Point.CREATOR),
            parcel.createTypedArray(UnderlineInfo.CREATOR),
            parcel.readInt(),
            parcel.readFloat()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(type)
            parcel.writeParcelable(rect, flags)
            parcel.writeTypedArray(poly, flags)
            parcel.writeTypedArray(underlines, flags)
            parcel.writeInt(label ?: -1)
            parcel.writeFloat(score ?: 1f)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<EntityInfo> {
            override fun createFromParcel(parcel: Parcel): EntityInfo {
                return EntityInfo(parcel)
            }

            override fun newArray(size: Int): Array<EntityInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    class UnderlineInfo(
        val start: PointF?,
        val stop: PointF?,
    ) : Parcelable {

        /**
         * Either endpoint may be null, because writeParcelable writes a null marker that
         * readParcelable turns back into null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(PointF::class.java.classLoader),
            parcel.readParcelable(PointF::class.java.classLoader),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(start, flags)
            parcel.writeParcelable(stop, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UnderlineInfo> {
            override fun createFromParcel(parcel: Parcel): UnderlineInfo {
                return UnderlineInfo(parcel)
            }

            override fun newArray(size: Int): Array<UnderlineInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes both typed lists before the tag string, the order the Parcel constructor expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(blockInfoList)
        dest.writeTypedList(entityInfoList)
        dest.writeString(languageTags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OcrResult> = object : Parcelable.Creator<OcrResult> {
            override fun createFromParcel(parcel: Parcel): OcrResult = OcrResult(parcel)
            override fun newArray(size: Int): Array<OcrResult?> = arrayOfNulls(size)
        }
    }

}
