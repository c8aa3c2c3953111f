/*
 * Dagger members injector for Config that records the ConfigScope and IoDispatcher qualifiers as
 * its qualifier metadata.
 */
package com.melsania.configlib.impl.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata({"com.melsania.configlib.impl.di.ConfigScope", "com.melsania.configlib.impl.di.IoDispatcher"})
public final class Config_MembersInjector implements MembersInjector<Config> {
  @Override
  public final void injectMembers(Config instance) {
    throw null;
  }
}
