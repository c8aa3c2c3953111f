package com.melsania.logger.report;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ReportDispatchService.class
)
public interface ReportDispatchService_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name. Hilt's worker factory looks it up
   * by that name, so renaming the class requires updating this string.
   */
  @Binds
  @IntoMap
  @StringKey("com.melsania.logger.report.ReportDispatchService")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ReportDispatchService_AssistedFactory factory);
}
