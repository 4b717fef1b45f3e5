package images

/**
 * Options of an artist image request: the size the server renders each image type at.
 */
object ImageOptions {

    enum class Scale(val value: String) {
        SMALL("small"),
        LARGE("large"),
    }
}
