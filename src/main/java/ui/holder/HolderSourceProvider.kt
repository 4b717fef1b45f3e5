/*
 * Exposes a NullableViewHolderProvider through a property that may be null.
 */
package ui.holder

interface HolderSourceProvider {

    val holderSource: NullableViewHolderProvider?
}
