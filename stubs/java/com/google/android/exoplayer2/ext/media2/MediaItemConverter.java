// Stand-in for ExoPlayer's extension-media2 MediaItemConverter (not served at 2.19.1): converts
// between ExoPlayer and media2 media items.
package com.google.android.exoplayer2.ext.media2;

import com.google.android.exoplayer2.MediaItem;

public interface MediaItemConverter {
  MediaItem convertToExoPlayerMediaItem(androidx.media2.common.MediaItem media2MediaItem);

  androidx.media2.common.MediaItem convertToMedia2MediaItem(MediaItem exoPlayerMediaItem);
}
