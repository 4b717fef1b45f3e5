/*
 * Declares an empty annotation type with no elements and default class-file retention.
 */
package app.util;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public @interface Marker {
}
