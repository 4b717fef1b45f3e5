/*
 * A single-method hook for binding any ViewHolder, usable as a lambda.
 */
package draggable

import androidx.recyclerview.widget.RecyclerView

public fun interface ViewHolderBinder {
    public fun bind(holder: RecyclerView.ViewHolder)
}
