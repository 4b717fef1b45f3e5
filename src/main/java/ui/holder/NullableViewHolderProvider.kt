/*
 * Exposes an AppRouter through the holder2 property, which may be null.
 */
package ui.holder

import app.navigation3.AppRouter

interface NullableViewHolderProvider {

    val holder2: AppRouter?
}
