/*
 * Room result holder joining an embedded Playback row with its Range chapters; complete sums the
 * chapter lengths into totalDuration and stamps the playback id.
 */
package app.playback.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import app.model.Playback
import app.model.Range
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

class PlaybackTelemetryEvent {
    @ColumnInfo
    var playbackId: String? = null
    @ColumnInfo
    val clientName: String = "Android"
    @ColumnInfo
    var totalDuration: Double = 0.0
    @Embedded
    lateinit var device: Playback

    @Relation(parentColumn = "id", entityColumn = "playback_id")
    var chapters: List<Range> = ArrayList()

    /**
     * abs makes a reversed chapter count positively, so a chapter from 20 to 15 adds 5;
     * RoundingMode.UP then raises any third decimal, so a single chapter from 0 to 1.234 stores
     * 1.24.
     */
    fun complete(playbackId: String):  PlaybackTelemetryEvent {
        var duration = 0.0
        for (chapter in chapters) {
            duration += abs(chapter.end - chapter.start)
        }
        this.totalDuration = roundToTwoDecimals(duration)
        this.playbackId = playbackId
        return this
    }

    fun roundToTwoDecimals(number: Double): Double {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.UP).toDouble()
    }
}
