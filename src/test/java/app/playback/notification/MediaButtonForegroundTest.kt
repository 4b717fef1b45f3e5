/*
 * Builds a MediaButtonHandler over storage from StorageModule and hands it intents along with a
 * PlaybackService built by Robolectric. It then reads the foreground notification and id that
 * Robolectric recorded for that service. A second test checks the content intent that
 * ServiceModule gives the media session.
 */
package app.playback.notification

import android.content.Intent
import app.di.module.StorageModule
import app.di2.ServiceModule
import app.playback.ui.Player
import java.lang.reflect.Proxy
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import net.bravatec.playback2.session.PlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A media button brings the playback service to the foreground with the app's notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaButtonForegroundTest {
    /**
     * Read on each use, so it always gives the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The Player is a dynamic proxy whose every call returns null; the test relies on the media
     * button path not needing a real player.
     */
    private fun handler() = MediaButtonHandler(
        context,
        StorageModule.provideStorage(
            context,
            Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, _, _ -> null } as Player
        )
    )

    @Test
    fun mediaButtonPostsTheNotificationThatOpensTheApp() {
        val service = Robolectric.buildService(PlaybackService::class.java).get()
        val handler = handler()

        // Other intents leave the service in the background.
        handler.handleMediaButtonIntent(Intent("other"), service)
        // No foreground notification has been recorded for the unrelated intent.
        assertNull(shadowOf(service).lastForegroundNotification)

        // ACTION_MEDIA_BUTTON must move the service to the foreground, under notification id 376
        // and with the app name as its title.
        handler.handleMediaButtonIntent(Intent(Intent.ACTION_MEDIA_BUTTON), service)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(376, shadowOf(service).lastForegroundNotificationId)
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertEquals(
            SplashActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className
        )
    }

    @Test
    fun tappingTheMediaSessionOpensTheApp() {
        // provideContentIntent needs only a context, and its intent's target is checked the same
        // way as the notification's.
        val sessionActivity = ServiceModule.provideContentIntent(context)
        assertEquals(SplashActivity::class.java.name, shadowOf(sessionActivity).savedIntent.component?.className)
    }
}
