/*
 * Moshi adapter that reads and writes MediaContainer as a JSON object with the keys tracks, type,
 * featured, offline and id, passing each value to an adapter obtained from the Moshi instance.
 * fromJson matches names against a prebuilt Options list and keeps constructor defaults for keys
 * that are absent. It builds the container only once the object is closed. toJson writes all five
 * keys in a fixed order.
 */
package net.bravatec.livephish.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import queue.QueueItem
import queue.QueueItemType

@Suppress("DEPRECATION")
class MediaContainerJsonAdapter(moshi: Moshi) : JsonAdapter<MediaContainer>() {
    private val nullableStringAtMediaContainerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Positions here are the indices selectName returns and must stay in step with the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tracks", "type", "featured", "offline", "id")
    private val booleanAtMediaContainerAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "featured")
    /**
     * MutableList::class.java is java.util.List, so this resolves the adapter for List<QueueItem>.
     */
    private val listOfQueueItemAdapter: JsonAdapter<List<QueueItem>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, QueueItem::class.java), emptySet(), "tracks")
    private val queueItemTypeAdapter: JsonAdapter<QueueItemType> = moshi.adapter(QueueItemType::class.java, emptySet(), "type")
    override fun fromJson(reader: JsonReader): MediaContainer {
        // Start values mirror MediaContainer's constructor defaults, so an object without these
        // keys decodes like a Kotlin call that omits them.
        var offline = false
        var id = "-1000000"
        var featured = false
        reader.beginObject()
        var tracks: List<QueueItem>? = null
        var type: QueueItemType? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown keys are skipped with their values, so extra fields do not fail parsing.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    // An explicit JSON null in any key throws JsonDataException rather than
                    // falling back to a default.
                    tracks = listOfQueueItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracks", "tracks", reader)
                }
                1 -> {
                    type = queueItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    featured = booleanAtMediaContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featured", "featured", reader)
                }
                3 -> {
                    offline = booleanAtMediaContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offline", "offline", reader)
                }
                4 -> {
                    id = nullableStringAtMediaContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // tracks and type have no default, so an object lacking either key fails only after the
        // whole object is read.
        return MediaContainer(
            tracks ?: throw Util.missingProperty("tracks", "tracks", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            featured,
            offline,
            id,
        )
    }

    override fun toJson(writer: JsonWriter, mediaContainer: MediaContainer?) {
        if (mediaContainer == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracks")
        listOfQueueItemAdapter.toJson(writer, mediaContainer.tracks)
        writer.name("type")
        queueItemTypeAdapter.toJson(writer, mediaContainer.type)
        writer.name("featured")
        booleanAtMediaContainerAdapter.toJson(writer, mediaContainer.featured)
        writer.name("offline")
        booleanAtMediaContainerAdapter.toJson(writer, mediaContainer.offline)
        writer.name("id")
        nullableStringAtMediaContainerAdapter.toJson(writer, mediaContainer.id)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(").append("MediaContainer").append(')').toString()
}
