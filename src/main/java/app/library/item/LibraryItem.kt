/*
 * Sealed root of the library rows, so each when over its subtypes must cover them all.
 */
package app.library.item

sealed class LibraryItem
