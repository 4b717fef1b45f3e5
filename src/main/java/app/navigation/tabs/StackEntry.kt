/*
 * Declares the sealed, parcelable base type for the tab entries kept by BackStack.
 */
package app.navigation.tabs

import android.os.Parcelable

sealed class StackEntry : Parcelable
