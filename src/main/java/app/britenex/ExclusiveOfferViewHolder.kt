/*
 * Binds one offer row by copying title, subtitle and action label into the layout, pointing the
 * action button at the shared listener, and styling background, logo and button colour by
 * provider. bind casts its item to BriteNexData, so any other ListItem throws ClassCastException.
 */
package app.britenex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.android.ext.ColorResolver
import app.ui.binding.ExclusiveOfferItemBinding
import net.bravatec.livephish.views.DefaultButton
import net.bravatec.multiband.R
import ui.loading.ListItem
import ui.loading.LoadingBindable

class ExclusiveOfferViewHolder(
    private val binding: ExclusiveOfferItemBinding,
    private val listener: BriteNexListener
) : RecyclerView.ViewHolder(binding.root), LoadingBindable {

    private fun onClick(item: ListItem, view: View) {
        listener.onOfferClick(item as BriteNexData)
    }

    /**
     * Each provider branch sets all three properties, so a recycled row never keeps the previous
     * provider's style; any new provider must set them all as well.
     */
    private fun applyProviderStyle(type: BriteNexData.Provider) {
        val ctx = binding.root.context
        when (type) {
            BriteNexData.Provider.Nugs -> {
                binding.root.setBackgroundColor(ColorResolver.getColor(ctx, R.color.background_tertiary))
                binding.logo.setImageResource(R.drawable.ic_nugs_logo_wide)
                binding.actionButton.buttonColorType = DefaultButton.ButtonColorType.Red
            }
            BriteNexData.Provider.TeldaVia -> {
                binding.root.setBackgroundColor(ColorResolver.getColor(ctx, R.color.blue))
                binding.logo.setImageResource(R.drawable.ic_teldavia_logo)
                binding.actionButton.buttonColorType = DefaultButton.ButtonColorType.WhiteWithBlack
            }
        }
    }

    override fun bind(item: ListItem) {
        val offer = item as BriteNexData
        binding.title.text = offer.title
        binding.subtitle.text = offer.subtitleLabel
        binding.actionButton.text = offer.actionLabel
        // The click listener is replaced on every bind, so a click reports the item currently
        // bound rather than one from an earlier position.
        binding.actionButton.setOnClickListener { onClick(item, it) }
        applyProviderStyle(offer.typeValue)
    }
}
