package tracking

/** Opens what belongs to a year picked from a list of years. */
fun interface SelectionTracker {
    fun trackSelection(year: String)
}
