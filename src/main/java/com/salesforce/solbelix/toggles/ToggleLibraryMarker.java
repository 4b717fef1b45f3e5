/*
 * Empty interface whose annotation limits its use to its own library.
 */
package com.salesforce.solbelix.toggles;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ToggleLibraryMarker {
}
