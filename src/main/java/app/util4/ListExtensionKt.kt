/*
 * Returns true when every inner list is empty; an empty outer list also gives true.
 */
package app.util4

fun List<List<Any>>.allEmpty() = map { t -> t.isNullOrEmpty() }.all { empty -> empty }
