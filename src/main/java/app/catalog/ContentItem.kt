/*
 * Parcelable catalog item holding page, image and preview URLs, neighbour ids, info text, a date
 * and an artist. Callers usually go through the secondary constructor, which derives the formatted
 * date. The parcel round trip writes and reads every field in one fixed order and rebuilds the
 * item through the primary constructor. Whether an item is a show or an album is left to
 * subclasses, because the base isShow throws.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import app.util5.DateFormatter
import java.util.Date

open class ContentItem(
    open val id: String,
    val url: String?,
    val imageUrl: String?,
    videoPreviewUrl: String?,
    val title: String?,
    val prevId: String?,
    val nextId: String?,
    val info: String?,
    val altInfo: String?,
    val date: Date?,
    val artist: String?,
    val isPreorder: Boolean,
    val formattedDate: String?,
    val releasedYear: String?
) : Parcelable {

    val videoPreviewUrl: String?

    init {
        this.videoPreviewUrl = videoPreviewUrl
    }

    /**
     * Forwards pageUrl as url and computes formattedDate from date with DateFormatter.format, so
     * the two agree at construction.
     */
    constructor(
        id: String,
        pageUrl: String?,
        imageUrl: String?,
        videoPreviewUrl: String?,
        title: String?,
        prevId: String?,
        nextId: String?,
        info: String?,
        altInfo: String?,
        date: Date?,
        artist: String?,
        isPreorder: Boolean,
        releasedYear: String?
    ) : this(
        id,
        pageUrl,
        imageUrl,
        videoPreviewUrl,
        title,
        prevId,
        nextId,
        info,
        altInfo,
        date,
        artist,
        isPreorder,
        DateFormatter.format(date),
        releasedYear
    )

    /**
     * Derived from isShow, so on a plain ContentItem it throws as well; a subclass must override
     * at least isShow.
     */
    open fun isAlbum(): Boolean = !isShow()

    open fun isShow(): Boolean = throw UnsupportedOperationException("Not implemented")

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, so adding a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(url)
            writeString(imageUrl)
            writeString(videoPreviewUrl)
            writeString(title)
            writeString(prevId)
            writeString(nextId)
            writeString(info)
            writeString(altInfo)
            writeSerializable(date)
            writeString(artist)
            // The boolean travels as an int, 1 for true and 0 for false.
            writeInt(if (isPreorder) 1 else 0)
            writeString(formattedDate)
            writeString(releasedYear)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            with(parcel) {
                // Reads the fields back in write order and passes the stored formattedDate instead
                // of recomputing it. The result is always a plain ContentItem, so its isShow and
                // isAlbum throw.
                return ContentItem(
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readSerializable() as Date?,
                    readString(),
                    readInt() != 0,
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
