/*
 * Supplies Media3DownloadServiceDescriptorImpl objects through a factory that has no dependencies,
 * so a single shared factory object can serve every caller. create() hands out that shared
 * factory, while get() and newInstance() each construct a new descriptor.
 */
package com.melsania.player.core.downloads;

import com.norbelor.media.internal.obf.downloads.Media3DownloadServiceDescriptorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
})
public final class Media3DownloadServiceDescriptorImpl_Factory implements Factory<Media3DownloadServiceDescriptorImpl> {
  @Override
  public Media3DownloadServiceDescriptorImpl get() {
    return newInstance();
  }

  public static Media3DownloadServiceDescriptorImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static Media3DownloadServiceDescriptorImpl newInstance() {
    return new Media3DownloadServiceDescriptorImpl();
  }

  // The JVM initialises this holder only when getInstance() is first reached, so the single
  // factory is built lazily and class initialisation keeps that creation thread-safe.
  public static final class InstanceHolder {
    private static final Media3DownloadServiceDescriptorImpl_Factory INSTANCE = new Media3DownloadServiceDescriptorImpl_Factory();

    private InstanceHolder() {}

    public static Media3DownloadServiceDescriptorImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
