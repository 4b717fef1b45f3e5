/*
 * Declares a suspending loader of a category's children and a non-suspending check on whether a
 * category id is allowed.
 */
package automotive

import app.media.items.PlaybackItem

/**
 * Loads browse-category content.
 */
interface CategoryRepository {
    suspend fun loadChildren(categoryId: String): List<PlaybackItem>?

    fun isCategoryAllowed(categoryId: String): Boolean
}
