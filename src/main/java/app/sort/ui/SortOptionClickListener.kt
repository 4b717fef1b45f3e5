/*
 * Click callback for sort rows; onClick defaults to doing nothing.
 */
package app.sort.ui

import android.view.View

interface SortOptionClickListener {
    fun onClick(v: View) {}
}
