/*
 * Dagger Factory, a javax.inject.Provider, whose metadata marks the binding as Singleton-scoped
 * and lists two qualifiers it uses: PlayerCache and ApplicationContext.
 */
package cyvodor.mobile.in.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({"cyvodor.mobile.in.offline.PlayerCache", "dagger.hilt.android.qualifiers.ApplicationContext"})
@ScopeMetadata("javax.inject.Singleton")
public final class MusicServiceModule_ProvidePlayerCacheFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
