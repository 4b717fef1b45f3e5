/*
 * Restores a playback queue from the current Cast session. `restore()` first registers callbacks
 * for two message namespaces, then sends a status request on one of them. Each incoming message
 * launches a coroutine that parses the JSON into restore info, remaps its items through the
 * preparer, and passes the result to the queue manager on the main thread. If the local queue
 * already has items, only the queue's `onRestored` callback runs. A parse exception or a null
 * result ends the session and notifies listeners that playback stopped.
 */
package app.cast.restore

import android.content.Context
import app.playback.queue3.QueueManager
import app.playback2.CompositePlaybackListener
import preparer.CompositeMediaItemPreparer
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class CastRestoreManager(
    private val context: Context,
    private val restoreStore: QueueManager,
    private val restoreInfoLoader: MediaRestoreParser,
    private val mediaMapper: CompositeMediaItemPreparer,
    private val restoreCallbacks: CompositePlaybackListener
) : CoroutineScope {
    /**
     * A supervisor job keeps one failed handler coroutine from cancelling its siblings, and
     * `cancel()` cancels all of them together.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * Both namespace callbacks forward to this one lambda, so messages from either namespace take
     * the same restore path.
     */
    private val messageHandler: (CastDevice, String, String) -> Unit =
        { info, namespace, message ->
            onCastMessage(info, namespace, message)
        }

    private fun getCastSession() = CastContext.getSharedInstance(context).sessionManager

    /**
     * Callbacks are registered before the request is sent, so the receiver's reply already has a
     * handler when it arrives; with no current session, both steps do nothing.
     */
    fun restore() {
        registerCastListeners()
        Timber.tag(TAG).i("Restoring cast info")
        getCastSession()?.currentCastSession?.sendMessage(SESSION_STATUS_URN, EMPTY_JSON)
    }

    private suspend fun handleRestoreFailed() {
        withContext(Dispatchers.Main) {
            Timber.tag(TAG).i("Unable to restore cast media items")
            // End the current cast session
            getCastSession()?.endCurrentSession(false)
            restoreCallbacks.notifyPlaybackStopped()
        }
    }

    /**
     * Cast session and queue calls switch to Main, while JSON parsing stays on the caller's
     * dispatcher.
     */
    private suspend fun handleRestoreInfo(message: String) {
        // Queue already has items: only notify the restore callback
        if (restoreStore.getQueue().isNotEmpty()) {
            withContext(Dispatchers.Main) {
                restoreStore.onRestored?.invoke()
            }
            return
        }
        val json = JSONObject(message)
        val remoteMediaClient = withContext(Dispatchers.Main) {
            getCastSession()?.currentCastSession?.remoteMediaClient
        }
        // A thrown exception and a null result both lead to the same failure handling.
        val restoreInfo = try {
            restoreInfoLoader.parse(json, ArrayList(restoreStore.getQueue()), remoteMediaClient)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get restore info")
            handleRestoreFailed()
            return
        }
        if (restoreInfo == null) {
            handleRestoreFailed()
            return
        }
        withContext(Dispatchers.Main) {
            restoreStore.restore(remapItems(restoreInfo))
        }
    }

    /**
     * Example: originals [a, b, c] with prepared active items [a', c'] give originals [a', c'], in
     * original order; an id with no prepared item is dropped, and for duplicate ids `associateBy`
     * keeps the last one.
     */
    private fun remapItems(restoreInfo: CastRestoreInfo): CastRestoreInfo {
        val items = mediaMapper.prepareAll(restoreInfo.activeMediaItems)
        val itemsById = items.associateBy { it.mediaId }
        val newItems = restoreInfo.originalMediaItems.mapNotNull { itemsById[it.mediaId] }
        return restoreInfo.copy(
            originalMediaItems = newItems,
            activeMediaItems = items,
        )
    }

    private fun registerCastListeners() {
        getCastSession()?.currentCastSession?.apply {
            setMessageReceivedCallbacks(QUEUE_LOAD_URN) { device, namespace, message ->
                messageHandler(device, namespace, message)
            }
            setMessageReceivedCallbacks(SESSION_STATUS_URN) { device, namespace, message ->
                messageHandler(device, namespace, message)
            }
        }
    }

    private fun onCastMessage(device: CastDevice, namespace: String, message: String) {
        Timber.tag(TAG).e("Received cast $namespace message $message from ${device.friendlyName}")
        // Each message starts its own coroutine, so two messages that arrive close together can
        // run `handleRestoreInfo` concurrently.
        launch(Dispatchers.Default) {
            handleRestoreInfo(message)
        }
    }

    fun cancel() {
        job.cancel()
    }

    private companion object {
        const val TAG = "Playback2Tag"
        const val QUEUE_LOAD_URN = "urn:x-cast:queue.load"
        const val SESSION_STATUS_URN = "urn:x-cast:session.status"
        val EMPTY_JSON = JSONObject()
            .apply {
                put("", "")
            }
            .toString()
    }
}
