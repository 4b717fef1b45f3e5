/*
 * Declares mapping a URI to a media item and refreshing an existing media item.
 */
package streaming

import android.net.Uri
import com.google.android.exoplayer2.MediaItem

interface MediaUriResolver
{
   fun refreshMediaItem(mediaItem: MediaItem): MediaItem

   fun toMediaItem(uri: Uri): MediaItem?
}
