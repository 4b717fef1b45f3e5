package app.playback.lifecycle

import dw.j1_2

import kotlinx.coroutines.withContext

import app.subscription.SubscriptionProvider

import yl0.b_2

import app.api2.ContainerApi

class PlaybackContentInitializer(
    private val playback: SubscriptionProvider,
    private val freeShows: ContainerApi
){
    suspend fun initialize() {
        withContext(j1_2.c()) {
            // Active subscribers skip the fetch. The manager restores the queue only after this
            // returns.
            if (playback.currentSubscription().isActive()) return@withContext
            b_2.a.a("Making sure free shows are known")
            freeShows.getFeaturedContainers()
        }
    }
}
