/*
 * Declares an empty class whose private constructor blocks instantiation.
 */
package app.util;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class Constants {
    private Constants() {
    }
}
