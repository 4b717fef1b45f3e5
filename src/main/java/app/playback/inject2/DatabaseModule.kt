package app.playback.inject2

import android.content.Context
import app.db.queue.ItemIdMigrations
import app.db.queue.QueueTrackDao
import app.history.HistoryTrackDao
import du.f_2
import g7.v1_2
import jr.b_2
import mr.a_2
import net.bravatec.queue.common.PlaybackStateDatabase
import tq.h_2
import tq.i_2
import vq.e_2

@h_2
@e_2(a_2::class)
object DatabaseModule {
    private const val DATABASE_NAME = "playback_state"

    /**
     * Migrations from ItemIdMigrations are registered before building; changing DATABASE_NAME
     * points at a different database file and leaves existing state behind.
     */
    @f_2
    @i_2
    fun providePlaybackStateDatabase(@b_2 context: Context): PlaybackStateDatabase =
        v1_2
            .a(context, PlaybackStateDatabase::class.java, DATABASE_NAME)
            .c(*ItemIdMigrations.getMigrations())
            .f()

    /**
     * Supplies HistoryTrackDao through getStateDao().
     */
    @f_2
    @i_2
    fun provideQueueDao(database: PlaybackStateDatabase): HistoryTrackDao = database.getStateDao()

    @f_2
    @i_2
    fun provideStateDao(database: PlaybackStateDatabase): QueueTrackDao = database.getEventDao()
}
