/*
 * Stores the media type used for visual media picking, with a nested builder that collects a type
 * and copies it into a new MediaOptions when built.
 */
package media

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType as MediaType

/**
 * Holds the chosen media type. It is ImageAndVideo until another value is set.
 */
class MediaOptions {
    var mediaType: MediaType = ImageAndVideo
        set(value) {
            field = value
        }

    class Builder {
        private var mediaType: MediaType = ImageAndVideo

        fun setMediaType(mediaType: MediaType): Builder {
            this.mediaType = mediaType
            return this
        }

        /**
         * Each build call creates a fresh MediaOptions, so the builder can be reused and later
         * setMediaType calls do not change options already built.
         */
        fun build(): MediaOptions {
            val options = MediaOptions()
            options.mediaType = mediaType
            return options
        }
    }
}
