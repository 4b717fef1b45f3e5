/*
 * Gives an entry's runtime class name, which BackStack uses as a fragment tag.
 */
package app.navigation.tabs

fun classNameOf(entry: StackEntry): String = entry::class.java.name
