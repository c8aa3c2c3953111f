/*
 * Creates DownloadErrorResolver through its no-argument constructor. It needs no dependencies, so
 * create() returns one shared factory, while get() still builds a new resolver on every call.
 */
package com.melsania.android.downloads.error;

import com.norbelor.media.internal.obf.error.DownloadErrorResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadErrorResolver_Factory implements Factory<DownloadErrorResolver> {
  @Override
  public DownloadErrorResolver get() {
    return newInstance();
  }

  public static DownloadErrorResolver_Factory create() {
    // The holder class is not loaded until getInstance is first called, so the single factory is
    // created lazily and the JVM's class initialization handles the thread safety.
    return InstanceHolder.getInstance();
  }

  public static DownloadErrorResolver newInstance() {
    // Every call builds a fresh resolver, because the empty scope metadata marks the binding as
    // unscoped.
    return new DownloadErrorResolver();
  }

  public static final class InstanceHolder {
    private static final DownloadErrorResolver_Factory INSTANCE = new DownloadErrorResolver_Factory();

    private InstanceHolder() {}

    public static DownloadErrorResolver_Factory getInstance() {
      return INSTANCE;
    }
  }
}
