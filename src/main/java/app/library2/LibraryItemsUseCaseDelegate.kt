/*
 * Forwards each invocation to an injected LibraryItemsUseCase and returns its list unchanged.
 */
package app.library2

import app.library.item.LibraryItem
import javax.inject.Inject

class LibraryItemsUseCaseDelegate @Inject constructor(
    private val items: LibraryItemsUseCase
) : UseCase() {

    override suspend operator fun invoke(): List<LibraryItem> {
        return items()
    }
}
