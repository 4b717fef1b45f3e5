package media

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType as MediaType

/**
 * Leaving out the argument builds options with ImageAndVideo.
 */
fun createDefault(mediaType: MediaType = ImageAndVideo): MediaOptions =
    MediaOptions.Builder().setMediaType(mediaType).build()
