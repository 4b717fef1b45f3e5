package app.download.listener

import com.google.android.exoplayer2.offline.Download

/**
 * Every callback has an empty default body, so implementers override only the events they need.
 */
interface DownloadListener {
    /**
     * Called when downloads are changed.
     */
    fun onDownloadListChanged(downloadList: List<Download>) {

    }

    /**
     * Called when a download has been removed.
     */
    fun onDownloadUpdated(download: Download) {

    }

    /**
     * Called when the download has finished.
     */
    fun onDownloadFinished(download: Download, finalException: Exception?) {

    }
}
