package metadata.live

import com.google.android.exoplayer2.d1_2

interface MetadataProvider {

    /**
     * Fetch the metadata of the current broadcast.
     */
    suspend fun fetchMetadata(manager: MetadataManager): d1_2?

    /**
     * Release any resources managed by the provider.
     */
    fun release(): Unit

}
