/*
 * A Section holding only a title string, compared by value as a data class.
 */
package evdazo

data class EvdaZoHeaderData(val titleText: String) : Section()
