/*
 * Provides ExoDownloadServiceDescriptorImpl, which needs no dependencies, through one shared
 * factory instance. create() returns the holder's INSTANCE, yet get() still calls the no-argument
 * constructor on every call.
 */
package com.melsania.player.core.downloads;

import com.norbelor.media.internal.obf.downloads.ExoDownloadServiceDescriptorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ExoDownloadServiceDescriptorImpl_Factory implements Factory<ExoDownloadServiceDescriptorImpl> {

    /**
     * INSTANCE is created when InstanceHolder is first accessed, not when the outer class loads,
     * and the JVM runs that one-time initialisation thread-safely.
     */
    public static final class InstanceHolder {
        private static final ExoDownloadServiceDescriptorImpl_Factory INSTANCE = new ExoDownloadServiceDescriptorImpl_Factory();

        private InstanceHolder() {
        }

        public static ExoDownloadServiceDescriptorImpl_Factory instance() {
            return INSTANCE;
        }
    }

    public static ExoDownloadServiceDescriptorImpl_Factory create() {
        return InstanceHolder.instance();
    }

    public static ExoDownloadServiceDescriptorImpl newInstance() {
        return new ExoDownloadServiceDescriptorImpl();
    }

    @Override // javax.inject.Provider
    public ExoDownloadServiceDescriptorImpl get() {
        return newInstance();
    }
}
