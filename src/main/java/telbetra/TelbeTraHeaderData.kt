/*
 * Header row holding its text; diffing treats any two headers as one row.
 */
package telbetra

data class TelbeTraHeaderData(val text: String) : TelbeTraItem()
