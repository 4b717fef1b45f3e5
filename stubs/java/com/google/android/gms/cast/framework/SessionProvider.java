// Stand-in for the Cast framework's SessionProvider (see CastContext): the type of the extra
// session kinds an OptionsProvider may add; the stand-in runs Cast sessions only.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {}
