/*
 * Exposes a non-null AppRouter through the holder property to implementers.
 */
package ui.holder

import app.navigation3.AppRouter

interface ViewHolderProvider {

    val holder: AppRouter
}
