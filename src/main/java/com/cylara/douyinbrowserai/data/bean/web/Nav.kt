/*
 * Parcelable written by hand: writeToParcel writes name, url and category_id, and CREATOR reads
 * them back in the same order. That order must stay matched, or the fields shift. A null name or
 * url round-trips as null.
 */
package com.cylara.douyinbrowserai.data.bean.web

import android.os.Parcel
import android.os.Parcelable

/** A nav-grid site; category_id groups the sites (the start page shows category 3). */
data class Nav(
    val name: String?,
    val url: String?,
    val category_id: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeInt(category_id)
    }

    companion object CREATOR : Parcelable.Creator<Nav> {
        override fun createFromParcel(source: Parcel): Nav =
            Nav(source.readString(), source.readString(), source.readInt())

        override fun newArray(size: Int): Array<Nav?> = arrayOfNulls(size)
    }
}
