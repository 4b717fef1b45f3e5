package start

import android.appwidget.AppWidgetManager
import android.content.Context
import android.media.AudioTrack
import android.widget.RemoteViews
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric as the app's host, doing what Android does at a process start and Robolectric leaves
 * out by default: it creates the manifest's content providers (Firebase's and androidx.startup's
 * initializers) before Application.onCreate, it has Google Play services (their stand-in:
 * [PlayServices]), and its home screen applies a widget's partial updates ([WidgetHost]). The
 * sandbox is shared with other tests, which get back Robolectric's default after each test of this
 * runner.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var environment: Any? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        environment = (sandbox as AndroidSandbox).testEnvironment
        installContentProviders(true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        try {
            super.finallyAfterTest(method)
        } finally {
            installContentProviders(false)
        }
    }

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        super.getExtraShadows(method) + PlayServices::class.java + WidgetHost::class.java

    private fun installContentProviders(install: Boolean) {
        val environment = environment ?: return
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, install)
    }
}

/**
 * The host's stand-in Google Play services: their availability check answers SUCCESS here (the
 * real check wants a package signed with Google's certificate, which a stand-in has not), and the
 * Cast framework they carry is the stand-in in stubs/java.
 */
@Implements(GoogleApiAvailability::class, isInAndroidSdk = false)
class PlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/**
 * The host's home screen: a widget's partial update merges into the widget it shows, as Android's
 * widget host does (Robolectric's applies only full updates and drops partial ones).
 */
@Implements(AppWidgetManager::class)
class WidgetHost : ShadowAppWidgetManager() {
    @Implementation
    protected fun partiallyUpdateAppWidget(appWidgetIds: IntArray, views: RemoteViews) {
        appWidgetIds.forEach { id -> getViewFor(id)?.let { views.reapply(RuntimeEnvironment.getApplication(), it) } }
    }
}

/**
 * The host's audio output as a device's: it plays what is written at its own pace. Its playback
 * head moves with the clock (System.nanoTime, the one ExoPlayer reads) from play() on, stands
 * while paused, and never passes the frames written; Robolectric's plays each sample the moment
 * it is written, so a player runs through what arrived of a stream sent at its pace and waits for
 * more nearly all the time. The journeys that play videos take it through their @Config.
 */
@Implements(AudioTrack::class)
class AudioOutput : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedNanos = 0L
    /** System.nanoTime() when the head last moved, while playing; -1 while not. */
    private var since = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val rate = track.sampleRate.toLong()
        if (since >= 0) {
            val now = System.nanoTime()
            playedNanos = minOf(super.getPlaybackHeadPosition() * 1_000_000_000L / rate, playedNanos + now - since)
            since = now
        }
        return (playedNanos * rate / 1_000_000_000L).toInt()
    }

    @Implementation
    override fun play() {
        super.play()
        if (since < 0) since = System.nanoTime()
    }

    @Implementation
    protected fun pause() {
        getPlaybackHeadPosition()
        since = -1
        Shadow.directlyOn<Any?, AudioTrack>(track, AudioTrack::class.java, "pause")
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedNanos = 0
    }
}
