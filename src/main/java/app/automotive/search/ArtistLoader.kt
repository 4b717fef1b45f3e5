package app.automotive.search

import android.content.Context
import app.media.items.BrowsableItem
import app.media.items.PlaybackItem
import automotive.CategoryRepository
import calendar.CalendarRepository
import com.google.gson.Gson
import net.bravatec.multiband.R
import org.json.JSONObject
import request.getOrNull

/**
 * An artist of the car's Search root: its albums, then one entry per year it played, keyed as
 * [YearRequest] so that [YearLoader] lists that year's shows.
 */
class ArtistLoader(
    private val context: Context,
    private val calendarRepository: CalendarRepository
) : CategoryRepository {

    private val gson = Gson()

    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> {
        val artistId = JSONObject(categoryId).getString(KEY)
        val albums = BrowsableItem(
            id = JSONObject().put(KEY, artistId).put(AlbumsLoader.KEY, true).toString(),
            title = context.getString(R.string.albums)
        )
        // A failed request leaves only the albums entry.
        val years = calendarRepository.getArtistYears(artistId).getOrNull()?.showYears.orEmpty()
            .map { BrowsableItem(id = gson.toJson(YearRequest(artistId, it)), title = it) }
        return listOf(albums) + years
    }

    override fun isCategoryAllowed(categoryId: String): Boolean =
        categoryId.contains(KEY) && !categoryId.contains("year") && !categoryId.contains(AlbumsLoader.KEY)

    companion object {
        const val KEY = "artistId"
    }
}
