/*
 * Supplies BaseApplication with its dependencies: Hilt injects each @Inject field, and the
 * overridden accessors hand those objects back to the base class. Telemetry start and stop are
 * passed on to the uploaders manager. WorkManager is set up to build workers through the injected
 * factory, and the build info gains a line with the installed Android Auto version.
 */
package net.bravatec.livephish.application

import androidx.work.Configuration
import app.analytics4.AnalyticsTracker
import app.androidauto.AndroidAutoHelper
import app.di5.BaseApplication
import app.di5.ConcurrentPlaybackWrapper
import app.lifecycle.ActivityTracker
import app.logging.CrashlyticsTree
import app.logging.WarningLogTree
import app.telemetry.uploader.TelemetryEventsUploadersManager
import app.work.AppWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class NNApplication : BaseApplication(), Configuration.Provider {

    /**
     * Hilt fills these lateinit fields during Application.onCreate, so reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var scheduler: TelemetryEventsUploadersManager

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var appSettings: WarningLogTree

    @Inject
    lateinit var sessionStore: CrashlyticsTree

    @Inject
    lateinit var injector: ConcurrentPlaybackWrapper

    @Inject
    lateinit var downloadManager: ActivityTracker

    override fun startTelemetry() {
        scheduler.startAll()
    }

    /**
     * Builds a new Configuration on each read, so WorkManager creates workers through the injected
     * factory instead of its default one.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun stopTelemetry() {
        scheduler.stopAll()
    }

    override fun activityTracker(): ActivityTracker = downloadManager

    override fun analyticsTracker(): AnalyticsTracker = analytics

    override fun playbackWrapper(): ConcurrentPlaybackWrapper = injector

    override fun crashlyticsTree(): CrashlyticsTree = sessionStore

    override fun warningLogTree(): WarningLogTree = appSettings

    /**
     * Appends one line after whatever the base report already holds.
     */
    override fun buildInfo(): StringBuilder =
        super.buildInfo().append("\nAndroid Auto version: ${AndroidAutoHelper.getInstalledVersion(this@NNApplication)}")
}
