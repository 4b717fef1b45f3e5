package section

import result.ApiResult
import app.home.section2.SectionItem
import policy.HomeSections
import request.getOrNull

data class SectionData(val section: HomeSections.Section, val wrapper: ApiResult<List<SectionItem>>) {
    /** The key a list of sections is ordered and deduplicated by. */
    val sectionKey: HomeSections.Section get() = section

    /**
     * Falls back to an empty list, so hasItems is false both for a failed result and for an empty
     * success.
     */
    val items: List<SectionItem> get() = wrapper.getOrNull() ?: emptyList()
    val hasItems: Boolean get() = items.isNotEmpty()
}
