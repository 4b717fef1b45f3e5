/*
 * A list item that marks the start of a letter group.
 */
package app.playable

internal data class SectionHeader(
    override val title: String,
) : PlayableItem {
    override fun isAvailable(): Boolean = true
}
