/*
 * Builds the library item list by running the library and livestream use cases in parallel on the
 * IO dispatcher and joining their results.
 */
package app.library2

import app.library.item.LibraryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetAllDataUseCase @Inject constructor(
    private val libraryRepository: LibraryItemsUseCase,
    private val livestreamRepository: GetMyLivestreamsUseCase
) : UseCase() {
    override suspend operator fun invoke(): List<LibraryItem> = withContext(Dispatchers.IO) {
        // Both calls start before either is awaited, so they overlap. Library items always come
        // before livestreams in the result.
        val navigationTiles = async {
            libraryRepository()
        }
        val myLivestreams = async {
            livestreamRepository()
        }
        listOf(navigationTiles.await(), myLivestreams.await()).flatten()
    }
}
