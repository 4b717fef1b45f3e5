/*
 * Declares a PreferenceRoom entity that holds one nullable playback token string, which reads as
 * null until one is stored.
 */
package net.bravatec.concurrentplayback.model.entity

import com.skydoves.preferenceroom.KeyName
import com.skydoves.preferenceroom.PreferenceEntity

import org.jetbrains.annotations.Nullable


@PreferenceEntity("ConcurrentPlayback")
class ConcurrentPlayback {

    @KeyName("PlaybackToken")
    @Nullable
    @JvmField
    var playbackToken: String? = null
}
