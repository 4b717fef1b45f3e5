/*
 * Sealed parcelable base for the entries a popup menu list can hold.
 */
package app.menu

import android.os.Parcelable

sealed interface PopupItem : Parcelable
