/*
 * Picks the creation extras for building a view model, choosing the source anew on each
 * invocation.
 */
package net.bravatec.livephish.ui.artist.teldavia

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Prefers caller-supplied creation extras, then the owner's default creation extras,
 * then empty extras.
 */
class CreationExtrasSupplier(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
  /**
   * A null producer or a null result falls through, and only then is ownerLazy.value read, which
   * resolves the owner.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke()
      ?: ownerLazy.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
          owner.defaultViewModelCreationExtras
        } else {
          // Owners without a default factory give no extras.
          CreationExtras.Empty
        }
      }
}
