/*
 * Runs deep-link loading on an injected coroutine scope and reports results through
 * DeeplinkContentLoader callbacks on the main thread. loadContainer first calls the webcast
 * repository's triggerMyWebcasts, then fetches the container on the IO dispatcher. It also checks
 * whether the container matches a webcast of the user. triggerMyWebcasts only performs the refresh
 * and then signals completion.
 */
package deeplinks

import app.api2.ContainerApi
import app.di.factories.PlaybackScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import app.playlist.WebcastRepository
import result.ApiResult
import javax.inject.Inject

class DeeplinkContentLoaderImpl @Inject constructor(
    private val containerRepository: ContainerApi,
    private val session: WebcastRepository
) : DeeplinkContentLoader {
    /**
     * This is set by field injection after construction, so it must be injected before either load
     * method is called; otherwise the launch fails with an uninitialized-property error.
     */
    @Inject
    @PlaybackScope
    lateinit var coroutineScope: CoroutineScope

    override fun loadContainer(containerId: String, callback: DeeplinkContentLoader.Callback<ContainerLong>) {
        coroutineScope.launch {
            // The repository's triggerMyWebcasts is called before the fetch, so the
            // hasMatchingWebcast check that follows runs after it.
            session.triggerMyWebcasts()
            getContainerById(containerId, callback)
        }
    }

    override fun triggerMyWebcasts(callback: DeeplinkContentLoader.Callback<Unit>) {
        coroutineScope.launch {
            session.triggerMyWebcasts()
            withContext(Dispatchers.Main) {
                // Completion is always reported with isMyWebcast false, and this path never calls
                // onError.
                callback.onLoaded(Unit, false)
            }
        }
    }

    // Loads the container off the main thread and reports the result on the main thread.
    private suspend fun getContainerById(containerId: String, callback: DeeplinkContentLoader.Callback<ContainerLong>) {
        withContext(Dispatchers.IO) {
            val response = containerRepository.getContainer(containerId)
            when (response) {
                is ApiResult.Success -> {
                    val container = response.value
                    // The match is computed on the IO thread before switching to Main; a null
                    // container passes null to hasMatchingWebcast.
                    val isMyWebcast = session.hasMatchingWebcast(container?.toWebcast())
                    withContext(Dispatchers.Main) {
                        if (container != null) {
                            callback.onLoaded(container, isMyWebcast)
                        } else {
                            // A successful response whose value is null is still reported as an
                            // error, and the message includes the id.
                            callback.onError("Error loading container, id = $containerId")
                        }
                    }
                }
                is ApiResult.Error -> {
                    withContext(Dispatchers.Main) {
                        // The error's string form is passed through as the message.
                        callback.onError(response.toString())
                    }
                }
            }
        }
    }
}
