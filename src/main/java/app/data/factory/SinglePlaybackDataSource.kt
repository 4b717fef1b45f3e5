/*
 * Resolves a cover's stash label into a playable container. The lookup runs on the IO dispatcher
 * and returns null instead of throwing when the label is absent or the request yields nothing.
 */
package app.data.factory

import app.api2.ContainerApi
import app.hilt.viewmodel.PurchasedDataConverter
import app.ui.covers.CoverContainerData
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import request.getOrNull

/**
 * Provides data about a single show/release for playback
 */
class SinglePlaybackDataSource @Inject constructor(
    private val repository: ContainerApi
) {

    suspend fun loadSingleContainer(coverData: CoverContainerData): MediaContainer? {
        return withContext(Dispatchers.IO) {
            // A null label short-circuits before any request is made.
            val containerUrl = coverData.stashLabel ?: return@withContext null
            val containerList = repository.getContainerByUrl(containerUrl).getOrNull()
                    ?: return@withContext null

            PurchasedDataConverter.toMediaContainer(coverData.stashItem, containerList)
        }
    }
}
