/*
 * Holds the class name used as the lazy map key for the BindsModule binding, with a typed field
 * that keeps that class referenced when code is shrunk.
 */
package cyvodor.mobile.in.view.mydownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MyDownloadedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cyvodor.mobile.in.view.mydownload.MyDownloadedViewModel";

  @KeepFieldType
  static MyDownloadedViewModel keepFieldType;
}
