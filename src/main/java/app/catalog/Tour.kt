/*
 * Data class pairing a tour's id and title; equality and hashing use both.
 */
package app.catalog

data class Tour (val id: String, val title:String)
