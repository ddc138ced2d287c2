/*
 * Parcelable record of a friend entry (uuid, memo and type) that carries a nested list of
 * TransferCode items, each pairing a code with a duid count. Both classes write and read their
 * fields in one fixed order. The nested list is written with writeTypedList and rebuilt through
 * TransferCode's CREATOR, so both classes must stay Parcelable for the outer record to round-trip.
 */
package com.taltalia.publico.entity

import android.os.Parcel
import android.os.Parcelable

class QvTransferUserInfo() : Parcelable {
    /**
     * Nullable, so it goes through writeValue and readValue instead of writeInt, which could not
     * represent null.
     */
    var friendUuid: Int? = null
    var friendMemo: String? = null
    var type: Int = 0
    var transferCode: MutableList<TransferCode>? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns null when null was written. The safe cast also yields null instead of
        // throwing if the value is not an Int.
        friendUuid = parcel.readValue(Int::class.java.classLoader) as? Int
        friendMemo = parcel.readString()
        type = parcel.readInt()
        // writeTypedList marks a null list with a negative length, and createTypedArrayList
        // returns null for it, so a null transferCode stays null after a round trip.
        transferCode = parcel.createTypedArrayList(TransferCode)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeValue(friendUuid)
            writeString(friendMemo)
            writeInt(type)
            writeTypedList(transferCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One code with its duid count, parcelled as a string followed by an int.
     */
    class TransferCode() : Parcelable {
        var code: String? = null
        var duidCount: Int = 0

        constructor(parcel: Parcel) : this() {
            code = parcel.readString()
            duidCount = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel){
                writeString(code)
                writeInt(duidCount)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TransferCode> {
            override fun createFromParcel(parcel: Parcel): TransferCode {
                return TransferCode(parcel)
            }

            override fun newArray(size: Int): Array<TransferCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QvTransferUserInfo> {
        override fun createFromParcel(parcel: Parcel): QvTransferUserInfo {
            return QvTransferUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<QvTransferUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
