/*
 * A Dagger factory that builds a FeedbackPayloadManager from three injected helpers. The providers
 * are stored at construction and resolved only when get() runs, so the dependencies are fetched
 * once for each call.
 */
package com.melsania.logger;

import com.melsania.logger.companion.LoggingBuildCompanion;
import com.melsania.logger.report.ApplicationLogHelper;
import com.norbelor.media.internal.obf.manager.FeedbackPayloadManager;
import com.norbelor.media.internal.obf.helper.SystemLogHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded as metadata here; the generated component enforces it,
 * while get() in this class builds a new manager on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FeedbackPayloadManager_Factory implements Factory<FeedbackPayloadManager> {
    private final Provider<ApplicationLogHelper> applicationLogHelperProvider;

    private final Provider<SystemLogHelper> systemLogHelperProvider;

    private final Provider<LoggingBuildCompanion> buildCompanionProvider;

    public FeedbackPayloadManager_Factory(
            Provider<ApplicationLogHelper> applicationLogHelperProvider,
            Provider<SystemLogHelper> systemLogHelperProvider,
            Provider<LoggingBuildCompanion> buildCompanionProvider) {
        this.applicationLogHelperProvider = applicationLogHelperProvider;
        this.systemLogHelperProvider = systemLogHelperProvider;
        this.buildCompanionProvider = buildCompanionProvider;
    }

    @Override
    public FeedbackPayloadManager get() {
        // Each provider is asked in turn for its instance, and the results are passed to
        // newInstance in the constructor's parameter order.
        return newInstance(applicationLogHelperProvider.get(), systemLogHelperProvider.get(), buildCompanionProvider.get());
    }

    public static FeedbackPayloadManager_Factory create(
            Provider<ApplicationLogHelper> applicationLogHelperProvider,
            Provider<SystemLogHelper> systemLogHelperProvider,
            Provider<LoggingBuildCompanion> buildCompanionProvider) {
        return new FeedbackPayloadManager_Factory(applicationLogHelperProvider, systemLogHelperProvider, buildCompanionProvider);
    }

    /**
     * A static entry point that skips the providers, so callers can pass helpers that are already
     * built straight to the constructor.
     */
    public static FeedbackPayloadManager newInstance(ApplicationLogHelper applicationLogHelper,
            SystemLogHelper systemLogHelper, LoggingBuildCompanion buildCompanion) {
        return new FeedbackPayloadManager(applicationLogHelper, systemLogHelper, buildCompanion);
    }
}
