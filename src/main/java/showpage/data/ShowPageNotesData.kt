/*
 * Notes item pairing a plain header with styled Spanned body text.
 */
package showpage.data

import android.text.Spanned

data class ShowPageNotesData(
    val header : String,
    val body : Spanned
) : Item
