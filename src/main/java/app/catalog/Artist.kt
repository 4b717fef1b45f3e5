/*
 * Adapts an artist to Headline, showing the ID as the heading and the name as the subtitle.
 */
package app.catalog

import app.concert.Headline

data class Artist(private val name: String?, private val artistID: String) : Headline {

	override val heading: String
		get() = this.artistID

	override val subtitle: String?
		get() = this.name

	/**
	 * True only when the ID is not blank and the name is neither null nor blank.
	 */
	val isNameMissing: Boolean
		get() = artistID.isNotBlank() && !(this.name == null || this.name.isBlank())
}
