/*
 * Callback for a chosen ActionTextData; onSelect defaults to doing nothing.
 */
package actiontext

import app.home.section2.ActionTextData

interface ItemSelectListener {
    fun onSelect(item: ActionTextData) {

    }
}
