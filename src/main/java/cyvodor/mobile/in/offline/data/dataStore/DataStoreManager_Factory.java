/*
 * A Dagger Factory implementation, marked as Dagger-generated and carrying scope and qualifier
 * metadata annotations, whose get method is its only member.
 */
package cyvodor.mobile.in.offline.data.dataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataStoreManager_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
