/*
 * Carries one quick command and its ordered CommandSet steps across a Parcel. writeToParcel and
 * createFromParcel walk the fields in the same fixed order, because the parcel is read
 * positionally with no field tags. Nested CommandSet and QuickCommandDeviceType values are written
 * inline through their own writeToParcel and read back through their CREATORs, not as separate
 * parcelables.
 */
package com.samsung.android.bixby.companion.quickcommand

import android.os.Parcel
import android.os.Parcelable

data class QuickCommand(
    val uniqueId: String,

    val quickCommand: String,

    val commands: ArrayList<CommandSet>,

    val deviceType: QuickCommandDeviceType,

    val locale: String,

    val timestamp: Long,

    val timeOffset: Int,

    val isRead: Boolean,

    val shouldRunQuickly: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickCommand> = object : Parcelable.Creator<QuickCommand> {
            override fun createFromParcel(parcel: Parcel): QuickCommand {
                return QuickCommand(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ArrayList<CommandSet>().apply {
                        // The list is length-prefixed. The count written first tells how many
                        // CommandSets to read, so 2 reads two command and capsuleId string pairs.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(CommandSet.CREATOR.createFromParcel(parcel))
                        }
                    },
                    QuickCommandDeviceType.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuickCommand?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueId)
        dest.writeString(quickCommand)

        val commandSetSize = commands.size
        dest.writeInt(commandSetSize)
        repeat(commandSetSize) {
            commands[it].writeToParcel(dest, flags)
        }
        deviceType.writeToParcel(dest, flags)
        dest.writeString(locale)
        dest.writeLong(timestamp)
        dest.writeInt(timeOffset)
        // Booleans travel as ints, 1 for true and 0 for false, and reading treats any non-zero
        // value as true.
        dest.writeInt(if (isRead) 1 else 0)
        dest.writeInt(if (shouldRunQuickly) 1 else 0)
    }
}
