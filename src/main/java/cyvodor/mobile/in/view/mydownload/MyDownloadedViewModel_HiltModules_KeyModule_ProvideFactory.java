/*
 * Dagger factory for the KeyModule marker value: get and the static provide both delegate to
 * KeyModule.provide. The factory has no state, so create always returns one shared instance.
 */
package cyvodor.mobile.in.view.mydownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDownloadedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyDownloadedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyDownloadedViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is only initialised on first access, so the shared instance is not created
  // until create is first called.
  public static final class InstanceHolder {
    public static final MyDownloadedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyDownloadedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
