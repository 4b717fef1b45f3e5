/*
 * Converts a queue item to a flat JSON object and back for saving player state, and always
 * restores it as a Track. Dates are stored as ISO strings through IsoDateConverter, and the two
 * enum fields are stored as ordinals. Unknown keys are skipped, and missing keys keep the defaults
 * declared at the top of fromJson. Every key written by toJson must be read under the same name by
 * fromJson, so renaming either side breaks restoring saved state.
 */
package net.bravatec.livephish.player.staterestore

import app.catalog.Track
import converter.IsoDateConverter
import app.util5.SupportStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import queue.QueueItem
import java.util.Date

class MediaAdapter : JsonAdapter<QueueItem>() {
    /**
     * One converter serves both directions, so the date format written is the one parsed back.
     */
    private val iso = IsoDateConverter()

    @FromJson
    override fun fromJson(reader: JsonReader): QueueItem? {
        reader.beginObject()
        // These are the defaults for absent keys: a missing "duration" gives 0, a missing
        // "setNumber" gives 0 rather than null, and a missing "isAvailableForSubscribers" gives
        // true.
        var id = ""
        var containerId = ""
        var label = ""
        var title: String? = null
        var artistName: String? = null
        var artistId: String? = null
        var dateCreated: Date? = null
        var date: Date? = null
        var imageUrl: String? = null
        var showUrl: String? = null
        var venueName: String? = null
        var venueCity: String? = null
        var venueState: String? = null
        var containerTitle: String? = null
        var albumTitle: String? = null
        var description: String? = null
        var duration = 0
        var setNumber: Int? = 0
        var isOffline = false
        var isHls = false
        var isAvailableForSubscribers = true
        var sonyProductAvailability = SupportStatus.Unknown
        var businessModel: QueueItem.AccessLevel? = null
        var itemId: String? = ""
        // Keys may arrive in any order. nextString, nextInt and nextBoolean reject a JSON null, so
        // this relies on null fields being absent from the object.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "id" -> id = reader.nextString()
                "containerId" -> containerId = reader.nextString()
                "label" -> label = reader.nextString()
                "title" -> title = reader.nextString()
                "artistName" -> artistName = reader.nextString()
                "artistId" -> artistId = reader.nextString()
                "dateCreated" -> dateCreated = reader.nextString()?.let { iso.fromIsoString(it) }
                "date" -> date = reader.nextString()?.let { iso.fromIsoString(it) }
                "imageUrl" -> imageUrl = reader.nextString()
                "showUrl" -> showUrl = reader.nextString()
                "venueName" -> venueName = reader.nextString()
                "venueCity" -> venueCity = reader.nextString()
                "venueState" -> venueState = reader.nextString()
                "containerTitle" -> containerTitle = reader.nextString()
                "albumTitle" -> albumTitle = reader.nextString()
                "description" -> description = reader.nextString()
                "duration" -> duration = reader.nextInt()
                "setNumber" -> setNumber = reader.nextInt()
                "isOffline" -> isOffline = reader.nextBoolean()
                "isHls" -> isHls = reader.nextBoolean()
                "isAvailableForSubscribers" -> isAvailableForSubscribers = reader.nextBoolean()
                "sonyProductAvailability" -> {
                    val i = reader.nextInt()
                    // The value is an index into SupportStatus in declaration order, matching the
                    // ordinal written by toJson. For example, 0 selects the first declared
                    // constant; reordering the enum changes what saved data means, and an
                    // out-of-range index throws.
                    sonyProductAvailability = SupportStatus.values()[i]
                }
                "businessModel" -> {
                    val v = reader.readJsonValue()
                    // readJsonValue accepts null as well as a number, and numbers come back as
                    // Double. For example, 1.0 becomes 1 and selects the second AccessLevel
                    // constant, while null or any non-number gives null.
                    businessModel = if (v is Number) QueueItem.AccessLevel.values()[v.toInt()] else null
                }
                "itemId" -> itemId = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Arguments are positional, with null in the second slot, so their order must track
        // Track's constructor.
        return Track(
            id, null,
            containerId, title,
            label, artistName,
            artistId, dateCreated,
            date, imageUrl,
            showUrl, venueName,
            venueCity, venueState,
            containerTitle, albumTitle,
            description, duration,
            setNumber, isOffline,
            isHls,
            isAvailableForSubscribers,
            sonyProductAvailability, businessModel,
            itemId ?: ""
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: QueueItem?) {
        // A null value still produces an object, with every field null except
        // sonyProductAvailability, which falls back to Unknown's ordinal.
        val dateCreatedString = value?.dateCreated?.let { iso.toIsoString(it) }
        val dateString = value?.performanceDate?.let { iso.toIsoString(it) }
        writer.beginObject()
            .name("id")
            .value(value?.id)
            .name("containerId")
            .value(value?.containerId)
            .name("label")
            .value(value?.label)
            .name("isAvailableForSubscribers")
            .value((value as? Track)?.isAvailable)
            .name("title")
            .value(value?.title)
            .name("artistName")
            .value(value?.artistName)
            .name("artistId")
            .value(value?.artistId)
            .name("dateCreated")
            .value(dateCreatedString)
            .name("date")
            .value(dateString)
            .name("imageUrl")
            .value(value?.imageUrl)
            .name("showUrl")
            .value(value?.showUrl)
            .name("venueName")
            .value(value?.venueName)
            .name("venueCity")
            .value(value?.venueCity)
            .name("venueState")
            .value(value?.venueState)
            .name("containerTitle")
            .value(value?.containerTitle)
            .name("albumTitle")
            .value((value as? Track)?.sharingAlbumTitle)
            .name("description")
            .value(value?.description)
            .name("duration")
            .value(value?.duration)
            .name("setNumber")
            .value(value?.setNumber)
            .name("isOffline")
            .value(value?.isOffline)
            .name("isHls")
            .value(value?.isHls)
            .name("sonyProductAvailability")
            .value(value?.sony360ProductAvailability?.ordinal ?: SupportStatus.Unknown.ordinal)
            .name("businessModel")
            .value(value?.businessModel?.ordinal)
            .name("itemId")
            .value(value?.itemId)
            .endObject()
    }
}
