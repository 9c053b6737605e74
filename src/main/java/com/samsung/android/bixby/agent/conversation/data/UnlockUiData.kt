package com.samsung.android.bixby.agent.conversation.data

import log.LogMasker

import android.os.Parcel
import android.os.Parcelable

import unlock.UnlockMessageType

import parcel.IndexedParcelableCreator

/**
 * 언락 요청 시 전달되는 UI 데이터
 *
 * @property message 언락 요청 시 보여줄 메시지
 * @property userCommand 원본 사용자 요청 커맨드
 * @property unlockMessageType 언락 메시지 타입
 */
data class UnlockUiData(
    val message: String,
    val userCommand: String,
    val unlockMessageType: UnlockMessageType
) : Parcelable {

    constructor() : this(
        message = "",
        userCommand = "",
        unlockMessageType = UnlockMessageType.NONE
    )

    /**
     * Writes three strings in this fixed order, with the type as its enum name. Reading back must
     * follow this order, and renaming a constant breaks already parceled data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(userCommand)
        parcel.writeString(unlockMessageType.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        // 공용 Creator의 17번 항목
        @JvmField
        val CREATOR: Parcelable.Creator<UnlockUiData> = IndexedParcelableCreator(17)

        @JvmField
        val EMPTY = UnlockUiData()
    }

    override fun toString(): String {
        // Only userCommand goes through LogMasker; message is printed unmasked.
        return "UnlockUiData(message='$message', userCommand='${LogMasker.mask(userCommand)}'," +
            " unlockMessageType=$unlockMessageType)"
    }
}
