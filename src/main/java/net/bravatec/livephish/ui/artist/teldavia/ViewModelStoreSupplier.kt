package net.bravatec.livephish.ui.artist.teldavia

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Supplies the view model store of the lazily resolved owner on each access. */
class ViewModelStoreSupplier(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
  Lambda<ViewModelStore>(0), () -> ViewModelStore {
  /**
   * Looks the owner up on every call and caches nothing here, so each store always comes from the
   * current owner.
   */
  override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
