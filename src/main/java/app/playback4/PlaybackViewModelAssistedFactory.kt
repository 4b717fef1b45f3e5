/*
 * Dagger implements this; callers supply args and Dagger injects the rest.
 */
package app.playback4

import android.os.Bundle
import dagger.assisted.AssistedFactory

@AssistedFactory
interface PlaybackViewModelAssistedFactory {
    fun create(args: Bundle): PlaybackViewModelFactory
}
