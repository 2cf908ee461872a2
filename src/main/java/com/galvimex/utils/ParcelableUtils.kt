package com.galvimex.utils

import android.os.Parcel
import android.os.Parcelable

object ParcelableUtils {
    // Writes the item to a parcel and reads it back through the creator
    fun parcelItem(item: Parcelable, creator: Parcelable.Creator<*>): Parcelable? {
        item.let {
            val parcel = Parcel.obtain()
            try {
                it.writeToParcel(parcel, 0)
                // Rewind to the start so createFromParcel reads what writeToParcel just wrote.
                parcel.setDataPosition(0)
                parcel.marshall()
                return creator.createFromParcel(parcel) as? Parcelable
            } finally {
                parcel.recycle()
            }
        }
    }
}
