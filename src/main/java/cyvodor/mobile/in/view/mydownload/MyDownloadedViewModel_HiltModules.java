/*
 * Registers MyDownloadedViewModel with Hilt's view-model lookup through two map contributions,
 * both keyed lazily by the view-model class. KeyModule, in the activity-retained component, adds
 * the class to the key set so Hilt treats it as an injectable view model. BindsModule, in the
 * view-model component, binds the concrete instance into the ViewModel map under the same key.
 */
package cyvodor.mobile.in.view.mydownload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MyDownloadedViewModel.class
)
public final class MyDownloadedViewModel_HiltModules {
  private MyDownloadedViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        MyDownloadedViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker: what matters is that the key is present in the set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        MyDownloadedViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(MyDownloadedViewModel vm);
  }
}
