package net.bravatec.livephish.player

import pq.h_2
import pq.k_2
import pq.r_2
import pq.u_2
import pq.y_2
import qq.c_2
import queue.QueueItem
import queue.QueueItemType

@Suppress("DEPRECATION")
class MediaContainerJsonAdapter(moshi: u_2) : h_2<MediaContainer>() {
    private val nullableStringAtMediaContainerAdapter: h_2<String> = moshi.g(String::class.java, emptySet(), "id")
    /**
     * The order here sets the indexes used in the when below.
     */
    private val options: k_2.b_2 = k_2.b_2.a("tracks", "type", "featured", "offline", "id")
    private val booleanAtMediaContainerAdapter: h_2<Boolean> = moshi.g(Boolean::class.java, emptySet(), "featured")
    private val listOfQueueItemAdapter: h_2<List<QueueItem>> = moshi.g(y_2.m(MutableList::class.java, QueueItem::class.java), emptySet(), "tracks")
    private val queueItemTypeAdapter: h_2<QueueItemType> = moshi.g(QueueItemType::class.java, emptySet(), "type")
    override fun c(reader: k_2): MediaContainer {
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
                    tracks = listOfQueueItemAdapter.c(reader) ?: throw c_2.B("tracks", "tracks", reader)
                }
                1 -> {
                    type = queueItemTypeAdapter.c(reader) ?: throw c_2.B("type", "type", reader)
                }
                2 -> {
                    featured = booleanAtMediaContainerAdapter.c(reader) ?: throw c_2.B("featured", "featured", reader)
                }
                3 -> {
                    offline = booleanAtMediaContainerAdapter.c(reader) ?: throw c_2.B("offline", "offline", reader)
                }
                4 -> {
                    // An explicit null is rejected even though the adapter name says nullable;
                    // only a missing id gets the default.
                    id = nullableStringAtMediaContainerAdapter.c(reader) ?: throw c_2.B("id", "id", reader)
                }
            }
        }
        reader.d()
        // Missing tracks or type fail only here, after the whole object has been read.
        return MediaContainer(
            tracks ?: throw c_2.s("tracks", "tracks", reader),
            type ?: throw c_2.s("type", "type", reader),
            featured,
            offline,
            id,
        )
    }

    override fun m(writer: r_2, mediaContainer: MediaContainer?) {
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
