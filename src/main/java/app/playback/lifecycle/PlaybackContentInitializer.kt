/*
 * For users without a subscription, fetches the featured containers on the IO dispatcher so free
 * shows are loaded; subscribed users skip the fetch entirely.
 */
package app.playback.lifecycle

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext

import subscription.SubscriptionProvider

import timber.log.Timber

import app.api2.ContainerApi

class PlaybackContentInitializer(
    private val playback: SubscriptionProvider,
    private val freeShows: ContainerApi
){
    suspend fun initialize() {
        withContext(Dispatchers.IO) {
            if (playback.subscription.isSubscribed) return@withContext
            Timber.e("Making sure free shows are known")
            freeShows.getFeaturedContainers()
        }
    }
}
