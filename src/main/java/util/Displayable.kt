package util

/**
 * What a list row shows for an item: its title, subtitle and image.
 */
interface Displayable : Item {
    fun getTitle(): String?

    fun getSubtitle(): String?

    fun getImageUrl(): String?
}
