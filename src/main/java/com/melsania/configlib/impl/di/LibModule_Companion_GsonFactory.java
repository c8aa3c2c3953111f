/*
 * Builds a new Gson on each get that, through ToNumberPolicy.LONG_OR_DOUBLE, reads untyped JSON
 * numbers as Long when the text parses as a long and as Double otherwise, so 42 becomes 42L and
 * 4.2 becomes 4.2.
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
public final class LibModule_Companion_GsonFactory implements Factory {
  @Override
  public final Object get() {
    Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    return (Gson) Preconditions.checkNotNullFromProvides(gson);
  }

  public static final class InstanceHolder {
  }
}
