/*
 * Creates a ParserImpl around the Gson read from gsonProvider on each get. Whether parsers share
 * one Gson depends on how that provider caches; DaggerLibComponent passes its SingleCheck-wrapped
 * Gson provider.
 */
package com.melsania.configlib.impl.components;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParserImpl_Factory implements Factory {
  public final Provider gsonProvider;

  public ParserImpl_Factory(Provider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final Object get() {
    Gson gson = (Gson) this.gsonProvider.get();
    return new ParserImpl(gson);
  }
}
