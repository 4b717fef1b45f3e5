/*
 * Extends RecyclerView so that a saved and restored view keeps both viewholder state and scroll
 * position. On save, the adapter tree is walked, recursing into the children of a ConcatAdapter,
 * and each StateRestoringAdapter is handed the viewholders of attached children. The first visible
 * position is then packed into SavedState beside the parent's state. On restore, the parent state
 * is unwrapped first, and the list is scrolled only when a LinearLayoutManager is set and the
 * position still fits its item count.
 */
package net.bravatec.livephish.arch.adapter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.StateRestoringAdapter
import logging.Logger

/**
 * RecyclerView viewholders don't retain their state when the recyclerview is destroyed and recreated for some reason.
 * This State-saving recyclerview provides a mechanism for saving and restoring their state.
 */
class StateSavingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Wraps any save failure so it is logged under one exception type.
     */
    private class SaveStateException(cause: Throwable) : IllegalStateException(cause)

    /**
     * Saves the viewholder state if the given [adapter] can support state restoration.
     */
    private fun saveAdapterState(adapter: Adapter<*>?) {
        when (adapter) {
            is ConcatAdapter ->
                adapter.adapters.forEach(::saveAdapterState)
            is StateRestoringAdapter<*, *> -> {
                try {
                    (0 until adapter.itemCount).mapNotNull(::getChildAt).map(::getChildViewHolder).forEach(adapter::saveState)
                } catch (e: Exception) {
                    Logger.error(SaveStateException(e), "Failed to save state")
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Unwraps this class's SavedState for the parent, and any other Parcelable is passed
        // through unchanged.
        super.onRestoreInstanceState((state as? SavedState)?.superState ?: state)
        val pos = (state as? SavedState)?.firstVisiblePosition ?: return
        val layoutManager = layoutManager as? LinearLayoutManager ?: return
        // Guards against a stale position: if 12 was saved but the list now holds 10 items, no
        // scroll happens, and NO_POSITION (-1) from an empty list is skipped too.
        if (pos != NO_POSITION && pos < layoutManager.itemCount) {
            layoutManager.scrollToPosition(pos)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Adapter state is saved on every call, whatever the layout manager type.
        saveAdapterState(adapter)
        return SavedState(super.onSaveInstanceState()).apply {
            // With another layout manager, return@apply leaves firstVisiblePosition at its default
            // of 0.
            firstVisiblePosition = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return@apply
        }
    }

    private class SavedState : BaseSavedState {
        var firstVisiblePosition: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads the parent state with this class's loader, then the int in the same order
         * writeToParcel writes it.
         */
        constructor(parcel: Parcel) : super(parcel, StateSavingRecyclerView::class.java.classLoader) {
            firstVisiblePosition = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(firstVisiblePosition)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

                // A negative size is clamped to 0 so arrayOfNulls does not throw.
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size.coerceAtLeast(0))
            }
        }
    }
}
