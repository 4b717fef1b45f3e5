package ui.year

/**
 * Listener for year item clicks.
 */
interface YearClickListener {

    /**
     * Empty default body lets implementers skip overriding it.
     */
    fun onYearSelected(year: String) {}
}
