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
    private val nullableStringAtMediaContainerAdapter: JsonAdapter<String> = moshi.g(String::class.java, emptySet(), "id")
    /**
     * The order here sets the indexes used in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("tracks", "type", "featured", "offline", "id")
    private val booleanAtMediaContainerAdapter: JsonAdapter<Boolean> = moshi.g(Boolean::class.java, emptySet(), "featured")
    private val listOfQueueItemAdapter: JsonAdapter<List<QueueItem>> = moshi.g(Types.newParameterizedType(MutableList::class.java, QueueItem::class.java), emptySet(), "tracks")
    private val queueItemTypeAdapter: JsonAdapter<QueueItemType> = moshi.g(QueueItemType::class.java, emptySet(), "type")
    override fun c(reader: JsonReader): MediaContainer {
        // These match the constructor defaults for fields the JSON leaves out.
        var offline = false
        var id = "-1000000"
        var featured = false
        reader.b()
        var tracks: List<QueueItem>? = null
        var type: QueueItemType? = null
        while (reader.f()) {
            val index = reader.z(options)
            // Unknown names are skipped along with their values.
            if (index == -1) {
                reader.J()
                reader.R()
                continue
            }
            when (index) {
                0 -> {
                    tracks = listOfQueueItemAdapter.c(reader) ?: throw Util.unexpectedNull("tracks", "tracks", reader)
                }
                1 -> {
                    type = queueItemTypeAdapter.c(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    featured = booleanAtMediaContainerAdapter.c(reader) ?: throw Util.unexpectedNull("featured", "featured", reader)
                }
                3 -> {
                    offline = booleanAtMediaContainerAdapter.c(reader) ?: throw Util.unexpectedNull("offline", "offline", reader)
                }
                4 -> {
                    // An explicit null is rejected even though the adapter name says nullable;
                    // only a missing id gets the default.
                    id = nullableStringAtMediaContainerAdapter.c(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.d()
        // Missing tracks or type fail only here, after the whole object has been read.
        return MediaContainer(
            tracks ?: throw Util.missingProperty("tracks", "tracks", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            featured,
            offline,
            id,
        )
    }

    override fun m(writer: JsonWriter, mediaContainer: MediaContainer?) {
        if (mediaContainer == null) {
            // Null is never written; callers wrap the adapter in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l("tracks")
        listOfQueueItemAdapter.m(writer, mediaContainer.tracks)
        writer.l("type")
        queueItemTypeAdapter.m(writer, mediaContainer.type)
        writer.l("featured")
        booleanAtMediaContainerAdapter.m(writer, mediaContainer.featured)
        writer.l("offline")
        booleanAtMediaContainerAdapter.m(writer, mediaContainer.offline)
        writer.l("id")
        nullableStringAtMediaContainerAdapter.m(writer, mediaContainer.id)
        writer.g()
    }

    /**
     * Capacity 36 is the exact length of "GeneratedJsonAdapter(MediaContainer)".
     */
    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(").append("MediaContainer").append(')').toString()
}
