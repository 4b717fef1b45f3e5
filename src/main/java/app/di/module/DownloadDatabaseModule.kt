/*
 * Hilt module in the singleton component: it builds one Room database from the application
 * context, and each DAO provider reads an accessor of that database.
 */
package app.di.module

import android.content.Context
import androidx.room.Room
import app.dao.PlaylistDao
import app.dao.ShowDao
import app.dao.TrackDao
import app.dao.UserDao
import app.db.migration.DbMigrationAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import net.bravatec.downloaddatabase.db.DownloadDatabase
import javax.inject.Singleton

/**
 * The downloads database, opened once with every migration DbMigrationAdapter lists, and its four
 * DAOs (LocalPlayListsController, DefaultDownloadService).
 */
@Module
@InstallIn(SingletonComponent::class)
object DownloadDatabaseModule {

    @Singleton
    @Provides
    fun provideDownloadDatabase(@ApplicationContext context: Context): DownloadDatabase =
        Room.databaseBuilder(context, DownloadDatabase::class.java, "download_database")
            .addMigrations(*DbMigrationAdapter().getMigrations())
            .build()

    @Provides
    fun providePlaylistDao(database: DownloadDatabase): PlaylistDao = database.downloadDao()

    /**
     * ShowDao is taken from the database's trackDao() accessor. The DAO bindings are unscoped, so
     * each injection calls the accessor again.
     */
    @Provides
    fun provideShowDao(database: DownloadDatabase): ShowDao = database.trackDao()

    @Provides
    fun provideTrackDao(database: DownloadDatabase): TrackDao = database.progressDao()

    @Provides
    fun provideUserDao(database: DownloadDatabase): UserDao = database.stateDao()
}
