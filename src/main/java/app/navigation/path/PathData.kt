/*
 * Holds a navigation location made of a required tab plus an optional section, page and page
 * section. It renders that location as a dash-joined label. It writes the four fields to an
 * Android Parcel and reads them back in one fixed order.
 */
package app.navigation.path

import android.os.Parcel
import android.os.Parcelable

data class PathData(
    val tab: String,
    val section: String?,
    val page: String? = null,
    val pageSection: String? = null
) : Parcelable {

    val tabName: String
        get() = tab

    val sectionName: String?
        get() = section

    val pageName: String?
        get() = page

    val pageSectionName: String?
        get() = pageSection

    /**
     * Skips null levels without leaving gaps, so tab "A", section null, page "P" gives "A - P".
     */
    fun toDisplayString(): String {
        val sb = StringBuilder(tabName)
        sectionName?.let { sb.append(" - $it") }
        pageName?.let { sb.append(" - $it") }
        pageSectionName?.let { sb.append(" - $it") }
        return sb.toString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(tab)
        writeString(section)
        writeString(page)
        writeString(pageSection)
    }

    companion object CREATOR : Parcelable.Creator<PathData> {
        /**
         * Reads the strings in the same order writeToParcel wrote them. A null tab throws
         * IllegalStateException because tab is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            PathData(
                readString() ?: throw IllegalStateException("Unexpected null value"),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PathData>(size)
    }
}
