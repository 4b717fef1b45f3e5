/*
 * Decides, during list diffing, whether an old and a new SectionItem count as the same item.
 * isItemSame picks a rule from the types of the pair, and a pair of different types never matches.
 * Branches are tried from the top, so the fixed false answers for calendar livestreams and
 * livestream carousels are reached before the general CarouselData rule.
 */
package app.config.combined

import app.list.ListDiffCallback
import app.home.section2.CalendarLivestreamsData
import app.home.section2.CarouselData
import app.home.section2.HeaderData
import app.home.section2.LiveAudioStreamData
import app.home.section2.LivestreamsCarouselData
import app.home.section2.PromoBannerData
import app.home.section2.SectionItem
import app.home.section2.SpaceData

class CombinedDataDiffCallback(old: List<SectionItem>, new: List<SectionItem>) : ListDiffCallback<SectionItem>(old, new) {
  // Carousels match when their sections match and their items are pairwise equal
  private fun areDataContentsSame(oldData: CarouselData, newData: CarouselData): Boolean {
    val dataSizeSame = oldData.data.size == newData.data.size
    val sectionsAreEqual = oldData.section == newData.section
    // A size or section mismatch returns at once, so the pairwise check below only runs on lists
    // of equal length.
    if (!dataSizeSame || !sectionsAreEqual) {
      return false
    }
    val oldItems = oldData.data.iterator()
    val newItems = newData.data.iterator()
    // With equal sizes, this capacity is simply the shared item count.
    val diff = ArrayList<Pair<Any?, Any?>>(Math.min(oldData.data.count(), newData.data.count()))
    // Pairs items by position, so order matters: [a, b] against [b, a] yields the pairs (a, b) and
    // (b, a), and the comparison fails.
    while (oldItems.hasNext() && newItems.hasNext()) {
      val oldItem = oldItems.next()
      val newItem = newItems.next()
      diff.add(oldItem to newItem)
    }

    // Two empty carousels with equal sections count as the same. Otherwise each pair must be
    // equal: [a, b] against [a, c] fails on the second pair.
    val itemsAreTheSame = diff.isEmpty() || diff.all { (old, new) -> old == new }
    return itemsAreTheSame
  }

  override fun isItemSame(oldItem: SectionItem, newItem: SectionItem): Boolean = when {
    oldItem is HeaderData && newItem is HeaderData -> oldItem == newItem
    // Only size and background colour are compared, so two spaces with those values equal count as
    // the same.
    oldItem is SpaceData && newItem is SpaceData -> oldItem.spaceSize == newItem.spaceSize && oldItem.backgroundColorResId == newItem.backgroundColorResId
    oldItem is PromoBannerData && newItem is PromoBannerData -> oldItem.id == newItem.id
    // A change in trackState alone makes two streams with the same id count as different items.
    oldItem is LiveAudioStreamData && newItem is LiveAudioStreamData -> oldItem.id == newItem.id && oldItem.trackState == newItem.trackState
    // Always false, so these two types never match their previous version, whatever their
    // contents.
    oldItem is CalendarLivestreamsData && newItem is CalendarLivestreamsData -> false
    oldItem is LivestreamsCarouselData && newItem is LivestreamsCarouselData -> false
    oldItem is CarouselData && newItem is CarouselData -> areDataContentsSame(oldItem, newItem)
    else -> false
  }
}
