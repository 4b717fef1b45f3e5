/*
 * Converts PlayerState to and from JSON in the style of Moshi generated code. fromJson matches
 * each name against the options table and hands each value to a per-type adapter built once in the
 * constructor. The first four properties must be present and non-null, while the last three may be
 * missing or null. toJson writes all seven in a fixed order.
 */
package net.bravatec.livephish.player.staterestore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.bravatec.livephish.player.MediaContainer

class PlayerStateJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerState>() {

    /**
     * selectName returns the position of a name in this list, so the order here must match
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mediaContainer",
        "currentIndex",
        "currentPosition",
        "isFspOpened",
        "isShuffleEnabled",
        "repeatMode",
        "originalTrackIdsOrder"
    )

    private val mediaContainerAdapter: JsonAdapter<MediaContainer> = moshi.adapter(
        MediaContainer::class.java, emptySet(), "mediaContainer"
    )

    /**
     * The primitive-type adapters reject a JSON null, while the javaObjectType adapters below
     * accept one and return null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "currentIndex")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "currentPosition")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFspOpened")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShuffleEnabled")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "repeatMode")
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "originalTrackIdsOrder"
    )

    override fun fromJson(reader: JsonReader): PlayerState {
        // Every local starts as null, so after the loop a null means the key never appeared.
        var mediaContainer: MediaContainer? = null
        var currentIndex: Int? = null
        var currentPosition: Long? = null
        var isFspOpened: Boolean? = null
        var isShuffleEnabled: Boolean? = null
        var repeatMode: Int? = null
        var originalTrackIdsOrder: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For names not in options, both the name and its value must be skipped to
                    // keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required property fails here with unexpectedNull, while
                // absence is caught after the loop with missingProperty.
                0 -> mediaContainer = mediaContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mediaContainer", "mediaContainer", reader
                )
                1 -> currentIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentIndex", "currentIndex", reader
                )
                2 -> currentPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentPosition", "currentPosition", reader
                )
                3 -> isFspOpened = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFspOpened", "isFspOpened",reader
                )
                // Optional properties stay null whether absent or null, so a saved state without
                // these keys still loads.
                4 -> isShuffleEnabled = nullableBooleanAdapter.fromJson(reader)
                5 -> repeatMode = nullableIntAdapter.fromJson(reader)
                6 -> originalTrackIdsOrder = listOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: the input {"mediaContainer":{…},"currentIndex":2} throws missingProperty for
        // currentPosition, the first required property still null.
        return PlayerState(
            mediaContainer ?: throw Util.missingProperty(
                "mediaContainer", "mediaContainer", reader
            ),
            currentIndex ?: throw Util.missingProperty(
                "currentIndex", "currentIndex", reader
            ),
            currentPosition ?: throw Util.missingProperty(
                "currentPosition", "currentPosition", reader
            ),
            isFspOpened ?: throw Util.missingProperty(
                "isFspOpened", "isFspOpened", reader
            ),
            isShuffleEnabled,
            repeatMode,
            originalTrackIdsOrder
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerState?) {
        // Rejects a null PlayerState; callers needing null support must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("mediaContainer")
        mediaContainerAdapter.toJson(writer, value.mediaContainer)
        writer.name("currentIndex")
        intAdapter.toJson(writer, value.currentIndex)
        writer.name("currentPosition")
        longAdapter.toJson(writer, value.currentPosition)
        writer.name("isFspOpened")
        booleanAdapter.toJson(writer, value.isFspOpened)
        writer.name("isShuffleEnabled")
        nullableBooleanAdapter.toJson(writer, value.isShuffleEnabled)
        writer.name("repeatMode")
        nullableIntAdapter.toJson(writer, value.repeatMode)
        writer.name("originalTrackIdsOrder")
        listOfStringAdapter.toJson(writer, value.originalTrackIdsOrder)
        writer.endObject()
    }

    /**
     * Returns the literal text GeneratedJsonAdapter(PlayerState).
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"PlayerState"})"
}
