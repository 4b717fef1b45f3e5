/*
 * Lets the adapter bind any Section onto a holder without knowing the holder's concrete type.
 */
package browse.artists

import evdazo.Section

interface ArtistRowBinder {

    fun bind(section: Section)
}
