/*
 * A song row with its catalog id; it never uses the header layout.
 */
package app.playable

internal data class SongsData(
    val id: Int,
    override val title: String
) : PlayableItem {
    override fun isAvailable(): Boolean = false
}
