/*
 * Caches the user's stash fetched from ProductSource and splits it into shows and singles. It also
 * keeps lookup sets of track titles and container ids for enabled items. Lookups such as matches,
 * isStashed and containsTitle read only those sets. refreshShows and syncStash go through
 * fetchStashItems, which returns the cached model or starts one shared network job that concurrent
 * callers await. Listeners are told after the sets are rebuilt.
 */
package app.playlist

import app.analytics4.AnalyticsTracker
import app.billing.data.ProductSource
import app.catalog.AlbumDetailItem
import app.catalog.BaseCatalogItem
import app.catalog.CatalogItem
import app.catalog.ContainerItem
import app.catalog.ContentItem
import app.catalog.toListItem
import app.util5.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import request.getOrThrow
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserStashRepository(
    private val api: ProductSource,
    private val tracker: AnalyticsTracker
) : ItemMatcher {
    /** Callback for stash changes */
    interface StashListener {
        fun onStashChanged(titles: Set<String>)
    }

    /**
     * A non-empty track title is checked first; a null or empty one falls back to the container
     * title, which is looked up among stash ids, not titles.
     */
    override fun matches(trackTitle: String?, containerTitle: String): Boolean {
        return (trackTitle != null && trackTitle.isNotEmpty() && containsTitle(trackTitle))
                || containsStashId(containerTitle)
    }

    private var stashModel: StashRepositoryModel? = null
    private var syncJob: Deferred<Unit>? = null
    private val listeners = CopyOnWriteArraySet<StashListener>()
    /**
     * Its monitor also guards stashIds, so every read or write of either lookup set locks on
     * titles.
     */
    private val titles = HashSet<String>()
    private val stashIds = HashSet<String>()
    @Volatile
    private var syncing = false

    fun addListener(listener: StashListener) {
        listeners.add(listener)
    }

    /**
     * Empties both lookup sets and drops the cached model, so the next fetch goes to the network.
     */
    fun clearCache() {
        stashModel = null
        synchronized(titles) {
            titles.clear()
            stashIds.clear()
        }
    }

    fun isStashed(item: ContentItem): Boolean {
        return synchronized(titles) { stashIds.contains(item.id) }
    }

    fun containsStashId(stashItemId: String): Boolean {
        return synchronized(titles) { stashIds.contains(stashItemId) }
    }

    fun containsTitle(itemTitle: String) = synchronized(titles) { titles.contains(itemTitle) }

    /**
     * Sorted by title, then in ascending date order among shows with equal titles.
     */
    fun refreshShows(): List<CatalogItem> {
        return runBlocking {
            clearCache()
            val shows = fetchStashItems()?.shows ?: emptyList()
            shows.sortedWith(compareBy({ it.title }, { it.date }))
        }
    }

    fun removeListener(listener: StashListener) {
        listeners.remove(listener)
    }

    fun syncStash(): Deferred<Unit?> {
        return runBlocking {
            CoroutineScopes.NetworkScope.async {
                fetchStashItems()?.let { stashRepository ->
                    tracker.updateLibraryCounts(
                        stashRepository.shows.size,
                        stashRepository.singles.size
                    )
                }
            }
        }
    }

    private suspend fun fetchStashItems(): StashRepositoryModel? = withContext(Dispatchers.IO) {
        val model = stashModel
        // A cached model with no items counts as not fetched and is fetched again.
        if (model != null && model.hasStashItems())
            return@withContext model

        // Only one sync job starts at a time; a caller arriving while syncing is true skips this
        // block and awaits the job already running.
        synchronized(this@UserStashRepository) { if (!syncing) {
            syncing = true
            syncJob = CoroutineScopes.NetworkScope.async {
                val items = try {
                    val productsResponse = api.getStreamStash().getOrThrow()
                    productsResponse ?: emptyList()
                } catch (e: Exception) {
                    // Clearing the flag lets a later call retry, and the cached model is left as
                    // it was.
                    syncing = false
                    Timber.e(e, "Failed to get stash items")
                    return@async
                }
                val albums = items.mapNotNull { it.toListItem() }
                val stashRepositoryModel = StashRepositoryModel(
                    allStashItems = items,
                    shows = albums.filterIsInstance<ContainerItem>(),
                    singles = albums.filterIsInstance<AlbumDetailItem>()
                )
                // Only enabled items feed the lookup sets, while shows and singles keep every
                // converted item.
                val allEnabledItems = albums.filter { it.isEnabled }
                synchronized(titles) {
                    titles.clear()
                    titles.addAll(allEnabledItems.mapNotNull { it.stashTitle() })
                    stashIds.clear()
                    stashIds.addAll(allEnabledItems.mapNotNull { it.stashId() })
                }
                listeners.forEach { it.onStashChanged(this@UserStashRepository.stashIds) }
                syncing = false
                // Assigned last, after the sets are rebuilt and listeners notified, so the
                // awaiting caller reads the new model.
                stashModel = stashRepositoryModel
            }
        } }

        // Wait for the running sync before reading the cached model
        syncJob?.await()
        stashModel
    }
}

/** The track title a stash entry was bought under; null for a whole container. */
private fun CatalogItem.stashTitle(): String? = (this as? BaseCatalogItem)?.source?.trackTitle

/** The id of the container a stash entry belongs to. */
private fun CatalogItem.stashId(): String? = (this as? BaseCatalogItem)?.source?.containerID
