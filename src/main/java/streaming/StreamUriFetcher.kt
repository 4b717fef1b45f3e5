/*
 * Declares a suspending lookup of a stream URI for a media item, which may yield null.
 */
package streaming

import android.net.Uri
import com.google.android.exoplayer2.MediaItem

interface StreamUriFetcher
{
   suspend fun fetchStreamUri(mediaItem: MediaItem): Uri?
}
