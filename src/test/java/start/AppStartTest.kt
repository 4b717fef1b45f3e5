package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: launches the manifest's launcher activity with the real NNApplication
 * and its Hilt component against the HTTP stand-in, follows each activity the app starts, and saves
 * what the last one shows (target/start/screen.png and target/start/text.txt).
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {
    companion object {
        // The stand-in server is up and the app pointed at it before the host creates NNApplication.
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun theAppStartsAndShowsItsFirstScreen() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        settle()
        val path = mutableListOf(activity.javaClass.simpleName)
        while (true) {
            // nextStartedActivity removes the intent it returns, so each start is followed once
            // and the loop ends when no start is pending.
            val next = shadowOf(activity).nextStartedActivity ?: break
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
            settle()
            path += activity.javaClass.simpleName
        }
        val root = activity.window.decorView.rootView
        val text = mutableListOf<String>()
        collectText(root, text)
        File("target/start").mkdirs()
        // The bitmap takes the root view's laid-out size. At 411dp by 891dp and xhdpi's 2x
        // density, that is 822 by 1782 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect.
        File("target/start/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The first line reads, for example, "activities: SplashActivity -> <next>". Each visible
        // text follows on its own line.
        File("target/start/text.txt").writeText((listOf("activities: " + path.joinToString(" -> ")) + text).joinToString("\n"))
        assertTrue("nothing visible on ${path.last()}", text.isNotEmpty())
    }

    /**
     * Twenty rounds of idling the main looper and sleeping 100 ms give about 2 s. That lets
     * background work post its results to the main thread.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun collectText(view: View, out: MutableList<String>) {
        // A view that is not VISIBLE is skipped along with all its children, and blank texts are
        // left out.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectText(view.getChildAt(i), out)
    }
}
