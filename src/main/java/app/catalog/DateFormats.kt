/*
 * Holds a file-private two-digit month/day/year pattern, visible only inside this file.
 */
package app.catalog

private const val datePattern = "MM/dd/yy"
