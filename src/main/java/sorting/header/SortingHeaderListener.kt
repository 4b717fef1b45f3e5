/*
 * Receives header taps as startPosition and selected index; empty by default.
 */
package sorting.header

interface SortingHeaderListener {
    fun onSortHeaderSelected(position: Int, item: Int) {}
}
