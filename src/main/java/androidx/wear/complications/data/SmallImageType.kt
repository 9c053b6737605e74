package androidx.wear.complications.data

/**
 * The type of image held by a [SmallImage].
 */
public enum class SmallImageType {
    /** An image is intended to be a recognizable symbol */
    ICON,

    /** An image is intended to be photographic. */
    PHOTO
}
