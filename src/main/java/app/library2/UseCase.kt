/*
 * Base type for library use cases called as suspending functions.
 */
package app.library2

import app.library.item.LibraryItem
import ui.arch.ResultUnwrapper

abstract class UseCase : ResultUnwrapper() {

    /**
     * A null result is allowed by this signature.
     */
    abstract suspend operator fun invoke(): List<LibraryItem>?
}
