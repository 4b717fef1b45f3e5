package start.player

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import app.injection.OptimizationFragment
import com.draratro.immersive_audio.sal.SiaServerAccess
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import ui.playback.PlaybackFragment
import ui.playback.PlaybackSettingsFragment
import billing.plan.SubscriptionPlansFragment
import net.bravatec.livephish.views.DefaultButton

/**
 * Sony Headphones Connect's return link opens the 360 headphone optimization,
 * a hi-res subscriber's Settings -> Playback offers Hi-Res, MQA, 360 Reality Audio and the
 * headphone choice, and an unpaid listener's Settings -> Playback offers the plans instead; Back and
 * the screen's back arrow return to the settings menu. The app's own Sony 360 service is bound as Android would and Bluetooth is
 * granted; no headphones are connected (the link's unknown device type leaves the optimization at its start).
 */
@RunWith(HostRunner::class)
class HeadphoneJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** The app started from [link] (or the launcher) and signed in; the main screen it opens. */
    private fun mainScreen(link: Uri?, email: String = Journey.EMAIL, password: String = Journey.PASSWORD): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val bind = Intent(app, SiaServerAccess::class.java)
        val sony = Robolectric.buildService(SiaServerAccess::class.java, bind).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, SiaServerAccess::class.java), sony.onBind(bind))
        val splash = Journey.launch(link)
        Journey.signIn(splash, email, password)
        return Journey.follow(splash) as MainActivity
    }

    @Test
    fun theHeadphonesConnectReturnLinkOpensTheOptimizationAndItsCloseLeavesIt() {
        val main = mainScreen(Uri.parse("https://links.example/start-optimize?hrtf=h1&cp=c1&app=a1&dev=d1&devtype=t1"))
        assertTrue(await { find(main.supportFragmentManager, OptimizationFragment::class.java)?.view != null })
        val screen = find(main.supportFragmentManager, OptimizationFragment::class.java)!!.requireView()
        assertTrue(texts(screen).toString(), main.getString(R.string.sony_360_optimize_description) in texts(screen))
        Journey.click(screen, R.id.close)
        assertTrue(await { find(main.supportFragmentManager, OptimizationFragment::class.java) == null })
    }

    @Test
    fun aHiResSubscriberTurnsOn360AndHeadphoneOptimizationInThePlaybackSettings() {
        val main = mainScreen(null, "trial@example.com", "trial123")
        val root = main.window.decorView
        Journey.click(root, R.id.button_settings)
        assertTrue(await { main.findViewById<View>(R.id.tvPlayback)?.isShown == true })
        Journey.click(root, R.id.tvPlayback)
        assertTrue(await { find(main.supportFragmentManager, PlaybackSettingsFragment::class.java)?.view != null })
        fun switch(id: Int) = main.findViewById<CompoundButton>(id)!!
        fun shown(id: Int) = main.findViewById<View>(id)!!.isShown
        // The trial's hi-res plan: Hi-Res is on, so MQA and 360 are offered.
        assertTrue(await { switch(R.id.switchHiResAudio).isChecked && shown(R.id.sony360Container) })
        if (!switch(R.id.switch360Audio).isChecked) switch(R.id.switch360Audio).performClick()
        assertTrue(await { shown(R.id.optimizationContainer) })
        if (!switch(R.id.switch_optimize).isChecked) switch(R.id.switch_optimize).performClick()
        // The headphone choice is offered once optimization is on.
        assertTrue(await { shown(R.id.headphonesContainer) && switch(R.id.switch_optimize).isChecked })
        switch(R.id.switchHiResAudio).performClick()
        assertTrue(await { !shown(R.id.sony360Container) && !shown(R.id.headphonesContainer) })
        assertFalse(switch(R.id.switchHiResAudio).isChecked)
        // Back returns to the settings menu.
        main.onBackPressed()
        assertTrue(await { find(main.supportFragmentManager, PlaybackSettingsFragment::class.java) == null && shown(R.id.tvPlayback) })
        assertFalse(main.isFinishing)
    }

    @Test
    fun aListenerWithoutHiResIsOfferedTheFreeTrialInThePlaybackSettings() {
        val main = mainScreen(null)
        val root = main.window.decorView
        // A first sign-in opens the trial plans over the main screen; the listener closes them.
        if (await { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java) != null }) main.onBackPressed()
        assertTrue(await { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java) == null })
        Journey.click(root, R.id.button_settings)
        assertTrue(await { main.findViewById<View>(R.id.tvPlayback)?.isShown == true })
        Journey.click(root, R.id.tvPlayback)
        assertTrue(await { find(main.supportFragmentManager, PlaybackFragment::class.java)?.view != null })
        // The screen's back arrow returns to the settings menu, which opens it again.
        Journey.click(find(main.supportFragmentManager, PlaybackFragment::class.java)!!.requireView(), R.id.buttonBack)
        assertTrue(await { find(main.supportFragmentManager, PlaybackFragment::class.java) == null && main.findViewById<View>(R.id.tvPlayback)?.isShown == true })
        assertFalse(main.isFinishing)
        Journey.click(root, R.id.tvPlayback)
        assertTrue(await { find(main.supportFragmentManager, PlaybackFragment::class.java)?.view != null })
        val offer = { main.findViewById<DefaultButton>(R.id.btnAction) }
        assertTrue(texts(root).toString(), await { offer()?.isShown == true && offer()!!.text == main.getString(R.string.start_my_free_trial) })
        offer()!!.performClick()
        assertTrue(await { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java)?.view != null })
    }
}
