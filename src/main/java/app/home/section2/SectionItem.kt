/*
 * Sealed root for section items, letting typeOf match them exhaustively.
 */
package app.home.section2

sealed class SectionItem
