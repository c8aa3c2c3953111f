/*
 * Supplies DownloadErrorResolver instances, which need no dependencies. create always returns the
 * one factory held by InstanceHolder, while each get() builds a fresh resolver through
 * newInstance.
 */
package com.melsania.android.media3.downloads.error;

import com.norbelor.media.internal.obf.error.DownloadErrorResolver;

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
public final class DownloadErrorResolver_Factory implements Factory<DownloadErrorResolver> {
  @Override
  public DownloadErrorResolver get() {
    return newInstance();
  }

  public static DownloadErrorResolver_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DownloadErrorResolver newInstance() {
    return new DownloadErrorResolver();
  }

  // The JVM initializes this nested class once, on the first getInstance call, so concurrent first
  // callers still receive the same INSTANCE without any locking.
  public static final class InstanceHolder {
    private static final DownloadErrorResolver_Factory INSTANCE = new DownloadErrorResolver_Factory();

    private InstanceHolder() {}

    public static DownloadErrorResolver_Factory getInstance() {
      return INSTANCE;
    }
  }
}
