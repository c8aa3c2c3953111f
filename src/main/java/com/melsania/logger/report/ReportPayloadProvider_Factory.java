package com.melsania.logger.report;

import com.norbelor.media.internal.obf.manager.FeedbackPayloadManager;
import com.norbelor.media.internal.obf.report.ReportPayloadProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportPayloadProvider_Factory implements Factory<ReportPayloadProvider> {
  private final Provider<FeedbackPayloadManager> feedbackPayloadManagerProvider;

  public ReportPayloadProvider_Factory(
      Provider<FeedbackPayloadManager> feedbackPayloadManagerProvider) {
    this.feedbackPayloadManagerProvider = feedbackPayloadManagerProvider;
  }

  @Override
  public ReportPayloadProvider get() {
    // Field injection runs after construction, so the constructor cannot use
    // feedbackPayloadManager because injection has not set it yet.
    ReportPayloadProvider instance = newInstance();
    ReportPayloadProvider_MembersInjector.injectFeedbackPayloadManager(instance, feedbackPayloadManagerProvider.get());
    return instance;
  }

  public static ReportPayloadProvider_Factory create(
      Provider<FeedbackPayloadManager> feedbackPayloadManagerProvider) {
    return new ReportPayloadProvider_Factory(feedbackPayloadManagerProvider);
  }

  /**
   * The instance comes back with the field unset. Direct callers must inject members themselves.
   */
  public static ReportPayloadProvider newInstance() {
    return new ReportPayloadProvider();
  }
}
