/*
 * Builds a new Gson on each get, set to read untyped JSON numbers as Long when the text parses as
 * a long and as Double otherwise, so 7 yields 7L and 7.5 yields 7.5.
 */
package com.melsania.configlib.impl.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class LibModule_GsonFactory implements Factory {
  @Override
  public final Object get() {
    Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    return (Gson) Preconditions.checkNotNullFromProvides(gson);
  }

  public static final class InstanceHolder {
    /**
     * DaggerLibComponent wraps this shared instance in SingleCheck so one Gson is reused across
     * the library.
     */
    public static final LibModule_GsonFactory INSTANCE = new LibModule_GsonFactory();
  }
}
