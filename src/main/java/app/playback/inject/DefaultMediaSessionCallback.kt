/*
 * Serves a media2 library session. Connections are admitted only when accessChecker.check approves
 * the caller. Recognized transport command codes become PlaybackAction values posted to the main
 * thread, while browse, search, subscribe and set-URI requests are answered through manager and
 * LayoutUtils. Suspending manager calls are bridged with runBlocking, so those callbacks hold
 * their calling thread until the manager returns. Playback actions reach gateway only through
 * dispatch, which queues them on the main executor, so handleCommand returns before the action has
 * run.
 */
package app.playback.inject

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import androidx.media2.session.LibraryResult
import androidx.media2.session.MediaLibraryService
import androidx.media2.session.MediaSession
import androidx.media2.session.SessionCommand
import androidx.media2.session.SessionCommandGroup
import app.automotive.AndroidAutoCallbackHandler
import app.media.R
import app.media.browse.LayoutUtils
import app.media.items.PlayableItem
import app.playback.notification.PlaybackAction
import app.playback.notification.PlaybackControls
import audio.focus.AudioFocusController
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking

class DefaultMediaSessionCallback(
    private val context: Context,
    private val accessChecker: AccessChecker,
    private val gateway: PlaybackControls,
    private val manager: AndroidAutoCallbackHandler,
    private val audioFocusController: AudioFocusController
) : MediaLibraryService.MediaLibrarySession.MediaLibrarySessionCallback() {

    /**
     * Main-thread executor from the context; every playback action is queued here, so
     * gateway.dispatchAction runs on the main thread whichever thread delivered the command.
     */
    private val sessionExecutor: Executor = ContextCompat.getMainExecutor(context)

    override fun onCommandRequest(
        session: MediaSession,
        caller: MediaSession.ControllerInfo,
        command: SessionCommand
    ): Int {
        // Commands that handleCommand accepts return RESULT_HANDLED at once; any other code is
        // left to the base class's handling.
        return if (handleCommand(command, caller)) {
            RESULT_HANDLED
        } else {
            super.onCommandRequest(session, caller, command)
        }
    }

    override fun onConnect(
        session: MediaSession,
        caller: MediaSession.ControllerInfo
    ): SessionCommandGroup? {
        // Returning null rejects the connection; approved callers get whatever command group the
        // superclass grants by default.
        if (accessChecker.check(caller)) {
            return super.onConnect(session, caller)
        }
        return null
    }

    @WorkerThread
    @SuppressLint("RestrictedApi")
    override fun onSetMediaUri(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaUri: Uri,
        extras: Bundle?
    ): Int {
        // Waits on this worker thread for manager.playFromUri. When it reports false, a
        // placeholder item carrying ERROR_NOT_FOUND as media id and the localized not-found title
        // is passed to LayoutUtils.applyPlaybackState. The method returns 0 whether or not the URI
        // was found.
        runBlocking {
            val found = manager.playFromUri(mediaUri)
            if (!found) {
                val item = PlayableItem(
                    mediaId = ERROR_NOT_FOUND,
                    title = context.getString(R.string.error_media_not_found)
                )
                LayoutUtils.applyPlaybackState(item, session, 1)
            }
        }
        return 0
    }

    @WorkerThread
    override fun onGetChildren(
        session: MediaLibraryService.MediaLibrarySession,
        controller: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?
    ): LibraryResult {
        // manager.getChildren returns a pair whose first and second parts go unchanged to
        // LayoutUtils.buildChildrenResult; page, pageSize and params are ignored, so every request
        // for the same parentId is answered alike.
        val result = runBlocking {
            manager.getChildren(parentId)
        }
        return LayoutUtils.buildChildrenResult(result.first, result.second, session)
    }

    override fun onGetLibraryRoot(
        session: MediaLibraryService.MediaLibrarySession,
        controller: MediaSession.ControllerInfo,
        params: MediaLibraryService.LibraryParams?
    ): LibraryResult {
        // Root selection is left entirely to LayoutUtils, from the controller and params.
        return LayoutUtils.onGetLibraryRoot(controller, params)
    }

    override fun onGetSearchResult(
        session: MediaLibraryService.MediaLibrarySession,
        controller: MediaSession.ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?
    ): LibraryResult {
        // Blocks until manager.performSearch yields the LibraryResult; page, pageSize and params
        // are not used.
        return runBlocking {
            manager.performSearch(session, query)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onSubscribe(
        session: MediaLibraryService.MediaLibrarySession,
        controller: MediaSession.ControllerInfo,
        parentId: String,
        params: MediaLibraryService.LibraryParams?
    ): Int {
        // Each subscribe immediately tells only this controller that parentId changed, with 0 as
        // item count, which triggers that controller's children-changed callback; the method then
        // returns 0.
        session.notifyChildrenChanged(controller, parentId, 0, params)
        return 0
    }

    private fun handleCommand(
        command: SessionCommand,
        controller: MediaSession.ControllerInfo
    ): Boolean {
        // Maps four command codes to PlaybackAction values and returns true for them; any other
        // code returns false so onCommandRequest defers to the superclass.
        return when (command.commandCode) {
            // Play
            10000 -> {
                dispatch(PlaybackAction.PLAY)
                true
            }
            // Pause
            10001 -> {
                // Pause requested by the Google app
                if (controller.packageName == "com.google.android.googlequicksearchbox") {
                    // Only for the package checked here, a pending resume in audioFocusController
                    // is cancelled before the pause is queued; other callers pause without
                    // touching it.
                    audioFocusController.cancelResume()
                }
                dispatch(PlaybackAction.PAUSE)
                true
            }
            // Skip to next item
            10009 -> {
                dispatch(PlaybackAction.SEEK_TO_NEXT)
                true
            }
            // Skip to previous item
            10008 -> {
                dispatch(PlaybackAction.SEEK_TO_PREVIOUS)
                true
            }
            else -> false
        }
    }

    private fun dispatch(action: PlaybackAction) {
        sessionExecutor.execute { invokePlayer(action) }
    }

    private fun invokePlayer(action: PlaybackAction) {
        gateway.dispatchAction(action)
    }

    companion object {
        /**
         * Returned from onCommandRequest for every command that handleCommand accepts.
         */
        private const val RESULT_HANDLED = 900
        private const val ERROR_NOT_FOUND = "not_found"
    }
}
