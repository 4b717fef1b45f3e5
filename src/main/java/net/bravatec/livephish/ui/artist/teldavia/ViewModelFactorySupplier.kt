package net.bravatec.livephish.ui.artist.teldavia

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Prefers the owner's default [ViewModelProvider.Factory] when the owner provides one;
 * falls back to the fragment's `defaultViewModelProviderFactory`.
 */
class ViewModelFactorySupplier(
  private val fragment: Fragment,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  /**
   * Owners that lack default factory support fall through to the fragment's factory. A supporting
   * owner's factory always wins, even when the owner differs from the fragment.
   */
  override fun invoke(): ViewModelProvider.Factory =
    (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}
