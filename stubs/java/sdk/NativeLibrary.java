// Stand-in for the USB audio SDK's NativeLibrary, which names the SDK's native converter library
// for com.sdk.usb.audio.NativeCodec. That native library is not served and cannot be had here, so
// loading the name below fails with UnsatisfiedLinkError, as on a device without it.
package sdk;

public final class NativeLibrary {
  private NativeLibrary() {}

  public static String getName() {
    return "usbaudio";
  }
}
