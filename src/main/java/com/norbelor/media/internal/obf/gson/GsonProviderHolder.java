package com.norbelor.media.internal.obf.gson;

import com.melsania.logger.di.LoggerModule_Companion_ProvideGsonFactory;

/** Holds the one Gson factory of the logger module, made on first use. */
public final class GsonProviderHolder {
  public static final LoggerModule_Companion_ProvideGsonFactory INSTANCE =
      new LoggerModule_Companion_ProvideGsonFactory();

  private GsonProviderHolder() {
  }
}
