package com.melsania.logger.report;

import com.norbelor.media.internal.obf.manager.FeedbackPayloadManager;
import com.norbelor.media.internal.obf.report.ReportPayloadProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReportPayloadProvider_MembersInjector implements MembersInjector<ReportPayloadProvider> {
  private final Provider<FeedbackPayloadManager> feedbackPayloadManagerProvider;

  public ReportPayloadProvider_MembersInjector(
      Provider<FeedbackPayloadManager> feedbackPayloadManagerProvider) {
    this.feedbackPayloadManagerProvider = feedbackPayloadManagerProvider;
  }

  public static MembersInjector<ReportPayloadProvider> create(
      Provider<FeedbackPayloadManager> feedbackPayloadManagerProvider) {
    return new ReportPayloadProvider_MembersInjector(feedbackPayloadManagerProvider);
  }

  @Override
  public void injectMembers(ReportPayloadProvider instance) {
    // Each call takes a value from the provider, so repeated injection may replace the field with
    // a different instance unless that binding is scoped.
    injectFeedbackPayloadManager(instance, feedbackPayloadManagerProvider.get());
  }

  /**
   * This signature string names the injected field. Renaming or moving the field means updating it
   * to match.
   */
  @InjectedFieldSignature("com.melsania.logger.report.ReportPayloadProvider.feedbackPayloadManager")
  public static void injectFeedbackPayloadManager(ReportPayloadProvider instance,
      FeedbackPayloadManager feedbackPayloadManager) {
    // The field is written directly, so it must stay accessible from this class.
    instance.feedbackPayloadManager = feedbackPayloadManager;
  }
}
