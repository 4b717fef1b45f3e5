package flac;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import com.google.android.exoplayer2.util.LibraryLoader;

/**
 * Configures and queries the underlying native library.
 */
@Deprecated
public final class FlacLibrary {

  static {
    ExoPlayerLibraryInfo.registerModule("goog.exo.flac");
  }

  private static final LibraryLoader loader =
      new LibraryLoader("flacJNI") {
        @Override
        protected void loadLibrary(String name) {
          // System.loadLibrary maps the bare name to the platform file name, so "flacJNI" resolves
          // to libflacJNI.so on Android.
          System.loadLibrary(name);
        }
      };

  private FlacLibrary() {}

  /** Override the names of the Flac native libraries. */
  public static void loadLibraries(String... libraries) {
    loader.setLibraries(libraries);
  }

  /** Returns whether the underlying library is available, loading it if necessary. */
  public static boolean isAvailable() {
    return loader.isAvailable();
  }

}
