/*
 * Holds one livestream's identity, artwork, artist, venue, dates, status flags and links, and
 * passes them between Android components as a Parcelable. toPreloadItem wraps the data in
 * PreloadItem, which exposes part of it through EventItem. Two derived values give a countdown
 * measured against server time and a formatted date label. writeToParcel and ParcelCreator must
 * handle the fields in the same order, with booleans stored as ints and the stream type stored by
 * its enum name.
 */
package app.livestream.details

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.media.metadata.EventItem
import app.parcel2.BinaryTypeMarker
import app.livestream.LivestreamData
import app.util5.DateFormatter
import util.ServerClock
import video.player.ViewLocation
import java.util.Date

@BinaryTypeMarker
data class LivestreamDetailsPreloadData(
  val id: String,
  val skuId: String?,
  val artworkUrl: String,
  val isPreordered: Boolean,
  val artistId: String,
  val artistName: String,
  val venue: String,
  val startDate: Date,
  val endDate: Date?,
  val isLive: Boolean,
  val isRecent: Boolean,
  val type: LivestreamData.StreamType,
  val origin: ViewLocation,
  val stashId: String?,
  val contentUrl: String?,
  val notes: String?
) : Parcelable {

  /**
   * Each call makes a new wrapper that reads this object's fields on every access instead of
   * copying them.
   */
  fun toPreloadItem(): EventItem = PreloadItem(this)

  val containerIdValue: String
    get() = id
  val artworkUrlValue: String
    get() = artworkUrl
  val artistIdValue: String
    get() = artistId
  val artistNameValue: String
    get() = artistName
  val contentUrlValue: String?
    get() = contentUrl

  /**
   * Only the id, artist, artwork, venue, start date and stream type come from the data; every
   * other member returns null, 0 or false.
   */
  class PreloadItem(private val details: LivestreamDetailsPreloadData) : EventItem {
    override val id: String
      get() = details.id
    override val title: String?
      get() = null
    override val itemUrl: String?
      get() = null
    override val artistId: String
      get() = details.artistId
    override val artistName: String
      get() = details.artistName
    override val imageUrl: String
      get() = details.artworkUrl
    /**
     * The venue string is reported as the city, while venueName stays null.
     */
    override val venueCity: String
      get() = details.venue
    override val venueName: String?
      get() = null
    override val venueState: String?
      get() = null
    override val info: String?
      get() = null
    /**
     * The start date is exposed here as date, while the startDate member below returns null.
     */
    override val date: Date
      get() = details.startDate
    override val startDate: Date?
      get() = null
    override val duration: Int
      get() = 0
    override fun isAlbum(): Boolean = false
    override fun isShow(): Boolean = false
    /**
     * Only the Exclusive stream type counts as being in the subscription program.
     */
    override val isInSubscriptionProgram: Boolean
      get() = details.type == LivestreamData.StreamType.Exclusive
  }

  // Time left until the start, only when the start lies within the next 24 hours.
  val millisUntilStart: Long?
    get() {
      // For a start 3,600,000 ms after server time, delta is 3,600,000 and is returned. A start in
      // the past gives a negative delta, which returns null. A start exactly 86,400,000 ms away
      // also returns null, because until excludes the upper bound.
      val delta = startDate.time - ServerClock.getServerTimeMillis()
      return if (delta in 0 until 86_400_000L) {
        delta
      } else {
        null
      }
    }

  /**
   * Recent and live streams always get the full format; other streams get the short format only
   * when useShortFormat accepts the start date.
   */
  val dateLabel: String
    get() =
      when {
        isRecent -> DateFormatter.formatDate(startDate)
        isLive -> DateFormatter.formatDate(startDate)
        DateFormatter.useShortFormat(startDate) -> DateFormatter.formatShort(startDate)
        else -> DateFormatter.formatDate(startDate)
      }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(id)
      writeString(skuId)
      writeString(artworkUrl)
      // The creator reads any nonzero int back as true.
      writeInt(if (isPreordered) 1 else 0)
      writeString(artistId)
      writeString(artistName)
      writeString(venue)
      // Dates are written with Java serialization, and a null endDate is read back as null.
      writeSerializable(startDate)
      writeSerializable(endDate)
      writeInt(if (isLive) 1 else 0)
      writeInt(if (isRecent) 1 else 0)
      // Because the enum is stored by name, the creator's valueOf throws if the name matches no
      // constant.
      writeString(type.name)
      origin.writeToParcel(this, flags)
      writeString(stashId)
      writeString(contentUrl)
      writeString(notes)
    }
  }

  class ParcelCreator : Parcelable.Creator<LivestreamDetailsPreloadData> {
    override fun createFromParcel(parcel: Parcel): LivestreamDetailsPreloadData {
      return with(parcel) {
        // The reads must follow the write order exactly; a null in a field read with !! throws
        // NullPointerException.
        LivestreamDetailsPreloadData(
          id = readString()!!,
          skuId = readString(),
          artworkUrl = readString()!!,
          isPreordered = readInt() != 0,
          artistId = readString()!!,
          artistName = readString()!!,
          venue = readString()!!,
          startDate = readSerializable() as Date,
          endDate = readSerializable() as Date?,
          isLive = readInt() != 0,
          isRecent = readInt() != 0,
          type = LivestreamData.StreamType.valueOf(readString()!!),
          origin = parcelableCreator<ViewLocation>().createFromParcel(this),
          stashId = readString(),
          contentUrl = readString(),
          notes = readString()
        )
      }
    }

    override fun newArray(size: Int): Array<LivestreamDetailsPreloadData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField turns CREATOR into a static field, which Android looks up by that name when it
     * rebuilds the object from a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LivestreamDetailsPreloadData> = ParcelCreator()
  }
}
