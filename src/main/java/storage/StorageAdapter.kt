/*
 * Backs a RecyclerView of storage rows. A full list is pushed in through updateItems, and each row
 * is drawn by a StorageHolder. Every holder shares the one selection listener given to the
 * constructor.
 */
package storage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorageItemBinding
import java.io.File

class StorageAdapter(
    private val listener: StorageSelectionListener
) : RecyclerView.Adapter<StorageHolder>() {

    interface StorageSelectionListener {
        fun onStorageSelected(file: File)
    }

    private val items = mutableListOf<StorageData>()

    /**
     * Replaces the whole list and redraws every row, so a list that is the same as before still
     * rebinds everything.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<StorageData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns a copy, so callers cannot change the adapter's backing list.
     */
    fun getItems() = items.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorageHolder {
        return StorageHolder(
            StorageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StorageHolder, position: Int) {
        holder.bind(items[position])
    }
}
