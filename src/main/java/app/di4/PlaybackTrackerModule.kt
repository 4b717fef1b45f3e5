/*
 * Wires playback tracking and telemetry into the singleton component. A single PlaybackDatabase
 * yields the TelemetryDao that goes to the tracker and to both event uploaders, and the manager
 * groups those two uploaders. Two Retrofit clients, told apart by private @Named strings, back
 * PlaybackApi and EventsApi with differently configured Gson converters. The tracker runs on the
 * app-wide coroutine scope.
 */
package app.di4

import android.content.Context
import annotation.ApiMarker
import annotation.ClassBinding
import app.playback.storage.TelemetryDao
import app.playback5.PlaybackListener
import app.playback5.PlaybackStateRouter
import app.playback5.TrackEventSerializer
import app.api.EventsApi
import app.api.PlaybackApi
import app.playback.db.PlaybackTelemetryEvent
import app.telemetry.uploader.TelemetryEventsUploadersManager
import app.telemetry.uploader.TelemetryEventsUploader
import app.telemetry.uploader.TelemetryRejectedEventsUploader
import app.util4.ConnectivityMonitor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import metadata.Titled
import net.bravatec.playbacktracker.db.PlaybackDatabase
import playback.telemetry.PlaybackTelemetryPreferences
import playback.telemetry2.DefaultPlaybackTelemetryTracker
import playback.telemetry2.PlaybackTelemetryTracker
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object PlaybackTrackerModule {

    /**
     * Each name pairs one Retrofit provider with the API provider that consumes it.
     */
    private const val PLAYBACK_TRACKER_QUALIFIER = "PLAYBACK_TRACKER"
    private const val PLAYBACK_TELEMETRY_TRACKER_QUALIFIER = "PLAYBACK_TELEMETRY_TRACKER"

    /**
     * One database instance for the process, so every DAO and the router below share it.
     */
    @Singleton
    @Provides
    fun providePlaybackDatabase(@ApplicationContext context: Context): PlaybackDatabase {
        return PlaybackDatabase.build(context)
    }

    /**
     * The tracker gets only the plain events uploader, not the rejected-events uploader or the
     * manager.
     */
    @Singleton
    @Provides
    fun provideTrackerRepository(
        @CoroutineScopeQualifier scope: CoroutineScope,
        dao: TelemetryDao,
        source: TelemetryEventsUploader
    ): PlaybackTelemetryTracker {
        return DefaultPlaybackTelemetryTracker(scope, dao, source)
    }

    /**
     * Serializes PlaybackTelemetryEvent through TrackEventSerializer; inserting the converter at
     * index 0 makes Retrofit try it before any factory already on the builder.
     */
    @Named(PLAYBACK_TRACKER_QUALIFIER)
    @Singleton
    @Provides
    fun provideTrackerClient(
        builder: Retrofit.Builder,
        @PlaybackName endpoint: String,
        @ClassBinding(PlaybackTelemetryEvent::class) mapper: Gson
    ): Retrofit {
        // Add converter factory to the builder
        builder.converterFactories().add(0, GsonConverterFactory.create(mapper))

        // Set base URL and build
        return builder
            .baseUrl(endpoint)
            .build()
    }

    /**
     * Builds its own Gson rather than the ClassBinding one, so dates follow this pattern and no
     * TrackEventSerializer applies; the converter is likewise placed first.
     */
    @Named(PLAYBACK_TELEMETRY_TRACKER_QUALIFIER)
    @Singleton
    @Provides
    fun provideTelemetryClient(
        builder: Retrofit.Builder,
        @TelemetryName endpoint: String
    ): Retrofit {
        // Create Gson with custom date format for this specific client
        val mapper = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .create()

        // Add converter factory to the builder
        builder.converterFactories().add(0, GsonConverterFactory.create(mapper))

        // Set base URL and build
        return builder
            .baseUrl(endpoint)
            .build()
    }

    /**
     * Unscoped, so each injection asks the singleton database for its DAO again.
     */
    @Provides
    fun provideTrackerDao(database: PlaybackDatabase): TelemetryDao {
        return database.getEventDao()
    }

    /**
     * Single preferences instance; the rejected-events uploader also uses it as its upload-time
     * store.
     */
    @Singleton
    @Provides
    fun provideTelemetryStore(@ApplicationContext context: Context): PlaybackTelemetryPreferences {
        return PlaybackTelemetryPreferences(context)
    }

    /**
     * Unscoped: every request builds a new Gson; the ClassBinding qualifier keeps it apart from
     * other Gson bindings.
     */
    @ClassBinding(PlaybackTelemetryEvent::class)
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(PlaybackTelemetryEvent::class.java, TrackEventSerializer())
            .create()
    }

    /**
     * The router takes the database itself rather than the DAO, plus a user id and URL drawn from
     * their qualifiers.
     */
    @Singleton
    @Provides
    fun provideSyncer(
        database: PlaybackDatabase,
        apiClient: PlaybackApi,
        deviceProvider: Titled,
        @ApiMarker buildUrl: String,
        @PlaybackQualifier userId: Int
    ): PlaybackListener {
        return PlaybackStateRouter(database, apiClient, deviceProvider, buildUrl, userId)
    }

    /**
     * The constructor takes the API first and the DAO second, unlike this method's parameter
     * order.
     */
    @Singleton
    @Provides
    fun provideEventSource(
        dao: TelemetryDao,
        apiClient: EventsApi,
        connectivityMonitor: ConnectivityMonitor
    ): TelemetryEventsUploader {
        return TelemetryEventsUploader(apiClient, dao, connectivityMonitor)
    }

    /**
     * Groups both uploaders in a fixed order, plain events before rejected events; both are the
     * same singletons injected elsewhere.
     */
    @Singleton
    @Provides
    fun provideCompositeEventSource(
        eventsUploader: TelemetryEventsUploader,
        eventUploader: TelemetryRejectedEventsUploader
    ): TelemetryEventsUploadersManager {
        return TelemetryEventsUploadersManager(listOf(eventsUploader, eventUploader))
    }

    /**
     * Shares the DAO, API and connectivity monitor instances with the plain events uploader.
     */
    @Singleton
    @Provides
    fun provideTelemetryEventSource(
        dao: TelemetryDao,
        apiClient: EventsApi,
        connectivityMonitor: ConnectivityMonitor,
        telemetryStore: PlaybackTelemetryPreferences
    ): TelemetryRejectedEventsUploader {
        return TelemetryRejectedEventsUploader(
            eventsApi = apiClient,
            eventStore = dao,
            connectivityMonitor = connectivityMonitor,
            uploadTimeStore = telemetryStore
        )
    }

    /**
     * Uses the telemetry client, so requests go to the TelemetryName endpoint with the
     * date-formatting Gson.
     */
    @Singleton
    @Provides
    fun provideTelemetryTrackerApi(
        @Named(PLAYBACK_TELEMETRY_TRACKER_QUALIFIER) retrofit: Retrofit
    ): EventsApi {
        return retrofit.create(EventsApi::class.java)
    }

    /**
     * Uses the playback client, whose Gson carries TrackEventSerializer.
     */
    @Singleton
    @Provides
    fun providePlaybackTrackerApi(
        @Named(PLAYBACK_TRACKER_QUALIFIER) retrofit: Retrofit
    ): PlaybackApi {
        return retrofit.create(PlaybackApi::class.java)
    }
}
