package metadata.live

import com.google.android.exoplayer2.MediaItem

interface MetadataProvider {

    /**
     * Fetch the metadata of the current broadcast.
     */
    suspend fun fetchMetadata(manager: MetadataManager): MediaItem?

    /**
     * Release any resources managed by the provider.
     */
    fun release(): Unit

}
