/*
 * Singleton show-more row, so every reference is the same object.
 */
package telbetra

object TelbeTraShowMore : TelbeTraItem()
