package app.download

/**
 * The download state of a track: [status] is a download-manager status code (2 running,
 * 8 successful, 16 failed, 32 not loaded) and [progress] the percentage while running.
 */
data class DownloadStatus(val status: Int, val progress: Int = 0) {

    fun withProgress(progress: Int): DownloadStatus = copy(progress = progress)

    companion object {
        @JvmField val Running = DownloadStatus(2)
        @JvmField val Successful = DownloadStatus(8)
        @JvmField val Error = DownloadStatus(16)
        @JvmField val NotLoaded = DownloadStatus(32)
    }
}
