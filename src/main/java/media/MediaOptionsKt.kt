package media

import media.result.contract.MediaType

/**
 * Leaving out the argument builds options with MediaType.Default.
 */
fun createDefault(mediaType: MediaType = MediaType.Default): MediaOptions =
    MediaOptions.Builder().setMediaType(mediaType).build()
