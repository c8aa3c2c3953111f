/*
 * Registers the module name with ExoPlayer when the class loads, and reports whether the native
 * hsdav1dJNI library can be loaded through a LibraryLoader.
 */
package com.norbelor.media.internal.exoplayer2.ext.hsdav1d;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.util.LibraryLoader;

/** Configures and queries the underlying dav1d library. */
public class HsDav1dLibrary {

  static {
    ExoPlayerLibraryInfo.registerModule("hs.exo.dav1d");
  }

  private static final LibraryLoader LOADER =
      new LibraryLoader("hsdav1dJNI") {
        @Override
        protected void loadLibrary(String name) {
          // The override hands the load to System.loadLibrary, and LibraryLoader decides when to
          // call it.
          System.loadLibrary(name);
        }
      };

  private HsDav1dLibrary() {}

  /**
   * Asks the loader, which tries loading on the first call and caches the outcome.
   */
  public static boolean isAvailable() {
    return LOADER.isAvailable();
  }

}
