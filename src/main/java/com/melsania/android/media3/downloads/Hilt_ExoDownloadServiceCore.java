/*
 * Base for the download service that performs field injection once, at the start of onCreate. It
 * lazily creates a ServiceComponentManager for this service, asks it for the component, casts that
 * to ExoDownloadServiceCore_GeneratedInjector and injects into the running object, which must be
 * an ExoDownloadServiceCore for the cast to succeed. Each constructor forwards its arguments to
 * the matching DownloadService constructor and clears the injected flag.
 */
package com.melsania.android.media3.downloads;

import androidx.annotation.CallSuper;

import androidx.media3.exoplayer.offline.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExoDownloadServiceCore extends DownloadService implements GeneratedComponentManagerHolder {
    private boolean injected;

    public Hilt_ExoDownloadServiceCore(int foregroundNotificationId) {
        super(foregroundNotificationId);
        this.injected = false;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a re-entrant call during injection returns early instead of
            // injecting twice.
            this.injected = true;
            ExoDownloadServiceCore_GeneratedInjector injector = (ExoDownloadServiceCore_GeneratedInjector) generatedComponent();
            ExoDownloadServiceCore core = (ExoDownloadServiceCore) UnsafeCasts.unsafeCast(this);
            injector.inject(core);
        }
    }

    @Override // android.app.Service
    @CallSuper
    public void onCreate() {
        // Injection precedes super.onCreate() so code that DownloadService runs from onCreate,
        // including overridden hooks, can use the injected fields.
        inject();
        super.onCreate();
    }

    public Hilt_ExoDownloadServiceCore(int foregroundNotificationId, long foregroundNotificationUpdateInterval) {
        super(foregroundNotificationId, foregroundNotificationUpdateInterval);
        this.injected = false;
    }

    public Hilt_ExoDownloadServiceCore(int foregroundNotificationId, long foregroundNotificationUpdateInterval,
            String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
        super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId,
                channelDescriptionResourceId);
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ServiceComponentManager componentManager() {
        // Double-checked locking on the volatile field: the unlocked read skips the lock once the
        // manager exists, and the second check under the lock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final Object componentManagerLock = new Object();
    private volatile ServiceComponentManager componentManager;
}
