/*
 * Hosts a single video fragment whose content comes from an arguments bundle, taken from saved
 * state or from the launching intent. On a fresh start, onCreate stops the navigator, pauses and
 * stops the player when its current item does not match the bundle, and adds the fragment under a
 * fixed tag. onNewIntent rebuilds the fragment only when the new extras differ.
 * onSaveInstanceState keeps the bundle so a recreated activity reuses it, and both finish paths
 * call moveToBack on playbackSession and mute playbackTracker.
 */
package net.bravatec.video

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.cast.session.CastSessionManager
import castutil.KeyEventListener
import javax.inject.Inject
import app.pip.PipController2
import app.playback4.PlaybackController
import playerconfig.ActivityHelper
import app.diff.DiffHelper
import playerconfig.CapabilityChecker
import playerconfig.ConfigurationHandler
import app.playback.ui.Player
import net.bravatec.multiband.R

@AndroidEntryPoint
class VideoPlayerActivity : InjectableActivity(R.layout.activity_video_player) {

    companion object {

        const val PASSED_ARGUMENTS_KEY = "KEY_PASSED_ARGUMENTS"
        /**
         * The video getter and showFragment both use this tag, so they find and replace the same
         * fragment.
         */
        private val FRAGMENT_TAG = VideoPlayerFragment::class.java.name
    }

    @Inject
    lateinit var player: Player

    @Inject
    lateinit var playbackTracker: CastSessionManager

    @Inject
    lateinit var keyHandler: KeyEventListener

    @Inject
    lateinit var playbackSession: PipController2

    @Inject
    lateinit var configurationHandler: ConfigurationHandler

    @Inject
    lateinit var argumentsMatcher: DiffHelper

    @Inject
    lateinit var capabilityChecker: CapabilityChecker

    @Inject
    lateinit var navigator: PlaybackController

    private var passedArguments: Bundle? = null

    /**
     * Looked up on every access, so this is null when no fragment is attached under the tag.
     */
    private val video: Fragment?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)

    /**
     * A Releasable fragment is released first. When no fragment is found, let skips the remove
     * transaction.
     */
    private fun removeFragment() {
        video.also {
            if (it is Releasable) {
                it.release()
            }
        }?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    /**
     * Example: if the player is still on a different item than the new arguments describe and
     * playback is not suppressed, it is paused and stopped before the new fragment is shown. A
     * matching item keeps playing.
     */
    private fun pauseIfBackgrounded() {
        if (argumentsMatcher.matchesBundle(player.getCurrentMediaItem(), passedArguments).not()) {
            if (player.isPlaybackSuppressed().not()) {
                player.pause()
                player.stop()
            }
        }
    }

    private fun showFragment() {
        // Without arguments there is nothing to show, so no fragment is added.
        val arguments = passedArguments ?: return

        // Using replace rather than add keeps at most one fragment in the container.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                VideoPlayerFragment.newInstance(
                    arguments
                ),
                FRAGMENT_TAG
            )
            .commit()
    }

    /**
     * Both finish overrides share this, so either way of closing does the same cleanup.
     */
    private fun releaseResources() {
        playbackSession.moveToBack()
        playbackTracker.setMuted(true)
    }

    override fun finish() {
        releaseResources()

        super.finish()
    }

    override fun finishAndRemoveTask() {
        releaseResources()

        super.finishAndRemoveTask()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        configurationHandler.handle(newConfig)
        ActivityHelper.handleConfigChange(this, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so its setup is in place before the base activity
        // initialises.
        ActivityHelper.setUp(this)

        super.onCreate(savedInstanceState)

        // Only on a fresh start, not when the state is restored
        if (savedInstanceState == null) {
            navigator.stop()
        }

        // When the capability check fails, ActivityHelper applies its defaults instead.
        if (capabilityChecker.isSupported().not()) {
            ActivityHelper.applyDefaults(this)
        }

        playbackSession.register()

        // Retrieving the activity arguments as bundle; saved ones take precedence over the intent extras
        val arguments = savedInstanceState?.getBundle(PASSED_ARGUMENTS_KEY)
        // onNewIntent does not call setIntent, so intent still holds the launch extras. Preferring
        // the saved bundle keeps arguments that a later intent installed.
        passedArguments = if (arguments != null) arguments else intent.extras

        // After a restore, the fragment manager recreates the fragment itself, so pausing and
        // adding it again are skipped.
        if (savedInstanceState != null) {
            return
        }

        pauseIfBackgrounded()

        showFragment()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call made in onCreate.
        playbackSession.release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key handler gets the first chance, and only keys it does not consume reach default
        // handling.
        if (keyHandler.onKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val arguments = intent?.extras

        // Matching extras mean the current fragment already shows this content, so nothing is
        // rebuilt.
        if (argumentsMatcher.areBundlesTheSame(
                first = passedArguments,
                second = arguments
            )
        ) {
            return
        }

        passedArguments = arguments

        // The fragment gets its arguments only when it is created,
        // so it is recreated for new ones
        removeFragment()

        showFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // When nothing is saved, the next onCreate falls back to the intent extras.
        passedArguments?.let {
            outState.putBundle(PASSED_ARGUMENTS_KEY, it)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        // onUserLeaveHint fires when the user chooses to move the activity to the background, and
        // this asks playbackSession to enterPipIfPlaying.
        playbackSession.enterPipIfPlaying()
    }

    /**
     * Fragments implementing this are released by removeFragment before they are removed.
     */
    interface Releasable {

        fun release()
    }
}
