package media

import media.result.contract.MediaType

/**
 * Holds the chosen media type. It is MediaType.Default until another value is set.
 */
class MediaOptions {
    var mediaType: MediaType = MediaType.Default
        set(value) {
            field = value
        }

    class Builder {
        private var mediaType: MediaType = MediaType.Default

        /**
         * Returns this builder so calls can chain. The last value set wins.
         */
        fun setMediaType(mediaType: MediaType): Builder {
            this.mediaType = mediaType
            return this
        }

        /**
         * Each call creates a new MediaOptions instance.
         */
        fun build(): MediaOptions {
            val options = MediaOptions()
            options.mediaType = mediaType
            return options
        }
    }
}
