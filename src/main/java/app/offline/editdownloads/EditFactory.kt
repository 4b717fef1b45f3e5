/*
 * Dagger assisted factory building an EditViewModelFactory for a given Mode.
 */
package app.offline.editdownloads

import dagger.assisted.AssistedFactory

@AssistedFactory
interface EditFactory {
    fun create(mode: Mode): EditViewModelFactory
}
