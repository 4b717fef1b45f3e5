/*
 * Holds app-wide analytics bindings: a DefaultPlaybackInfo, a Room database with its DAO, and two
 * qualified Int resource ids for notifications. The DAO provider takes the singleton database, so
 * every ReportDao user shares one database instance.
 */
package app.di7

import app.analytics4.PlaybackInfo
import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.bravatec.analytics.svod.AnalyticsDatabase
import net.bravatec.multiband.R
import net.bravatec.analytics.di.qualifier.SmallIconColorInt
import net.bravatec.analytics.di.qualifier.PopupDrawableResId
import playbackinfo.DefaultPlaybackInfo
import reporting.ReportDao

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalyticsRepository(): PlaybackInfo {
        return DefaultPlaybackInfo()
    }

    @Provides
    @Singleton
    fun provideAnalyticsDatabase(@ApplicationContext context: Context): AnalyticsDatabase {
        // Built once with the application context under the file name "nugs_analytics". Room opens
        // the database lazily, on its first access.
        return Room.databaseBuilder(context, AnalyticsDatabase::class.java, "nugs_analytics").build()
    }

    @Provides
    @Singleton
    fun provideAnalyticsDao(database: AnalyticsDatabase): ReportDao {
        return database.analyticsDao()
    }

    /**
     * Both Int providers return resource ids. The qualifier annotations are what keep these two
     * Int bindings apart for Dagger.
     */
    @Provides
    @Singleton
    @PopupDrawableResId
    fun provideNotificationIcon(): Int {
        return R.drawable.ic_notification
    }

    @Provides
    @Singleton
    @SmallIconColorInt
    fun provideNotificationColor(): Int {
        return R.color.white
    }
}
