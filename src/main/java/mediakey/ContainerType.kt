package mediakey

/**
 * The kinds of container a [ContainerKey] can name.
 */
enum class ContainerType {
    Release,
    Playlist,
    MyMix,
    Radio
}
