/*
 * Supplies the Converter.Factory that Retrofit uses, taken from NetworkModule with no inputs.
 */
package com.melsania.bifrostlib.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Converter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProtoConverterFactoryFactory implements Factory<Converter.Factory> {
  @Override
  public Converter.Factory get() {
    return protoConverterFactory();
  }

  public static NetworkModule_ProtoConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Can be called without a factory instance; a null from the module throws NullPointerException.
  public static Converter.Factory protoConverterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.protoConverterFactory());
  }

  public static final class InstanceHolder {
    /**
     * Created once when InstanceHolder is first loaded, and create() returns this same object
     * every time.
     */
    private static final NetworkModule_ProtoConverterFactoryFactory INSTANCE = new NetworkModule_ProtoConverterFactoryFactory();

    private InstanceHolder() {
    }
  }
}
