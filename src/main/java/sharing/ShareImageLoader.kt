package sharing

import android.net.Uri

/**
 * Turns an item's picture address into a Uri that another app may read.
 */
interface ShareImageLoader {
    suspend fun fetchImageUri(imageUrl: String): Uri?
}
