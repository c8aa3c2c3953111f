/*
 * Entry point installed in the service component whose inject method fills an
 * ExoDownloadServiceCore's fields; Hilt_ExoDownloadServiceCore casts its component to this type to
 * call it.
 */
package com.melsania.android.media3.downloads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = ExoDownloadServiceCore.class
)
public interface ExoDownloadServiceCore_GeneratedInjector {
  void inject(ExoDownloadServiceCore exoDownloadServiceCore);
}
