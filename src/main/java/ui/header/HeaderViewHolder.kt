/*
 * Binds a home header row from HeaderData: bind colours the row from the section's ColorSet, picks
 * the title size by section, fills the title and subtitle, and wires the action view to report
 * clicks to the HeaderActionListener given at construction.
 */
package ui.header

import android.util.TypedValue
import android.view.View
import app.home.section2.HeaderData
import app.home.section2.SectionItem
import app.theme.ColorSet
import app.ui.binding.HeaderItemBinding
import design.carousel.BaseViewHolder
import net.bravatec.multiband.R
import policy.HomeSections
import app.util5.setTextOrHide

/**
 * View holder for [HeaderData].
 */
class HeaderViewHolder(
    private val binding: HeaderItemBinding,
    private val actionListener: HeaderActionListener,
) : BaseViewHolder(binding.root) {

    /**
     * These are resource ids, resolved to pixels on each bind. RecentExclusive and SimilarArtists
     * get the regular size; every other section gets the huge one.
     */
    private val regularTextSizeDimen = R.dimen.large_text_size
    private val hugeTextSizeDimen = R.dimen.huge_text_size

    private fun applyColors(options: ColorSet) {
        itemView.setBackgroundResource(options.bgColor)
        val textColor = itemView.resources.getColor(options.textColor, null)
        val subtitleColor = itemView.resources.getColor(options.secondaryTextColor, null)
        binding.tvTitle.setTextColor(textColor)
        binding.tvSubtitle.setTextColor(subtitleColor)
    }

    override fun bind(sectionData: SectionItem) {
        // Throws IllegalStateException for any other SectionItem.
        check(sectionData is HeaderData)
        val data = sectionData as HeaderData
        applyColors(data.section.options)
        val titleTextSizeDimen = if ((data.section == HomeSections.BrowseCategory.RecentExclusive
                || data.section == HomeSections.CollectionFilter.SimilarArtists)
        ) {
            regularTextSizeDimen
        } else hugeTextSizeDimen
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX; the default sp unit would
        // scale the size a second time.
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            itemView.context
                .resources
                .getDimension(titleTextSizeDimen)
        )

        binding.tvTitle.text = data.title

        binding.tvSubtitle.setTextOrHide(data.subtitle)

        binding.tvAction.visibility = if (data.canViewAll) View.VISIBLE else View.GONE
        // Set on every bind, even while hidden, so a recycled row always reports its latest data.
        binding.tvAction.setOnClickListener {
            actionListener.onHeaderClicked(data)
        }
    }
}
