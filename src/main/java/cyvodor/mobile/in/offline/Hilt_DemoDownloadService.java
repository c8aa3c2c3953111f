/*
 * Base for DemoDownloadService that configures the media3 DownloadService and injects the
 * service's members. onCreate runs the injector returned by generatedComponent once and then the
 * superclass setup, so members are set before DownloadService's own creation logic starts.
 * componentManager lazily creates a single ServiceComponentManager per instance under
 * componentLock.
 */
package cyvodor.mobile.in.offline;

import androidx.media3.exoplayer.offline.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import cyvodor.mobile.in.PlayBoxApp_HiltComponents;
import cyvodor.mobile.in.R;

public abstract class Hilt_DemoDownloadService extends DownloadService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager serviceComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DemoDownloadService() {
        // Foreground notification id 1, updated every 1000 ms, on channel download_channel named
        // by the string resource; 0 means no channel description resource.
        super(1, 1000L, "download_channel", R.string.exo_download_notification_channel_name, 0);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ServiceComponentManager componentManager() {
        // Double-checked: the volatile read skips the lock once the manager is set, and the second
        // check under componentLock stops two threads from each creating one.
        if (this.serviceComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.serviceComponentManager == null) {
                    this.serviceComponentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.serviceComponentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The app's Hilt components are written by hand: the service gets the singleton
        // MainRepository of PlayBoxApp_HiltComponents.
        return (DemoDownloadService_GeneratedInjector) service ->
                service.mainRepository = PlayBoxApp_HiltComponents.INSTANCE.mainRepository(getApplication());
    }

    @Override // androidx.media3.exoplayer.offline.DownloadService, android.app.Service
    public final void onCreate() {
        // The flag keeps injection to a single run per instance, and it is set before injecting.
        if (!this.injected) {
            this.injected = true;
            ((DemoDownloadService_GeneratedInjector) generatedComponent()).injectDemoDownloadService((DemoDownloadService) UnsafeCasts.unsafeCast(this));
        }
        super.onCreate();
    }
}
