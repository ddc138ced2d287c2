/*
 * Parcelable holder for one device's duid, name, type and online status, so the record can travel
 * through an Android Parcel. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.taltalia.publico.entity

import android.os.Parcel
import android.os.Parcelable

class QvTransferDeviceInfo() : Parcelable {
    var duid: String? = null
    var name: String? = null
    var devType: String? = null
    /**
     * Stays -1 unless a caller or the Parcel sets it.
     */
    var onlineStatus: Int = -1

    /**
     * The order of these reads mirrors writeToParcel. Swapping any two string reads would silently
     * put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        duid = parcel.readString()
        name = parcel.readString()
        devType = parcel.readString()
        onlineStatus = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(duid)
            writeString(name)
            writeString(devType)
            writeInt(onlineStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by its CREATOR name to rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<QvTransferDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): QvTransferDeviceInfo {
            return QvTransferDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<QvTransferDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
