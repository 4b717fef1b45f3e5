package start

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.playback.track.MiniPlayerFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.mediarouter.media.MediaRouter
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import interceptor.LocalServerInterceptor
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import net.bravatec.playback2.session.PlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import sso.identity.SsoSignInActivity
import stubs.server.StubServer

/**
 * The app driven from its start as a user would, for the journey tests (run with [HostRunner], each
 * class in its own JVM): the stand-in server, the launcher activity, the sign-in form, clicks and what
 * the screens show. User "listener@example.com"/"listen123" is the stand-in's signed-up listener.
 */
object Journey {
    const val EMAIL = "listener@example.com"
    const val PASSWORD = "listen123"

    private var server: StubServer? = null

    /** The stand-in server is up and the app pointed at it (call from @BeforeClass). */
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:${server!!.port()}")
    }

    fun stopServer() {
        System.clearProperty(LocalServerInterceptor.PROPERTY)
        server?.stop()
        server = null
    }

    fun settle(times: Int = 20) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    /** Waits (main looper running) until [done] or [millis] pass. */
    fun await(millis: Long = 15_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            settle(1)
        }
        return true
    }

    /** The device is online, as the phone a user signs in on. */
    fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The playback service [playbackService] started last, which the system binds every app to. */
    lateinit var playback: PlaybackService
        private set

    /** The playback service the main screen binds to, answering the bind as Android would. */
    fun playbackService() {
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(app, PlaybackService::class.java).setAction(PlaybackService.ACTION_BIND_PLAYER)
        val service = Robolectric.buildService(PlaybackService::class.java, bind)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), service.get().onBind(bind))
        playback = service.create().get()
    }

    /** The launcher activity (or [link]'s), online and with the playback service, once it shows a screen or starts the next. */
    fun launch(link: Uri? = null): FragmentActivity {
        online()
        playbackService()
        val start = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) else Intent(Intent.ACTION_VIEW, link)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, start).setup().get()
        await(20_000) { splash.supportFragmentManager.fragments.isNotEmpty() || shadowOf(splash).peekNextStartedActivity() != null }
        settle()
        return splash
    }

    /** The next activity [from] started, created and shown (the main screen's permission requests, which name no component, passed over). */
    fun follow(from: Activity): FragmentActivity {
        val next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
        assertTrue("${from.javaClass.simpleName} started nothing", next != null)
        val type = Class.forName(next!!.component!!.className).asSubclass(FragmentActivity::class.java)
        return Robolectric.buildActivity(type, next).setup().get().also { settle() }
    }

    /** An onboarding button (Log In by default) -> the sign-in form -> the e-mail and password typed and sent. */
    fun signIn(splash: Activity, email: String = EMAIL, password: String = PASSWORD, button: Int = R.id.loginNugs) {
        splash.findViewById<View>(button)!!.performClick()
        settle()
        val request = shadowOf(splash).nextStartedActivityForResult
        assertEquals(SsoSignInActivity::class.java.name, request.intent.component!!.className)
        val form = Robolectric.buildActivity(SsoSignInActivity::class.java, request.intent).setup().get()
        val fields = views(form.window.decorView)
        fields.filterIsInstance<EditText>().let { it[0].setText(email); it[1].setText(password) }
        fields.filterIsInstance<Button>().single().performClick()
        shadowOf(splash).receiveResult(request.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        shadowOf(splash).nextStartedActivity // the form's own start
        settle(50)
    }

    /** Launch, sign in (as the listener by default) and return the main screen (the trial plans a first login opens over it closed). */
    fun signedIn(email: String = EMAIL, password: String = PASSWORD): FragmentActivity {
        val splash = launch()
        signIn(splash, email, password)
        return follow(splash).also { main ->
            if (find(main.supportFragmentManager, billing.plan.SubscriptionPlansFragment::class.java) != null) main.onBackPressed().also { settle() }
        }
    }

    /** Signed in, with Home's settings menu open: the main screen and its window's views. */
    fun settings(): Pair<FragmentActivity, View> {
        val main = signedIn()
        click(main.window.decorView, R.id.button_settings)
        return main to main.window.decorView
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        settle()
    }

    /** Taps [view] as a user can: once shown (visible, with a size). */
    fun tap(view: View) {
        assertTrue("not shown: $view", await { view.isShown && view.width > 0 && view.height > 0 })
        view.performClick()
    }

    /** A finger put down on the middle of [view] (shown, with a size) and lifted: [root] passes it to what lies there. */
    fun touch(root: View, view: View) {
        assertTrue("not shown: $view", await { view.isShown && view.width > 0 && view.height > 0 })
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val from = IntArray(2).also { root.getLocationInWindow(it) }
        val x = at[0] - from[0] + view.width / 2f
        val y = at[1] - from[1] + view.height / 2f
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    fun views(root: View): List<View> = mutableListOf<View>().also { collect(root, it) }

    /** The visible texts under [root]. */
    fun texts(root: View): List<String> = views(root).filter { it.isShown }
        .filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The first fragment of [type] in [manager] or its children. */
    /** The mini player's titles shown with a size (its pager lays out the pages beside the shown one too). */
    fun miniTitles(main: FragmentActivity): List<String> = find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view?.let { mini ->
        views(mini).filter { it.id == R.id.titleView && it.isShown && it.width > 0 && it.height > 0 && it.getGlobalVisibleRect(android.graphics.Rect()) }
            .map { (it as TextView).text.toString() }
    }.orEmpty()

    fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? = manager.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type)
    }

    private fun collect(view: View, out: MutableList<View>) {
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /**
     * A new process of the app on the same data (files, databases, preferences): a new application
     * object with its own graph of singletons and media router, as Android makes at a process start.
     */
    fun newProcess() {
        val old = RuntimeEnvironment.getApplication()
        val app = old.javaClass.getDeclaredConstructor().newInstance()
        Application::class.java.getDeclaredMethod("attach", Context::class.java).apply { isAccessible = true }.invoke(app, old.baseContext)
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(old.baseContext, "mPackageInfo"), "mApplication", app)
        ReflectionHelpers.setField(ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.app.ActivityThread"), "currentActivityThread"), "mInitialApplication", app)
        RuntimeEnvironment.application = app
        // The old process's lock on the media cache's folder and its media router end with it.
        ReflectionHelpers.getStaticField<MutableSet<*>>(SimpleCache::class.java, "lockedCacheDirs").clear()
        MediaRouter.resetGlobalRouter()
        app.onCreate()
    }

    /** A paid subscription the stand-in gives the listener (as its data file's "subscription" object). */
    const val SUBSCRIPTION = """{"id":"s1","status":"activePaid","cancelsAtPeriodEnd":false,"isContentAccessible":true,
        "startedAt":"2026-01-01T00:00:00Z","endsAt":"2027-01-01T00:00:00Z","gateway":"stripe"}"""

    /** The listener subscribes on the stand-in (a test's own call; null ends it), before signing in. */
    fun subscribe(subscription: String? = SUBSCRIPTION) =
        server!!.setSubscription(EMAIL, subscription?.let { com.google.gson.JsonParser.parseString(it).asJsonObject })

    /** The listener's favorites on the stand-in gain release [releaseId] (a test's own call). */
    fun favorite(releaseId: String) = server!!.addFavorite(EMAIL, releaseId)
}
