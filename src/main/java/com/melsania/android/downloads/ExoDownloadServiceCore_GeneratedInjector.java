package com.melsania.android.downloads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * ExoDownloadServiceCore generated component injector
 */
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = ExoDownloadServiceCore.class
)
public interface ExoDownloadServiceCore_GeneratedInjector {
  /**
   * Injects the dependencies
   */
  void inject(ExoDownloadServiceCore exoDownloadServiceCore);
}
