/*
 * Defines the boolean remote display flag, false by default, and forwards initialize(Context) to
 * FlagRegistry.initialize.
 */
package app.cast2;

import android.content.Context;

public final class CastFlags {
    /**
     * Flag "gms:cast:remote_display_enabled", false by default.
     */
    public static final com.google.android.gms.flags.Flag<Boolean> remoteDisplayEnabled = com.google.android.gms.flags.Flag.define(0, "gms:cast:remote_display_enabled", Boolean.FALSE);

    public static final void initialize(Context context) {
        com.google.android.gms.flags.FlagRegistry.initialize(context);
    }
}
