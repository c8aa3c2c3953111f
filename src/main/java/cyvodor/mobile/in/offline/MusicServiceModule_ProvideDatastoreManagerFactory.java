/*
 * Dagger Factory, a javax.inject.Provider, whose metadata marks the binding as Singleton-scoped
 * with no qualifiers.
 */
package cyvodor.mobile.in.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MusicServiceModule_ProvideDatastoreManagerFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
