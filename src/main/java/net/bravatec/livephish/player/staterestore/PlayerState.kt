/*
 * A snapshot of the player saved and restored through Moshi. It holds the container, the index and
 * position within it, the isFspOpened flag, and optional shuffle, repeat and original track order.
 */
package net.bravatec.livephish.player.staterestore

import com.squareup.moshi.JsonClass
import net.bravatec.livephish.player.MediaContainer

@JsonClass(generateAdapter = true)
data class PlayerState (
    val mediaContainer: MediaContainer,
    val currentIndex: Int,
    val currentPosition: Long,
    val isFspOpened: Boolean,
    val isShuffleEnabled: Boolean?,
    val repeatMode: Int?,
    val originalTrackIdsOrder: List<String>?,
)
