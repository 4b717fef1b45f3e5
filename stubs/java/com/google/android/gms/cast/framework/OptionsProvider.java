// Stand-in for the Cast framework's OptionsProvider (play-services-cast-framework needs Play
// services to run; see CastContext): the app's class named in the manifest gives the options.
package com.google.android.gms.cast.framework;

import android.content.Context;
import java.util.List;

public interface OptionsProvider {
  CastOptions getCastOptions(Context appContext);

  List<SessionProvider> getAdditionalSessionProviders(Context appContext);
}
