/*
 * Builds MyDownloadedViewModel for Dagger from two providers, one for the Application and one for
 * MainRepository. create only stores the providers and does not resolve them. Each get call
 * resolves both providers and passes the results to newInstance, so every call yields a fresh view
 * model.
 */
package cyvodor.mobile.in.view.mydownload;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import cyvodor.mobile.in.offline.data.repository.MainRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDownloadedViewModel_Factory implements Factory<MyDownloadedViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private MyDownloadedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MyDownloadedViewModel get() {
    // The providers are resolved here on each call, not when the factory is created, so their own
    // scoping decides whether the dependencies are shared between view models.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get());
  }

  public static MyDownloadedViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new MyDownloadedViewModel_Factory(applicationProvider, mainRepositoryProvider);
  }

  // Static path that skips the providers, for callers that already hold both dependencies.
  public static MyDownloadedViewModel newInstance(Application application,
      MainRepository mainRepository) {
    return new MyDownloadedViewModel(application, mainRepository);
  }
}
