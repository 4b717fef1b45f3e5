/*
 * Builds one Room PlaybackStateDatabase for the application-wide component, with the
 * ItemIdMigrations steps registered, and exposes two of its DAOs. Both DAO providers receive that
 * same singleton, so every consumer of either DAO shares one database.
 */
package app.playback.inject2

import android.content.Context
import app.db.queue.ItemIdMigrations
import app.db.queue.QueueTrackDao
import app.history.HistoryTrackDao
import javax.inject.Singleton
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import net.bravatec.queue.common.PlaybackStateDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Room file name; changing it makes Room open a fresh database instead of the stored state.
     */
    private const val DATABASE_NAME = "playback_state"

    @Singleton
    @Provides
    fun providePlaybackStateDatabase(@ApplicationContext context: Context): PlaybackStateDatabase =
        Room
            .databaseBuilder(context, PlaybackStateDatabase::class.java, DATABASE_NAME)
            .addMigrations(*ItemIdMigrations.getMigrations())
            .build()

    @Singleton
    @Provides
    fun provideQueueDao(database: PlaybackStateDatabase): HistoryTrackDao = database.getStateDao()

    @Singleton
    @Provides
    fun provideStateDao(database: PlaybackStateDatabase): QueueTrackDao = database.getEventDao()
}
