/*
 * Models an offer restriction as either an end date or a length in hours.
 */
package app.offers

import java.util.Date

sealed class Restriction {

  data class RestrictionUntil(val date: Date) : Restriction()

  data class RestrictionFor(val hours: Int) : Restriction()
}
