/*
 * Fans out ExoPlayer DownloadManager events to registered DownloadListener objects, held through
 * weak references so that a collected listener is skipped. The copy-on-write list lets callbacks
 * iterate while listeners are added or removed. notifyDownloadListChanged is called directly by
 * callers, while the other two notifications arrive from DownloadManager.
 */
package app.download.listener

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class DownloadListenerManager : DownloadManager.Listener {

    private val listeners = CopyOnWriteArrayList<WeakReference<DownloadListener>>()

    fun addListener(listener: DownloadListener) {
        // Equality check keeps a listener registered once; adding it twice leaves one entry.
        val currentListener = listeners.find { it.get() == listener }
        if (currentListener == null) {
            listeners.add(WeakReference(listener))
        }
    }

    fun removeListener(listener: DownloadListener) {
        val listenersToRemove = listeners
            .filter { it.get() == listener }
        listeners.removeAll(listenersToRemove)
    }

    fun notifyDownloadListChanged(downloadList: List<Download>) {
        listeners.forEach { it.get()?.onDownloadListChanged(downloadList) }
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        // A removal is reported to listeners as an update, not as a separate event.
        listeners.forEach { it.get()?.onDownloadUpdated(download) }
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // Only terminal states (completed or failed) reach onDownloadFinished; progress changes
        // are dropped.
        if (download.isTerminalState()) {
            listeners.forEach { it.get()?.onDownloadFinished(download, finalException) }
        }
    }
}
