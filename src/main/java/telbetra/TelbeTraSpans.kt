/*
 * Grid column widths: artist rows take one column and all other rows take three.
 */
package telbetra

object TelbeTraSpans {
    const val artistSpan = 1
    const val headerSpan = 3
}
