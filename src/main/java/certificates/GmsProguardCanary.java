package certificates;

import androidx.annotation.Keep;

/**
 * Marker class whose string constant is kept through code shrinking.
 */
@Keep
final class GmsProguardCanary {

  private GmsProguardCanary() {}

  @Keep
  static final String canary = "gms_proguard_canary";
}
