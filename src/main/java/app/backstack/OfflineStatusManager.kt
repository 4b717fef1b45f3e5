/*
 * Decides whether offline panels are shown. When connectivity is lost or a download updates while
 * offline, it counts downloads on an IO coroutine, then on the main thread shows each registered
 * PanelController only if downloads exist and offline mode is on in settings. When connectivity is
 * available again, the panels are reset. A forced-offline flag blocks these visibility updates
 * until goOnline clears it. init registers the connectivity and download listeners, and stop
 * removes them.
 */
package app.backstack

import app.download.LocalPlayListsController
import app.download.listener.DownloadListener
import app.download.listener.DownloadListenerManager
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import com.google.android.exoplayer2.offline.Download
import renmefen.RenmeFenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class OfflineStatusManager(
    private val connectivity: ConnectivityMonitor,
    private val downloadRepository: LocalPlayListsController,
    private val downloadManager: DownloadListenerManager,
    private val settingsStore: RenmeFenProvider) : CoroutineScope {
    
    private val listeners : MutableSet<PanelController?> = mutableSetOf()
    /**
     * Cached result of the last checkUserDownloads, false until the first check launched by init
     * finishes.
     */
    private var hasDownloads = false
    private var job: Job = Job()
    private var forcedOffline = false
    
    /**
     * Every launch runs on IO under the shared job, and UI updates switch to Main themselves.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
    
    fun addListener(offlineView: PanelController) {
        listeners.add(offlineView)
        refreshStatus()
    }
    
    /**
     * When offline, panels update only after an async repository check; when online, they reset at
     * once on the calling thread.
     */
    fun refreshStatus() {
        if (!connectivity.isOnline()) {
            showOfflineStatus()
        } else {
            notifyListenersStatus()
        }
    }
    
    /**
     * Only the visibility path checks forcedOffline, so panels are still reset here.
     */
    fun forceOffline() {
        forcedOffline = true
        notifyListenersStatus()
    }

    fun goOnline() {
        forcedOffline = false
        refreshStatus()
    }

    /**
     * Skips the repository check, so visibility uses the cached hasDownloads.
     */
    fun forceShowOfflineStatus() {
        launch {
            notifyListenersOffline()
        }
    }
    
    fun isOfflineModeEnabled(): Boolean {
        return settingsStore.getRenmeFen().isOfflineModeEnabled()
    }

    fun hasDownloads(): Boolean {
        return hasDownloads
    }
    
    fun notifyListenersStatus() {
        listeners.forEach {
            it?.reset()
        }
    }
    
    private suspend fun notifyListenersOffline() {
        withContext(Dispatchers.Main) {
            // Leaves panels untouched while forced offline, so forceOffline's reset is not
            // overwritten.
            if (forcedOffline) {
                return@withContext
            }
            listeners.forEach {
                it?.setVisible(hasDownloads() && isOfflineModeEnabled())
            }
        }
    }
    
    /**
     * Playlists are counted only when there are no offline shows; for example, 0 shows and 2
     * playlists gives true.
     */
    private suspend fun checkUserDownloads() {
        withContext(Dispatchers.IO) {
            if (downloadRepository.getOfflineShowCount() > 0) {
                hasDownloads = true
                return@withContext
            }
            hasDownloads = downloadRepository.getOfflinePlaylistCount() > 0
        }
    }
    
    private fun showOfflineStatus() {
        launch {
            checkUserDownloads()
            notifyListenersOffline()
        }
    }

    private val downloadListener = object : DownloadListener {
        
        // Only refreshes the cached flag; panels pick it up on a later visibility update.
        override fun onDownloadFinished(download: Download, finalException: Exception?) {
            launch {
                checkUserDownloads()
            }
        }
        
        // Runs on every download update, so while offline each update launches a repository check.
        override fun onDownloadUpdated(download: Download) {
            refreshStatus()
        }
        
    }
    
    private val connectivityListener = object : ConnectivityListener {

        override fun onLost() {
            showOfflineStatus()
        }

        override fun onAvailable() {
            notifyListenersStatus()
        }
    }
    
    /**
     * The first check runs alongside listener registration, so an early event may still see
     * hasDownloads as false.
     */
    fun init() {
        launch {
            checkUserDownloads()
        }

        connectivity.addListener(connectivityListener)
        downloadManager.addListener(downloadListener)
    }
    
    fun stop() {
        connectivity.removeListener(connectivityListener)
        downloadManager.removeListener(downloadListener)
    }
    
    fun removeListener(offlineView: PanelController) {
        listeners.remove(offlineView)
    }
}
