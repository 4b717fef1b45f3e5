package net.bravatec.concurrentplayback.model.entity

import com.skydoves.preferenceroom.KeyName
import com.skydoves.preferenceroom.PreferenceEntity

import org.jetbrains.annotations.Nullable

import yu.Persisted

@PreferenceEntity("ConcurrentPlayback")
class ConcurrentPlayback {

    /**
     * Stays null until a token is stored under "PlaybackToken".
     */
    @KeyName("PlaybackToken")
    @Nullable
    @Persisted
    @JvmField
    var playbackToken: String? = null
}
