/*
 * Loading-capable list adapter whose data rows are inflated offer views, each holder sharing the
 * one click listener given to the adapter.
 */
package app.britenex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ExclusiveOfferItemBinding
import ui.loading.GenericLoadingAdapter

class BriteNexAdapter(private val listener: BriteNexListener) : GenericLoadingAdapter<BriteNexData>() {

    override fun createDataViewHolder(parent: ViewGroup): ExclusiveOfferViewHolder {
        // False for attachToRoot leaves adding the row to RecyclerView.
        val binding = ExclusiveOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExclusiveOfferViewHolder(binding, listener)
    }
}
