package streaming

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import kotlinx.coroutines.runBlocking

class StreamLinkResolver(private val fetcher: StreamUriFetcher,
                         private val resolver: MediaUriResolver) : ResolvingDataSource.Resolver
{
   override fun resolveDataSpec(dataSpec: DataSpec): DataSpec
   {
      val mediaItem = resolver.toMediaItem(dataSpec.uri)

      // Only URIs that map to a known media item are exchanged for a fetched stream URI
      return dataSpec.withUri(
         if(mediaItem == null) dataSpec.uri
         else runBlocking {
            // resolveDataSpec must return synchronously, so runBlocking holds the loading thread
            // until the fetch completes.
            fetcher.fetchStreamUri(mediaItem) ?: dataSpec.uri
         }
      )
   }
}
