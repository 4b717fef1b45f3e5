/*
 * Declares asynchronous loading of a container or a webcast refresh, with results delivered
 * through a callback.
 */
package deeplinks

import net.bravatec.livephish.backend.apimodel.containers.ContainerLong

interface DeeplinkContentLoader {
    interface Callback<T> {
        fun onLoaded(item: T, isMyWebcast: Boolean)
        fun onError(error: String)
    }

    fun loadContainer(containerId: String, callback: Callback<ContainerLong>)
    fun triggerMyWebcasts(callback: Callback<Unit>)
}
