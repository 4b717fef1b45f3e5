/*
 * Reports selection and deselection of RenmeFenProvider.Listener items to an implementer.
 */
package app.listeners

import renmefen.RenmeFenProvider

public interface SelectionListener {
    public fun onItemSelected(item: RenmeFenProvider.Listener)
    public fun onItemDeselected(item: RenmeFenProvider.Listener)
}
