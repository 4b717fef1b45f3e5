/*
 * Maps the server's video format strings to enum constants.
 */
package app.video.format

enum class VideoFormat(val value: String) {
    Unknown("unknown"),
    Video("video"),
    LiveVideo("liveVideo"),
    LiveHdVideo("liveHdVideo"),
    VideoOnDemand("videoOnDemand"),
    HdVideo("hdVideo"),
    HdVideoOnDemand("hdVideoOnDemand"),
    Sony360("sony360");


    companion object {
        /**
         * Keeps declaration order and drops unrecognised strings, so ["hdVideo","video"] returns
         * [Video, HdVideo], and null input gives an empty list.
         */
        fun fromValues(values: List<String>?): List<VideoFormat> {
            return VideoFormat.values()
                .filter { values.orEmpty().contains(it.value) }
        }
    }

}
