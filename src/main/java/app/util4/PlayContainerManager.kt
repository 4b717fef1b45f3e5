/*
 * Starts playback for record containers, media containers, live audio streams and radio on behalf
 * of a fragment that may go away. Record playback fetches the container on the IO dispatcher,
 * converts it, then switches to Main, where playDetails either hands off to the video player or
 * issues a play command with a breadcrumb path built by buildSubtitle. Failures flow through
 * handleResult to showPlaybackError, which picks an offline notice or an error dialog. Every
 * public entry point except handleResult calls playbackState.reportPerformance().
 */
package app.util4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics4.AnalyticsTracker
import app.api2.ContainerApi
import app.catalog.RecordDetails
import app.hilt.fragment.DownloadDialogHelper
import app.model.PlaybackSourceData
import app.navigation.path.PathData
import app.navigation2.Screens
import app.playback.analytics.AudioPerformanceMonitor
import app.playback.ui.Player
import calendar2.withRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import net.bravatec.livephish.player.MediaContainer
import navigation.Pathfinder
import playback.liveaudio.LiveAudioStreamParams
import playback.liveaudio.BrimeRexManager
import playback.wrapper.PlaybackManagerWrapper
import radio.RadioManager
import request.extractThrowable
import request.getOrNull
import request.toErrorResult
import result.ApiResult
import video.player.ViewLocation
import java.lang.ref.WeakReference

/**
 * The fragment is held weakly so this manager does not keep it alive, and each use goes through
 * currentFragment and must cope with null.
 */
class PlayContainerManager(
    private val fragmentRef: WeakReference<Fragment>,
    private val player: Player,
    private val mediaPlayer: PlaybackManagerWrapper,
    private val sessionManager: RadioManager,
    private val playbackLabels: Pathfinder,
    private val dialogHelper: BrimeRexManager,
    private val analytics: AnalyticsTracker,
    private val playbackState: AudioPerformanceMonitor,
    private val errorDialog: DownloadDialogHelper,
    private val settings: ConnectivityMonitor,
    private val containerRepository: ContainerApi,
) {

    /**
     * Pauses the audio player and forwards to the video player screen, but does nothing, not even
     * the pause, once the fragment has been released.
     */
    private fun showRecordDialog(recordId: String, playbackSource: PlaybackSourceData, pathData: PathData) {
        val fragment = currentFragment() ?: return

        player.pause()

        fragment.withRouter { router ->
            router.forward(Screens.VideoPlayerIntent(recordId, ViewLocation.Undefined, playbackSource, pathData))
        }
    }

    private fun currentFragment(): Fragment? {
        return fragmentRef.get()
    }

    /**
     * Joins the base title with artist, default subtitle and title using " - " and skips only
     * nulls, because takeIf { true } keeps every value. For base B, artist A, no default subtitle
     * and title T it returns "B - A - T", and an empty artist still adds " - ".
     */
    private fun buildSubtitle(artistName: String?, title: String?): String {
        val subtitle = StringBuilder(playbackLabels.baseTitle)
        artistName?.takeIf { true }?.let {
            subtitle.append(" - $it")
        }
        playbackLabels.defaultSubtitle?.takeIf { true }?.let {
            subtitle.append(" - $it")
        }
        title?.takeIf { true }?.let {
            subtitle.append(" - $it")
        }

        return subtitle.toString()
    }

    /**
     * A null activity drops the error silently, with no log, and when offline the offline notice
     * is shown in place of the message.
     */
    private fun showPlaybackError(activity: FragmentActivity?, message: String?) {
        activity?.let {
            Logger.d("Playback error: $message")
            if (!settings.isOnline()) {
                errorDialog.showOfflineNotice(activity.supportFragmentManager)
            } else {
                errorDialog.showErrorDialog(activity.supportFragmentManager, message)
            }
        }
    }

    /**
     * onComplete runs whether or not the error carries a throwable, and only a throwable leads to
     * a dialog.
     */
    fun handleResult(result: ApiResult.Error<*>, onComplete: (() -> Unit)? = null) {
        val throwable = result.extractThrowable()

        throwable?.let {
            val fragment = currentFragment()
            val activity = fragment?.activity
            showPlaybackError(activity, throwable.message)
        }

        onComplete?.invoke()
    }

    private fun playDetails(
        medley: String?,
        artistName: String?,
        title: String?,
        onComplete: (() -> Unit)?,
        container: RecordDetails,
    ) {
        val subtitle = buildSubtitle(artistName, title)
        val mediaContainer = container.toMediaContainer()
        // A container with no tracks whose hasSvod flag is set opens the video player instead of
        // queuing audio.
        if (container.tracks.isEmpty() && container.hasSvod) {
            showRecordDialog(
                container.id,
                playbackLabels.playbackSource(artistName, containerId = container.id),
                playbackLabels.pathData(artistName),
            )
        } else {
            // Without a medley the command uses its default start index; otherwise playback starts
            // at the track that indexByTitle finds.
            if (medley.isNullOrEmpty()) {
                mediaPlayer.createPlayContainerCommand(mediaContainer, path = subtitle)
            } else if (medley.isNotEmpty()) {
                val index = mediaContainer.indexByTitle(medley)
                mediaPlayer.createPlayContainerCommand(mediaContainer, index, path = subtitle)
            }
        }

        // This runs on both branches, even when showRecordDialog returned early because the
        // fragment was released.
        onComplete?.invoke()
    }

    /**
     * Returns the result of reportPerformance() only after the fetch-and-play task finishes, since
     * also runs its suspending block inline.
     */
    suspend fun playRecord(
        containerId: String,
        onComplete: () -> Unit,
        artistName: String? = playbackLabels.defaultLabel,
        title: String? = null,
    ) = playbackState.reportPerformance().also {
        playRecordTask(containerId, null, onComplete, artistName, title)
    }

    fun playMediaContainer(container: MediaContainer, index: Int? = null, artistName: String? = playbackLabels.defaultLabel, title: String? = null, onComplete: (() -> Unit)? = null) = playbackState.reportPerformance().also {
        val subtitle = buildSubtitle(artistName, title)
        // A null index starts at 0, and onComplete is handed on as onPlay instead of being called
        // here.
        mediaPlayer.createPlayContainerCommand(container, index ?: 0, path = subtitle, onPlay = onComplete)
    }

    fun showTrackOptions(params: LiveAudioStreamParams, song: String? = null, artistName: String? = null, title: String? = null) = playbackState.reportPerformance().also {
        // The breadcrumb uses the song (or default label) and the artist (or default subtitle) as
        // its two middle parts, then the title, skipping nulls.
        val titleLabel = song ?: playbackLabels.defaultLabel
        val subtitle = artistName ?: playbackLabels.defaultSubtitle
        val breadcrumb = StringBuilder(playbackLabels.baseTitle)
        titleLabel?.takeIf { true }?.let {
            breadcrumb.append(" - $it")
        }
        subtitle?.takeIf { true }?.let {
            breadcrumb.append(" - $it")
        }
        title?.takeIf { true }?.let {
            breadcrumb.append(" - $it")
        }

        // Analytics is recorded only once the stream is ready, and errors look up the activity at
        // failure time, so a released fragment shows nothing.
        dialogHelper.play(
            params = params,
            audioPath = breadcrumb.toString(),
            onStreamReady = {
                analytics.trackPageView(
                    playbackLabels.baseTitle,
                    titleLabel,
                    subtitle,
                    params.id,
                    params.containerTitle,
                    params.artistId,
                    params.artistName,
                )
            },
            onError = { message -> showPlaybackError(currentFragment()?.activity, message) },
        )
    }

    fun saveStatus(streamId: String) = playbackState.reportPerformance().also {
        sessionManager.playRadio(streamId)
    }

    /**
     * Quits before fetching if the fragment is gone, and in that case onComplete never runs.
     */
    private suspend fun playRecordTask(containerId: String, medley: String? = null, onComplete: (() -> Unit)? = null, artistName: String?, title: String? = null) = withContext(Dispatchers.IO) {
        currentFragment() ?: return@withContext

        val response = containerRepository.getContainer(containerId)
        val container = response.getOrNull()?.toShowDetails()

        // UI work is switched to Main, and on failure handleResult is called without onComplete,
        // so the callback runs only on success.
        withContext(Dispatchers.Main) {
            container?.let {
                playDetails(medley, artistName, title, onComplete, container)
            } ?: handleResult(response.toErrorResult())
        }
    }

    /**
     * containerId is passed as the url, and the rest follows playRecordTask's flow, including
     * onComplete being skipped on failure.
     */
    suspend fun playWithUrl(containerId: String, artistName: String? = playbackLabels.defaultLabel, onComplete: () -> Unit) = withContext(Dispatchers.IO) {
        currentFragment() ?: return@withContext

        playbackState.reportPerformance()
        val response = containerRepository.getContainerByUrl(url = containerId)
        val container = response.getOrNull()?.toShowDetails()

        withContext(Dispatchers.Main) {
            container?.let {
                playDetails(null, artistName, null, onComplete, container)
            } ?: handleResult(response.toErrorResult())
        }
    }
}
