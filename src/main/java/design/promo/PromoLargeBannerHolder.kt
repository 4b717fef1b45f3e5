package design.promo

import android.view.View
import design.carousel.BaseViewHolder
import com.bumptech.glide.Glide
import app.ui.binding.PromoLargeBannerItemBinding
import net.bravatec.livephish.views.DefaultButton
import promodata.ButtonColor
import app.home.section2.PromoBannerData
import app.home.section2.SectionItem

class PromoLargeBannerHolder(
    private val binding: PromoLargeBannerItemBinding,
    private val listener: PromoBannerListener
) : BaseViewHolder(binding.root) {

    override fun bind(item: SectionItem) {
        // Binding any other SectionItem throws IllegalStateException.
        check(item is PromoBannerData)
        Glide.with(binding.root).load(item.imageUrlValue).centerCrop().into(binding.image)
        // Blank fields are hidden so they take no space in the layout.
        binding.header.visibility = if (item.titleValue.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.subHeader.visibility = if (item.subTitleValue.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.venue.visibility = if (item.venueValue.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.location.visibility = if (item.locationValue.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.date.visibility = if (item.showDateValue.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.header.text = item.titleValue
        binding.subHeader.text = item.subTitleValue
        binding.venue.text = item.venueValue
        binding.location.text = item.locationValue
        binding.date.text = item.showDateValue

        // The close button reports the banner id through onLinkClicked, not a URL.
        binding.closeBtn.setOnClickListener {
            listener.onLinkClicked(item.idValue)
        }
        bindButton(item.actionDataValue)
    }

    private fun bindButton(action: PromoBannerData.PromoBannerActionData?) {
        // Visibility is set before the null return so a reused holder hides the previous banner's
        // button.
        binding.actionBtn.visibility = if (action != null) View.VISIBLE else View.GONE
        action ?: return
        binding.actionBtn.text = action.titleValue
        binding.actionBtn.setOnClickListener {
            listener.onButtonClicked(action)
        }
        when (action.styleValue) {
            ButtonColor.Red -> {
                binding.actionBtn.buttonColorType = DefaultButton.ButtonColorType.Red
            }
            ButtonColor.White -> {
                // White maps to the white-with-red button style.
                binding.actionBtn.buttonColorType = DefaultButton.ButtonColorType.WhiteWithRed
            }
        }
    }
}
