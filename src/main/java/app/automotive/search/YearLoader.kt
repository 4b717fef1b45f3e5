/*
 * Loads one artist's concerts for one year for the automotive search browse tree. The parent id is
 * itself JSON carrying artistId and year. loadChildren parses it and requests up to 300 containers
 * in ascending order from offset 0. It then maps each container to an item titled by performance
 * date and subtitled by venue. Its media id encodes a Release container key.
 */
package app.automotive.search

import app.api2.ContainerApi
import app.util5.DateFormatter
import automotive.CategoryRepository
import mediakey.ContainerKey
import mediakey.ContainerType
import automotive2.ContainerKeySerializer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging.Logger
import app.media.items.MediaItem2
import app.media.items.PlaybackItem
import net.bravatec.livephish.backend.apimodel.containers.Container
import request.getOrNull

class YearLoader(private val containersService: ContainerApi) : CategoryRepository {

    private val gson = Gson()

    private fun Container.toPlayable(): MediaItem2 {
        return MediaItem2(
            id = containerID,
            title = DateFormatter.formatDate(datePerformanceDate),
            subtitle = performanceVenue,
            imageUrl = imageUrl,
            mediaId = ContainerKeySerializer.encodeKey(
                containerKey = ContainerKey(
                    id = containerID,
                    type = ContainerType.Release,
                    source = sourceTag,
                ),
            )
        )
    }

    override suspend fun loadChildren(parentId: String): List<PlaybackItem> {
        val body = try {
            gson.fromJson(parentId, YearRequest::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.ErrorReporter.error(e, "Failed to parse: $parentId")
            return emptyList()
        }
        val container = containersService.searchContainersSorted(
            body.artistId,
            body.year,
            0,
            pageSize,
            ContainerApi.SortOrder.Asc,
        )

        // A failed request also yields an empty list.
        return container.getOrNull()?.map { it.toPlayable() } ?: emptyList()
    }

    override fun isCategoryAllowed(parentId: String): Boolean {
        // This is a substring test on the raw id, so {"artistId":"a1","year":"1997"} passes
        // without being parsed here.
        return parentId.contains("artistId") && parentId.contains("year")
    }

    companion object {
        private const val pageSize = 300
        private const val sourceTag = "automotive - search - browse"
    }
}
