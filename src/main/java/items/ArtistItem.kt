/*
 * Lists the display fields an artist entry exposes: image, texts, state flags and a key.
 */
package items

interface ArtistItem {
        val imageUrl: String?
        val title: String?
        val subtitle: String?
        val isNew: Boolean
        val isFollowed: Boolean
        val isPlayable: Boolean
        val isSelected: Boolean
        val key: String
        val description: String?
        val date: String?
    }
