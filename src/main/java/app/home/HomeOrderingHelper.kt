/*
 * Orders home sections by the shelf list in the current settings and guarantees a favorites
 * section at the top.
 */
package app.home

import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import result.ApiResult
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import javax.inject.Inject
import policy.HomeSections.Shelf
import section.SectionData

class HomeOrderingHelper @Inject constructor(
    private val settings: RenmeFenProvider
) {
    private val playbackSettings: RenmeFen
        get() = settings.getRenmeFen()

    private fun sortBySectionOrder(list: List<SectionData>): List<SectionData> {
        // associateBy keeps the last section for a repeated key. mapNotNull then follows the
        // shelves order and drops shelves with no data as well as sections not listed. Example:
        // shelves [A, B, C] with input [C, X, A] gives [A, C].
        val map = list.associateBy { it.sectionKey }
        return playbackSettings.shelves.mapNotNull(map::get)
    }

    // Puts the favorites section with a spacer first when it is missing or has no items.
    private fun ensureFavoritesSection(list: MutableList<SectionData>) {
        val containsFavorites = list.find {
            it.sectionKey == Shelf.Favorites
        }?.items?.isNotEmpty() ?: false

        // An existing but empty Favorites section is not removed, so the spacer version is
        // inserted ahead of it.
        if (containsFavorites) return

        list.add(index = 0, element = SectionData(Shelf.Favorites, ApiResult.Success(listOf(SpaceData(SpaceSize.Size32)))))
    }

    fun orderSections(list: List<SectionData>): List<SectionData> {
        val list = sortBySectionOrder(list).toMutableList()
        // Insertion happens after sorting, so the favorites entry stays first even when Favorites
        // is absent from shelves.
        ensureFavoritesSection(list)
        return list
    }
}
