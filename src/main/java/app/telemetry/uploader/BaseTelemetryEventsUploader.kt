/*
 * Uploads stored playback telemetry on a timer. A runnable posted to the main-thread handler
 * launches the subclass's uploadEvents on an IO coroutine scope when the device is online, and
 * stops everything when it is not. Subclasses call uploadByChunk, which sends events through the
 * API in chunks and deletes each chunk from the DAO only after its post succeeds. A 400 response
 * is parsed for the ids of rejected events, which are marked in the store while the rest of that
 * chunk is resent. Any other error ends the upload as a failure.
 */
package app.telemetry.uploader

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import app.api.EventsApi
import logging.Logger.ErrorReporter
import app.model.PlaybackTelemetryEntity
import app.playback.storage.TelemetryDao
import app.playback.db.PlaybackTelemetryEventWithRelation
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import models.error.ErrorResponse
import models.error.MediaType
import net.bravatec.playbacktracker.network.TelemetryEventValidatingException
import net.bravatec.playbacktracker.network.TelemetryLogException
import retrofit2.HttpException
import retrofit2.Response
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

abstract class BaseTelemetryEventsUploader(
    private val sender: EventsApi,
    private val eventStore: TelemetryDao,
    private val monitor: ConnectivityMonitor,
) : TelemetryUploader, ConnectivityListener {

    abstract val mediaType: MediaType

    /**
     * SupervisorJob keeps one failed upload coroutine from cancelling the scope, so later runs can
     * still launch in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var enabled = false

    private val mainHandlerLazy = lazy { createMainHandler() }

    private val serializer = com.google.gson.GsonBuilder().create()

    /**
     * Runs on the main looper. Going offline cancels uploads and pending posts instead of
     * retrying; onAvailable restarts the cycle.
     */
    private val uploadRunnable = Runnable {
        if (monitor.isOnline()) {
            scope.launch { uploadEvents() }
        } else {
            stop()
        }
    }

    abstract val intervalMs: Long?

    abstract suspend fun uploadEvents()

    override fun onAvailable() {
        // Stopping first clears any pending runnable, so start's check finds none and schedules a
        // fresh one.
        stop()
        start()
    }

    override fun start() {
        // Prevents a second runnable from being queued when start is called while one is already
        // waiting.
        if (!HandlerCompat.hasCallbacks(getMainHandler(), uploadRunnable)) {
            scheduleNext()
        }
    }

    protected open fun isEnabled(): Boolean {
        return enabled
    }

    fun scheduleNext() {
        getMainHandler().postDelayed(uploadRunnable, intervalMs ?: 0)
    }

    override fun stop() {
        scope.coroutineContext.cancelChildren()
        // The null token removes every callback and message posted to this handler, not only
        // uploadRunnable.
        getMainHandler().removeCallbacksAndMessages(null)
    }

    private fun getMainHandler(): Handler {
        return mainHandlerLazy.value
    }

    private fun createMainHandler() = Handler(Looper.getMainLooper())

    private fun logUnknownError(e: Exception) {
        // Connectivity, TLS and cancellation failures are expected when the network drops, so they
        // are not reported.
        when (e) {
            is UnknownHostException,
            is CancellationException,
            is SocketException,
            is InterruptedIOException,
            is SSLException -> {}
            else -> {
                ErrorReporter.e(
                    TelemetryLogException("Unknown error", e.stackTraceToString())
                )
            }
        }
    }

    private fun handleUploadError(
        e: Exception,
        events: List<PlaybackTelemetryEventWithRelation>,
    ): List<ErrorResponse.ErrorEvent>? {
        // Only a 400 with a readable body yields rejected events. A missing or unparsable body, or
        // one without errors, gives null, which the caller treats as failure.
        if (e is HttpException) {
            e.response()?.let { response ->
                // Bad request: the server lists the events it rejected
                if (response.code() == 400) {
                    return parseRejection(response, events)?.errors
                }
            }
        }
        logUnknownError(e)
        return null
    }

    private fun parseRejection(
        response: Response<*>,
        events: List<PlaybackTelemetryEventWithRelation>,
    ) : ErrorResponse? {
        val errorBody = response.errorBody() ?: return null
        return try {
            // The error body is consumed when read, so the raw text is kept for both parsing and
            // the report.
            val raw = errorBody.string()
            val parsed = serializer.fromJson(raw, ErrorResponse::class.java)
            val eventsIds = parsed.errors?.map { it.id } ?: emptyList()
            // Matches against the whole list passed in, not only the failing chunk.
            val rejected = events.filter { eventsIds.contains(it.playback.id) }
            ErrorReporter.e(
                TelemetryEventValidatingException(
                    type = mediaType,
                    events = serializer.toJson(rejected.map { it.playback }),
                    error = raw,
                    storedRejectedEventsCount = if (isEnabled()) events.size else null,
                )
            )
            parsed
        } catch (e: Exception) {
            logUnknownError(e)
            null
        }
    }

    private suspend fun processRejectedEvents(
        events: List<PlaybackTelemetryEntity>,
        rejectedList: List<ErrorResponse.ErrorEvent>
    ) {
        val rejectedIds = rejectedList.map { it.id }
        // The resend below only logs its failure, so uploadByChunk still goes on to the next
        // chunk.
        eventStore.markServerRejected(rejectedIds)

        try {
            val filteredEvents = events.filter { !rejectedIds.contains(it.id) }
            sendEvents(filteredEvents)
        } catch (e: Exception) {
            logUnknownError(e)
        }
    }

    private suspend fun sendEvents(events: List<PlaybackTelemetryEntity>) {
        if (events.isEmpty()) return
        sender.postEvents(events)
        // Deletion happens only after a successful post, so if postEvents throws, the chunk stays
        // stored for a later run.
        eventStore.deleteByIds(events.map { it.id })
    }

    /**
     * Sends the events that have a source to the server in chunks.
     * - On a bad request: the rejected events are marked and the rest of the chunk is sent again.
     * - On any other error: returns [UploadResult.Failure].
     */
    protected suspend fun uploadByChunk(
        events: List<PlaybackTelemetryEventWithRelation>,
        chunkSize: Int = 100,
    ): UploadResult {
        // Events without a source are neither sent nor deleted, so they stay stored and are
        // reported again on every call.
        val nullSource = events.filter { it.sourceEntity == null }
        if (nullSource.isNotEmpty()) {
            ErrorReporter.e(
                TelemetryLogException(
                    "Source is Null",
                    serializer.toJson(nullSource.map { it.playback })
                )
            )
        }
        events.filter { it.sourceEntity != null }
            .map { it.resolvePlayback() }
            .chunked(chunkSize).forEach { chunk ->
                try {
                    sendEvents(chunk)
                } catch (e: Exception) {
                    val rejectedEvents = handleUploadError(e, events)
                        ?: return UploadResult.Failure
                    processRejectedEvents(chunk, rejectedEvents)
                }
            }
        return UploadResult.Success
    }

}
