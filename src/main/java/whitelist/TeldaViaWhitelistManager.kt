/*
 * Keeps a whitelist of release IDs and artists in memory, fetched from the recommendation backend
 * and mirrored to two JSON files. loadWhitelist first fetches both lists from the network at the
 * same time. On success it writes them to disk and memory. If either fetch fails, it reads both
 * files back instead. initializeAndLoadWhitelist also schedules a daily WorkManager sync once a
 * load succeeds. Artist and release-id lookups read the in-memory lists, catalog calls go straight
 * to the backend, and clearWhitelist removes the files and cancels the sync.
 */
package whitelist

import app.analytics4.AnalyticsTracker
import android.content.Context
import kotlinx.coroutines.Dispatchers
import com.google.gson.Gson
import androidx.work.WorkManager
import com.google.gson.reflect.TypeToken
import logging.Logger.ErrorReporter
import net.bravatec.apiresult.exception.ResultGenericErrorException
import net.bravatec.livephish.data.whitelist.SyncWhitelistDataWorker
import recommendation.source.RecommendationSource
import request.ResultWrapperUtils
import request.toErrorResult
import response.ArtistResponse
import response.SXMReleaseResponse
import result.ApiResult
import app.util4.FileStorageManager
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TeldaViaWhitelistManager(
    private val context: Context,
    private val backend: RecommendationSource,
    private val statusStore: AnalyticsTracker,
) : WhitelistRepository {
    /**
     * Called after a network load has been written to both files and swapped into memory. The call
     * comes from storeWhitelist, which runs on the IO dispatcher, so implementations cannot assume
     * the main thread.
     */
    interface WhitelistListener {
        fun onWhitelistUpdated()
    }

    var listener: WhitelistListener? = null

    /**
     * Looked up from the context on each access rather than held in a field.
     */
    private val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    /**
     * These TypeTokens keep the generic element types, which Gson needs to rebuild the lists on
     * read. The same Type objects are used for writing, so both directions agree.
     */
    private val releaseIdsType = object : TypeToken<List<String>>() {}.type
    private val artistsType = object : TypeToken<List<ArtistResponse>>() {}.type

    /**
     * Empty until a load succeeds, and both lists are only ever replaced together through
     * setWhitelist.
     */
    private var releaseIds: List<String> = emptyList()
    private var artists: List<ArtistResponse> = emptyList()

    private inline fun <reified T> storeJson(
        value: T,
        fileName: String,
        type: Type,
        errorMessage: String?,
    ) = try {
        // Any exception from serializing or writing is logged and turned into false. Otherwise the
        // result is whatever the write returns.
        val json = Gson().toJson(value, type)
        FileStorageManager.writeFile(context, fileName, json)
    } catch (e: Exception) {
        ErrorReporter.logError(e, errorMessage ?: "error to store white list")
        false
    }

    /**
     * Returns null when the file cannot be read or parsed, and callers treat null as having no
     * stored copy.
     */
    private inline fun <reified T> readJson(fileName: String, type: Type): T? =
        try {
            FileStorageManager
                .readFile(context, fileName)
                .let {
                    Gson().fromJson<T>(it, type)
                }
        } catch (e: Exception) {
            ErrorReporter.logError(e, "error to read whitelist")
            null
        }

    private fun setWhitelist(
        ids: List<String>,
        artistList: List<ArtistResponse>,
    ) {
        this.releaseIds = ids
        this.artists = artistList
    }

    private suspend fun loadArtistsFromNetwork(): List<ArtistResponse>? =
        when (val it = backend.fetchRecommendedArtists()) {
            is ApiResult.Error -> {
                ErrorReporter.report(ResultGenericErrorException(it.toErrorResult()))
                null
            }

            is ApiResult.Success -> {
                // A success with no body or no item list counts the same as an error, but an empty
                // list is still a valid result.
                it.data?.itemList ?: run {
                    ErrorReporter.warn("Available artists is null")
                    null
                }
            }
        }


    private suspend fun loadAvailableReleaseIdsFromNetwork(): List<String>? =
        when (val it = backend.fetchRecommendedTracks()) {
            is ApiResult.Error -> {
                ErrorReporter.report(ResultGenericErrorException(it.toErrorResult()))
                null
            }

            is ApiResult.Success -> {
                // Keeps only each item's id, in the order the backend returned them, duplicates
                // included.
                it.data?.itemList?.fold(
                    mutableListOf<String>(),
                ) { acc, item ->
                    acc.apply { add(item.id) }
                }
                    ?: run {
                        ErrorReporter.warn("Available release ids response is null")
                        null
                    }
            }
        }


    /**
     * Ids are read first. If either file is missing or unreadable, this returns false before
     * setWhitelist, so the in-memory lists keep whatever they held.
     */
    private suspend fun loadWhitelistFromStorage(): Boolean =
        withContext(Dispatchers.IO) {
            val ids = readJson<List<String>>(RELEASE_IDS_FILE, releaseIdsType)
            if (ids == null) {
                ErrorReporter.debug("Ids don't exist or reading error")
                return@withContext false
            }

            val artists = readJson<List<ArtistResponse>>(ARTISTS_FILE, artistsType)
            if (artists == null) {
                ErrorReporter.debug("Artists don't exist or reading error")
                return@withContext false
            }

            setWhitelist(ids, artists)
            return@withContext true
        }

    private fun storeWhitelist(
        releaseIdList: List<String>,
        artistList: List<ArtistResponse>,
    ): Boolean {
        // Both writes run before the check, so a failed ids write does not skip the artists write.
        val areIdsStored =
            storeJson(
                value = releaseIdList,
                fileName = RELEASE_IDS_FILE,
                type = releaseIdsType,
                errorMessage = "Ids json not stored",
            )

        val areArtistsStored =
            storeJson(
                value = artistList,
                fileName = ARTISTS_FILE,
                type = artistsType,
                errorMessage = "Artists json not stored",
            )

        // Memory and the listener are updated only when both files were written, which keeps disk
        // and memory in step.
        return if (areIdsStored && areArtistsStored) {
            ErrorReporter.info("whitelist downloaded successfully")
            setWhitelist(releaseIdList, artistList)
            listener?.onWhitelistUpdated()
            true
        } else {
            false
        }
    }

    // Replaces any pending sync with a daily one that needs a network connection.
    private fun scheduleSync() {
        workManager.cancelUniqueWork(SYNC_WORK_NAME)

        androidx.work.Constraints
            .Builder()
            .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
            .build()
            .let {
                // Runs once per day, inside the last two hours of each period (the flex window).
                // Under linear backoff, failed runs retry after 30, 60, 90 minutes and so on.
                androidx.work.PeriodicWorkRequest
                    .Builder(
                        SyncWhitelistDataWorker::class.java,
                        1,
                        TimeUnit.DAYS,
                        2,
                        TimeUnit.HOURS,
                    ).addTag(SYNC_TAG)
                    .setConstraints(it)
                    .setBackoffCriteria(androidx.work.BackoffPolicy.LINEAR, 30, TimeUnit.MINUTES)
                    .build()
            }.let {
                workManager.enqueueUniquePeriodicWork(SYNC_WORK_NAME, androidx.work.ExistingPeriodicWorkPolicy.REPLACE, it)
            }
    }

    /**
     * The sync is scheduled only when a load succeeded, whether from the network or from the
     * stored files.
     */
    suspend fun initializeAndLoadWhitelist(): Boolean =
        loadWhitelist().also {
            if (it) {
                scheduleSync()
            }
        }

    // Falls back to the stored copy when the network load fails.
    suspend fun loadWhitelist(): Boolean =
        withContext(Dispatchers.IO) {
            if (loadWhitelistFromNetwork()) {
                true
            } else {
                loadWhitelistFromStorage()
            }
        }

    suspend fun loadWhitelistFromNetwork(): Boolean =
        withContext(Dispatchers.IO) {
            // Both requests start at once. withContext waits for its children, so an early return
            // on null ids still lets the artists call finish.
            val releaseIdsDeferred = async { loadAvailableReleaseIdsFromNetwork() }
            val artistsDeferred = async { loadArtistsFromNetwork() }

            val ids = releaseIdsDeferred.await()
            if (ids == null) {
                ErrorReporter.debug("cannot load available release ids from backend")
                // Each outcome is reported to the analytics tracker as a login result: false on
                // either failure, true once both lists have arrived.
                statusStore.trackLoginResult(false)
                return@withContext false
            }

            val artists = artistsDeferred.await()
            if (artists == null) {
                ErrorReporter.debug("cannot load available artists from backend")
                statusStore.trackLoginResult(false)
                return@withContext false
            }

            statusStore.trackLoginResult(true)
            storeWhitelist(ids, artists)
            true
        }

    /**
     * Always a success wrapping the in-memory list, which is empty before the first successful
     * load.
     */
    override suspend fun getArtists() =
        ApiResult.Success(artists)

    /**
     * Linear scan of the in-memory ids using exact string equality, so this returns false before
     * any load.
     */
    override fun containsReleaseId(releaseId: String): Boolean =
        releaseIds.any { it == releaseId }

    /** The partner catalog's featured releases, as the backend fetches them. */
    override suspend fun getCatalogItems(): ApiResult<List<SXMReleaseResponse>> =
        ResultWrapperUtils.map(backend.fetchRecommendedReleases()) { it.itemList }

    /** The partner catalog's releases of artist [id]. */
    override suspend fun getCatalogItemsFor(id: String): ApiResult<List<SXMReleaseResponse>> =
        ResultWrapperUtils.map(backend.fetchRecommendedReleasesPage(id.toInt())) { it.itemList }

    /**
     * Deletes both files and cancels the periodic sync. The in-memory lists stay as they are until
     * the next load replaces them.
     */
    fun clearWhitelist() {
        FileStorageManager.deleteFile(context, RELEASE_IDS_FILE)
        FileStorageManager.deleteFile(context, ARTISTS_FILE)
        workManager.cancelUniqueWork(SYNC_WORK_NAME)
    }

    companion object {
        private const val RELEASE_IDS_FILE = "teldavia-release-ids.json"
        private const val ARTISTS_FILE = "teldavia-artists.json"

        private const val SYNC_TAG = "sync-whitelist"
        /**
         * Resolves to "sync-whitelist-work", the unique name used to schedule, replace and cancel
         * the job.
         */
        private const val SYNC_WORK_NAME = "$SYNC_TAG-work"
    }
}
