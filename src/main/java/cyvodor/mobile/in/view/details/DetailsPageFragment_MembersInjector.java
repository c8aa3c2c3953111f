/*
 * Fills the injected field of DetailsPageFragment: create stores a MainRepository provider, and
 * injectMembers takes one repository from it per call and assigns it through injectMainRepository.
 */
package cyvodor.mobile.in.view.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import cyvodor.mobile.in.offline.data.repository.MainRepository;

@QualifierMetadata
@DaggerGenerated
public final class DetailsPageFragment_MembersInjector implements MembersInjector<DetailsPageFragment> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private DetailsPageFragment_MembersInjector(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  public static MembersInjector<DetailsPageFragment> create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new DetailsPageFragment_MembersInjector(mainRepositoryProvider);
  }

  @Override
  public void injectMembers(DetailsPageFragment instance) {
    // The provider is queried on every call; whether this yields a shared or a new repository
    // depends on how MainRepository is bound.
    injectMainRepository(instance, mainRepositoryProvider.get());
  }

  @InjectedFieldSignature("cyvodor.mobile.in.view.details.DetailsPageFragment.mainRepository")
  public static void injectMainRepository(DetailsPageFragment instance,
      MainRepository mainRepository) {
    // Assigns the field directly, so mainRepository cannot be private in DetailsPageFragment.
    instance.mainRepository = mainRepository;
  }
}
