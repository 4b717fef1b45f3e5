/*
 * Adapts the generated binding's static inflate call to a three-argument function, so it can be
 * passed to the base fragment's constructor.
 */
package analytics2

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.Function3
import app.ui.binding.ArtistPageFragmentBinding

internal object ArtistPageBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ArtistPageFragmentBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) =
        ArtistPageFragmentBinding.inflate(inflater, container, attachToRoot)
}
