/*
 * Keeps in-memory sort choices that callers read and overwrite directly. Each list starts from its
 * own default, and nothing here stores them.
 */
package app.sorting

import app.hilt.fragment.CollectionSortOption
import app.hilt.fragment.ListSortOption
import app.hilt.fragment.SortOrder
import app.purchased.PurchasedSortOption

/**
 * Holds the sort orders selected for the different lists.
 */
public class SortPreferences {

    public var albumOrder: SortOrder = SortOrder.RecentlyAdded

    public var songOrder: SortOrder = SortOrder.RecentlyAdded

    /**
     * Uses ListSortOption, unlike the album and song orders.
     */
    public var artistOrder: ListSortOption = ListSortOption.RecentlyAdded

    public var playlistOrder: PurchasedSortOption = PurchasedSortOption.MostRecent

    public var liveOrder: CollectionSortOption = CollectionSortOption.RecentlyAdded

    public var downloadOrder: CollectionSortOption = CollectionSortOption.RecentlyAdded

}
