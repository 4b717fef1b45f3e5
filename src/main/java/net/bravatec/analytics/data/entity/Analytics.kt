/*
 * Declares a PreferenceRoom entity of usage analytics: a first-open flag plus counters for shares,
 * scanned tickets and completed optimizations. The library generates SharedPreferences accessors
 * from these fields, and each initializer is the default value.
 */
package net.bravatec.analytics.data.entity

import com.skydoves.preferenceroom.KeyName
import com.skydoves.preferenceroom.PreferenceEntity


@PreferenceEntity(value = "Analytics")
class Analytics {

    /**
     * Stays false until a caller stores true.
     */
    @KeyName("hasTheAppAlreadyBeenOpened")
    @JvmField
    var hasTheAppAlreadyBeenOpened = false

    @KeyName("showsShared")
    @JvmField
    var showsShared = 0

    @KeyName("tracksShared")
    @JvmField
    var tracksShared = 0

    @KeyName("playlistsShared")
    @JvmField
    var playlistsShared = 0

    @KeyName("ticketsScanned")
    @JvmField
    var ticketsScanned = 0

    @KeyName("successfulSony360OptimizationsCompleted")
    @JvmField
    var successfulSony360OptimizationsCompleted = 0
}
