/*
 * Describes how a UI session should be shown, as one of several Parcelable variants that each
 * carry the three shared flags declared here. Each variant writes its own fields to a Parcel in a
 * fixed order, and its CREATOR reads them back in exactly that order, so adding, removing or
 * moving a field must change both sides together. No tag naming the variant is written, so the
 * reader must already know which subtype's CREATOR to use. Booleans travel as ints 1 or 0 and come
 * back through readBoolean, where any nonzero int is true. Conversation nests a LaunchInfo inline
 * in its own parcel.
 */
package com.samsung.android.bixby.agent.core.sdk.contract

import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

sealed class UiOption : Parcelable {
    /**
     * Every variant has these three flags. All variants except Prepare take them as constructor
     * properties and write them last in their parcel, while Prepare fixes them to false and writes
     * none of them.
     */
    abstract val needToShowHistory: Boolean
    abstract val showRenderer: Boolean
    abstract val isAfterUnlock: Boolean

    /** How a conversation window opens: full screen, straight into typing, or listening by voice. */
    enum class Type {
        FULLSCREEN,
        TYPING,
        VOICE
    }

    data class Conversation @JvmOverloads constructor(
        val type: Type,
        val launchInfo: LaunchInfo = LaunchInfo(),
        val byVisualFeedback: Boolean = false,
        val notVisibleState: Boolean = false,
        override val needToShowHistory: Boolean = false,
        override val showRenderer: Boolean = false,
        override val isAfterUnlock: Boolean = false
    ) : UiOption() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is sent by its name. Renaming a Type constant makes valueOf
            // throw on parcels written with the old name.
            dest.writeString(type.name)
            // LaunchInfo is written inline with no length or marker, so its fields sit between the
            // type name and byVisualFeedback, and any change to LaunchInfo's layout also shifts
            // this parcel.
            launchInfo.writeToParcel(dest, flags)
            dest.writeInt(if (byVisualFeedback) 1 else 0)
            dest.writeInt(if (notVisibleState) 1 else 0)
            dest.writeInt(if (needToShowHistory) 1 else 0)
            dest.writeInt(if (showRenderer) 1 else 0)
            dest.writeInt(if (isAfterUnlock) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Conversation> = object : Parcelable.Creator<Conversation> {
                override fun createFromParcel(src: Parcel): Conversation {
                    // Reads mirror writeToParcel field by field, and the nested LaunchInfo.CREATOR
                    // call consumes exactly the ints and list that launchInfo.writeToParcel wrote.
                    return Conversation(
                        type = Type.valueOf(src.readString().orEmpty()),
                        launchInfo = LaunchInfo.CREATOR.createFromParcel(src),
                        byVisualFeedback = src.readBoolean(),
                        notVisibleState = src.readBoolean(),
                        needToShowHistory = src.readBoolean(),
                        showRenderer = src.readBoolean(),
                        isAfterUnlock = src.readBoolean()
                    )
                }

                // Parcel calls newArray when building typed arrays; the slots start null and are
                // filled as each element is read.
                override fun newArray(size: Int): Array<Conversation?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * needFreshLocation is the only boolean here that defaults to true, and the two nullable
     * non-String fields, needTts and priorRequestId, each get a presence flag in the parcel.
     */
    data class Deeplink @JvmOverloads constructor(
        override val needToShowHistory: Boolean = false,
        val asrText: String? = null,
        val unlockManually: Boolean = false,
        val needTts: Boolean? = false,
        val showProcessing: Boolean = false,
        val isConversationDeeplink: Boolean = false,
        val hideNl: Boolean = false,
        val hideProcessing: Boolean = false,
        val priorRequestId: Long? = null,
        val capsuleContext: String? = null,
        val launchMethod: String? = null,
        val intentText: String? = null,
        val isTransferred: Boolean = false,
        val needFreshLocation: Boolean = true,
        val handoverContext: String? = null,
        override val showRenderer: Boolean = false,
        override val isAfterUnlock: Boolean = false
    ) : UiOption(), Parcelable {

        /**
         * This constructor differs from the primary defaults in unlockManually and showProcessing,
         * which become true. It also always gives a non-null needTts, which is then written as the
         * flag 1 followed by its value.
         */
        constructor(asrText: String?, needTts: Boolean) : this(
            needToShowHistory = false,
            asrText = asrText,
            unlockManually = true,
            needTts = needTts,
            showProcessing = true
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (needToShowHistory) 1 else 0)
            dest.writeString(asrText)
            dest.writeInt(if (unlockManually) 1 else 0)
            // A null needTts takes one int slot (0), while a value takes two, so false is written
            // as 1 then 0 and true as 1 then 1.
            if (needTts == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needTts) 1 else 0)
            }
            dest.writeInt(if (showProcessing) 1 else 0)
            dest.writeInt(if (isConversationDeeplink) 1 else 0)
            dest.writeInt(if (hideNl) 1 else 0)
            dest.writeInt(if (hideProcessing) 1 else 0)
            // Same presence scheme for the Long: null writes a single 0, while priorRequestId 42
            // writes int 1 followed by long 42.
            if (priorRequestId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(priorRequestId)
            }
            // writeString accepts null and readString returns it as null, so the String fields
            // need no separate presence flag.
            dest.writeString(capsuleContext)
            dest.writeString(launchMethod)
            dest.writeString(intentText)
            dest.writeInt(if (isTransferred) 1 else 0)
            dest.writeInt(if (needFreshLocation) 1 else 0)
            dest.writeString(handoverContext)
            dest.writeInt(if (showRenderer) 1 else 0)
            dest.writeInt(if (isAfterUnlock) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Deeplink> = object : Parcelable.Creator<Deeplink> {
                override fun createFromParcel(src: Parcel): Deeplink {
                    // The presence int decides whether the next slot is read at all, so needTts
                    // and priorRequestId must be read in exactly these positions or every later
                    // field shifts.
                    return Deeplink(
                        needToShowHistory = src.readBoolean(),
                        asrText = src.readString(),
                        unlockManually = src.readBoolean(),
                        needTts = if (src.readInt() == 0) null else src.readBoolean(),
                        showProcessing = src.readBoolean(),
                        isConversationDeeplink = src.readBoolean(),
                        hideNl = src.readBoolean(),
                        hideProcessing = src.readBoolean(),
                        priorRequestId = if (src.readInt() == 0) null else src.readLong(),
                        capsuleContext = src.readString(),
                        launchMethod = src.readString(),
                        intentText = src.readString(),
                        isTransferred = src.readBoolean(),
                        needFreshLocation = src.readBoolean(),
                        handoverContext = src.readString(),
                        showRenderer = src.readBoolean(),
                        isAfterUnlock = src.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<Deeplink?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The constructor is internal, so only code in this module can build an EdgeCase directly,
     * while CREATOR can build one from a parcel anywhere.
     */
    data class EdgeCase @JvmOverloads internal constructor(
        val message: String?,
        val displayType: Int = 0,
        val actionButtonIntent: Intent? = null,
        override val needToShowHistory: Boolean = false,
        override val showRenderer: Boolean = false,
        override val isAfterUnlock: Boolean = false
    ) : UiOption() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
            dest.writeInt(displayType)
            // writeParcelable handles a null intent with a null marker, which readParcelable turns
            // back into null.
            dest.writeParcelable(actionButtonIntent, flags)
            dest.writeInt(if (needToShowHistory) 1 else 0)
            dest.writeInt(if (showRenderer) 1 else 0)
            dest.writeInt(if (isAfterUnlock) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<EdgeCase> = object : Parcelable.Creator<EdgeCase> {
                override fun createFromParcel(src: Parcel): EdgeCase {
                    // On API 33 and above the typed readParcelable overload is used with Intent's
                    // class; older releases fall back to the untyped call. Both pass a null class
                    // loader.
                    return EdgeCase(
                        message = src.readString(),
                        displayType = src.readInt(),
                        actionButtonIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) src.readParcelable(null) else src.readParcelable(null, Intent::class.java),
                        needToShowHistory = src.readBoolean(),
                        showRenderer = src.readBoolean(),
                        isAfterUnlock = src.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<EdgeCase?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Stateless singleton variant whose three shared flags are always false, so it needs no
     * constructor data.
     */
    @Suppress("KotlinConstantConditions")
    object Prepare : UiOption() {
        override val needToShowHistory = false

        override val showRenderer = false
        override val isAfterUnlock = false
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality is by type, so any Prepare instance equals the singleton, and hashCode returns
         * one fixed value to stay consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            return other is Prepare
        }

        override fun hashCode(): Int {
            return -130821046
        }

        override fun toString(): String {
            return "Prepare"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Inside the object Prepare === this holds, so this always writes 1, and that single
            // int is the whole payload.
            dest.writeInt(if (Prepare === this) 1 else 0)
        }

        @JvmField val CREATOR: Parcelable.Creator<Prepare> = object : Parcelable.Creator<Prepare> {
            override fun createFromParcel(src: Parcel): Prepare {
                // The int is read and dropped only to move the parcel position past it. The
                // singleton is returned rather than a new instance, so identity checks still hold
                // after a round trip.
                src.readInt()
                return Prepare
            }

            override fun newArray(size: Int): Array<Prepare?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All four flags are required constructor arguments with no defaults, and hideAllUi is written
     * first, ahead of the three shared flags.
     */
    data class Default(
        val hideAllUi: Boolean,
        override val needToShowHistory: Boolean,
        override val showRenderer: Boolean,
        override val isAfterUnlock: Boolean,
    ) : UiOption() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hideAllUi) 1 else 0)
            dest.writeInt(if (needToShowHistory) 1 else 0)
            dest.writeInt(if (showRenderer) 1 else 0)
            dest.writeInt(if (isAfterUnlock) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
                override fun createFromParcel(src: Parcel): Default {
                    return Default(
                        hideAllUi = src.readBoolean(),
                        needToShowHistory = src.readBoolean(),
                        showRenderer = src.readBoolean(),
                        isAfterUnlock = src.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<Default?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Carries only the three shared flags, written and read in the same order as the other
     * variants end with.
     */
    data class UserGuide(
        override val needToShowHistory: Boolean,
        override val showRenderer: Boolean,
        override val isAfterUnlock: Boolean,
    ) : UiOption() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (needToShowHistory) 1 else 0)
            dest.writeInt(if (showRenderer) 1 else 0)
            dest.writeInt(if (isAfterUnlock) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<UserGuide> = object : Parcelable.Creator<UserGuide> {
                override fun createFromParcel(src: Parcel): UserGuide {
                    return UserGuide(
                        needToShowHistory = src.readBoolean(),
                        showRenderer = src.readBoolean(),
                        isAfterUnlock = src.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<UserGuide?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * sender may be null and goes first through writeString, followed by isMultipleTimer and then
     * the three shared flags.
     */
    data class WakeupLess(
        val sender: String?,
        val isMultipleTimer: Boolean,
        override val needToShowHistory: Boolean,
        override val showRenderer: Boolean,
        override val isAfterUnlock: Boolean,
    ) : UiOption() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sender)
            dest.writeInt(if (isMultipleTimer) 1 else 0)
            dest.writeInt(if (needToShowHistory) 1 else 0)
            dest.writeInt(if (showRenderer) 1 else 0)
            dest.writeInt(if (isAfterUnlock) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<WakeupLess> = object : Parcelable.Creator<WakeupLess> {
                override fun createFromParcel(src: Parcel): WakeupLess {
                    return WakeupLess(
                        sender = src.readString(),
                        isMultipleTimer = src.readBoolean(),
                        needToShowHistory = src.readBoolean(),
                        showRenderer = src.readBoolean(),
                        isAfterUnlock = src.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<WakeupLess?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
