package start.links

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.media.session.MediaSession
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.hilt.fragment.ConfirmationDialog
import app.playback.ui.Player
import interceptor.LocalServerInterceptor
import net.bravatec.livephish.alviRia.SDCardStateReceiver
import net.bravatec.livephish.data.whitelist.SyncWhitelistDataWorker
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import net.bravatec.playback2.session.PlaybackService
import net.bravatec.player_widget.PlaybackWidgetProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.follow
import start.Journey.settle
import start.Journey.launch
import start.Journey.signIn

/**
 * The app reached from the system rather than its screens, by a voice
 * search, the home-screen widget, an ejected SD card and WorkManager's daily whitelist sync.
 */
@RunWith(HostRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SystemEntryJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screen (of [link]), signing in unless a session kept from an earlier test of this class restores it. */
    private fun main(link: Uri? = null): FragmentActivity {
        val splash = launch(link)
        if (shadowOf(splash).peekNextStartedActivity() == null) signIn(splash)
        return follow(splash)
    }

    /** [owner]'s field [name], declared in its class or a superclass. */
    private fun field(owner: Any, name: String): Any? = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
        .firstNotNullOf { type -> type.declaredFields.find { it.name == name } }.apply { isAccessible = true }.get(owner)

    /** The app's widget placed on the home screen (id 7) and drawn by the app; the home screen's manager. */
    private fun placeWidget(): AppWidgetManager {
        val manager = AppWidgetManager.getInstance(app)
        val provider = ComponentName(app, PlaybackWidgetProvider::class.java)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(7, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        settle()
        return manager
    }

    @Test
    fun aVoiceSearchPlaysTheStandInsMatchAndAnUnknownOneSaysNotFound() {
        val main = main()
        val player = field(main, "eventBus") as Player
        val session = Robolectric.buildService(PlaybackService::class.java).create().get().librarySession.get()
        val framework = session.sessionCompat.mediaSession as MediaSession
        val compat = field(session.sessionCompat, "mImpl")!!
        // The Assistant's "play X" as the system hands it to the app's media session.
        fun ask(query: String) {
            val stub = field(framework, "mCbStub")!!
            stub.javaClass.getMethod("onPlayFromSearch", String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Bundle::class.java)
                .invoke(stub, "com.google.android.googlequicksearchbox", 1, 1, query, Bundle())
        }
        ask("nothing like this")
        val refused = await { (field(compat, "mPlaybackState") as PlaybackStateCompat?)?.errorMessage != null }
        assertTrue(refused)
        assertEquals(app.getString(R.string.error_media_not_found),
            (field(compat, "mPlaybackState") as PlaybackStateCompat).errorMessage.toString())

        ask("Pinewood Sessions")
        val playing = await(20_000) { player.getCurrentTimeline().title != null }
        assertTrue(playing)
        assertEquals("Paper Boats", player.getCurrentTimeline().title.toString())
    }

    @Test
    fun theHomeScreenWidgetShowsTheAppAndATapOpensIt() {
        main()
        val manager = placeWidget()
        val widget = shadowOf(manager).getViewFor(7)
        val texts = Journey.views(widget).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(app.getString(R.string.app_name) in texts)
        widget.performClick()
        // The idle widget opens the app's launcher activity.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWidgetsPlayPausePausesAShowsTrackAndPlaysItAgainKeepingTheQueue() {
        val main = main(Uri.parse("nugsnet://show?id=1001"))
        assertTrue(await(30_000) { main.findViewById<View>(R.id.button_start_streaming)?.isShown == true })
        Journey.tap(main.findViewById(R.id.button_start_streaming)!!)
        val player = field(main, "eventBus") as Player
        assertTrue("not playing", await(30_000) { player.getPlayWhenReady() && player.getCurrentTimeline().title?.toString() == "Morning Ridge" })
        val queue = player.getMediaItems().map { it.mediaId }
        val manager = placeWidget()
        fun button() = shadowOf(manager).getViewFor(7).findViewById<ImageView>(R.id.play_pause_button)!!
        fun icon() = shadowOf(button().drawable).createdFromResId
        // The playing track's button pauses it, the queue kept; the paused one's offers play.
        assertTrue("no pause button", await { icon() == R.drawable.ic_pause })
        button().performClick()
        assertTrue("not paused", await { !player.getPlayWhenReady() && icon() == R.drawable.ic_play })
        assertEquals(queue, player.getMediaItems().map { it.mediaId })
        // The paused track's button plays it again from where it was, the queue kept.
        val paused = player.getCurrentPosition()
        button().performClick()
        assertTrue("not playing again", await(30_000) { player.getPlayWhenReady() && icon() == R.drawable.ic_pause && player.getCurrentPosition() > paused })
        assertEquals(queue, player.getMediaItems().map { it.mediaId })
    }

    @Test
    fun ejectingTheCardWithTheDownloadsShowsTheSdCardError() {
        val main = main()
        // Android hands the broadcast to the manifest's receiver (Robolectric's registration drops its data scheme).
        fun eject(volume: Uri) = SDCardStateReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_EJECT, volume))
        // Another volume's eject is not the downloads' card: nothing is shown.
        eject(Uri.parse("file:///storage/OTHER-CARD"))
        settle()
        assertNull(find(main.supportFragmentManager, ConfirmationDialog::class.java))

        val volume = ContextCompat.getExternalFilesDirs(app, Environment.DIRECTORY_MUSIC)[0]
        eject(Uri.fromFile(volume))
        val shown = await { find(main.supportFragmentManager, ConfirmationDialog::class.java) != null }
        assertTrue("no dialog", shown)
        val dialog = find(main.supportFragmentManager, ConfirmationDialog::class.java)!!
        val texts = Journey.texts(dialog.requireDialog().window!!.decorView)
        assertTrue(texts.toString(), app.getString(R.string.sd_card_data_error_title) in texts)
    }

    @Test
    fun aDailyWhitelistSyncStoresTheStandInsSiriusCatalogAndRetriesARefusal() {
        // Android names the app's process after its package; WorkManager runs work only in that
        // process, and keeps its first instance for the JVM (hence this test sorts first).
        app.applicationInfo.processName = app.packageName
        main()
        val work = WorkManager.getInstance(app)
        // A sync the server refuses (nothing listens there) is retried later.
        val served = System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:9")
        val refused = OneTimeWorkRequest.from(SyncWhitelistDataWorker::class.java)
        work.enqueue(refused)
        val retried = await(30_000) { work.getWorkInfoById(refused.id).get()!!.let { it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED } }
        System.setProperty(LocalServerInterceptor.PROPERTY, served)
        assertTrue("the refused sync is not waiting to be retried", retried)

        val request = OneTimeWorkRequest.from(SyncWhitelistDataWorker::class.java)
        work.enqueue(request)
        await(30_000) { work.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get()!!.state)
        val ids = app.openFileInput("teldavia-release-ids.json").reader().readText()
        val artists = app.openFileInput("teldavia-artists.json").reader().readText()
        assertTrue(ids, ids.contains("1001"))
        assertTrue(artists, artists.contains("The Hollow Pines"))
    }
}
