/*
 * Binds a PromoBannerData into the large banner layout. It loads the image with Glide, shows only
 * the non-blank text fields, and wires the close and action buttons to the PromoBannerListener.
 * The action button appears only when the item has actionData.
 */
package design.promo

import android.view.View
import design.carousel.BaseViewHolder
import com.bumptech.glide.Glide
import app.ui.binding.PromoLargeBannerItemBinding
import net.bravatec.livephish.views.DefaultButton
import promo.ButtonColor
import app.home.section2.PromoBannerData
import app.home.section2.SectionItem

class PromoLargeBannerHolder(
    private val binding: PromoLargeBannerItemBinding,
    private val listener: PromoBannerListener
) : BaseViewHolder(binding.root) {

    override fun bind(item: SectionItem) {
        // check throws IllegalStateException if any other SectionItem type is passed in.
        check(item is PromoBannerData)
        Glide.with(binding.root).load(item.imageUrl).centerCrop().into(binding.image)
        // Each field's visibility is set both ways on every bind, so a recycled holder never keeps
        // a field shown from a previous item.
        binding.header.visibility = if (item.title.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.subHeader.visibility = if (item.subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.venue.visibility = if (item.venue.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.location.visibility = if (item.location.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.date.visibility = if (item.showDate.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.header.text = item.title
        binding.subHeader.text = item.subTitle
        binding.venue.text = item.venue
        binding.location.text = item.location
        binding.date.text = item.showDate

        // The close button sends the item id, not a link, through onLinkClicked.
        binding.closeBtn.setOnClickListener {
            listener.onLinkClicked(item.id)
        }
        bindButton(item.actionData)
    }

    private fun bindButton(action: PromoBannerData.PromoBannerActionData?) {
        // Visibility is set before the early return, so a recycled holder hides a button left over
        // from an earlier item that had an action.
        binding.actionBtn.visibility = if (action != null) View.VISIBLE else View.GONE
        action ?: return
        binding.actionBtn.text = action.title
        binding.actionBtn.setOnClickListener {
            listener.onButtonClicked(action)
        }
        // A White banner style gets the WhiteWithRed button type.
        when (action.style) {
            ButtonColor.Red -> {
                binding.actionBtn.buttonColorType = DefaultButton.ButtonColorType.Red
            }
            ButtonColor.White -> {
                binding.actionBtn.buttonColorType = DefaultButton.ButtonColorType.WhiteWithRed
            }
        }
    }
}
