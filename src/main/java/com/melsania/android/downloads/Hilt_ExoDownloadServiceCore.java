/*
 * Adds Hilt injection to the library's DownloadService as a base for the download service. The
 * component manager is created lazily, once. onCreate injects the subclass's fields through the
 * generated component before handing control to the base class.
 */
package com.melsania.android.downloads;

import androidx.annotation.CallSuper;

import com.google.android.exoplayer2.offline.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExoDownloadServiceCore extends DownloadService implements GeneratedComponentManagerHolder {
  // Boolean flag to prevent multiple inject calls in onCreate
  private boolean injected = false;

  /**
   * Volatile so that the double-checked lock in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_ExoDownloadServiceCore(int foregroundNotificationId) {
    super(foregroundNotificationId);
  }

  public Hilt_ExoDownloadServiceCore(int foregroundNotificationId, long foregroundNotificationUpdateInterval) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval);
  }

  /**
   * Delegates to the five-argument base constructor with a channel description resource id of 0.
   */
  public Hilt_ExoDownloadServiceCore(int foregroundNotificationId, long foregroundNotificationUpdateInterval, String channelId, int channelNameResourceId) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, 0);
  }

  public Hilt_ExoDownloadServiceCore(int foregroundNotificationId, long foregroundNotificationUpdateInterval, String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, channelDescriptionResourceId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The flag is set before injecting, so a second call, including one made during injection,
   * returns at once. The flag is not locked, so calls are expected on one thread. The cast fails
   * with ClassCastException if the component does not implement the generated injector interface.
   */
  public void inject() {
    if (!injected) {
        injected = true;
        ExoDownloadServiceCore_GeneratedInjector injector = (ExoDownloadServiceCore_GeneratedInjector) generatedComponent();
        ExoDownloadServiceCore core = UnsafeCasts.<ExoDownloadServiceCore>unsafeCast(this);
        injector.inject(core);
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection must come first so the fields are already set when the base onCreate runs and
    // calls subclass hooks that may use them.
    inject();
    super.onCreate();
  }
}
