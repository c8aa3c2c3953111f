/*
 * A Dagger Factory implementation, marked as Dagger-generated with scope and qualifier metadata
 * annotations, exposing a single get method.
 */
package cyvodor.mobile.in.offline.data.db;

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
public final class LocalDataSource_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
