/*
 * Hilt entry point for the service component, with one method that sets a DemoDownloadService's
 * injected members; Hilt_DemoDownloadService.onCreate calls it once, before the superclass runs.
 */
package cyvodor.mobile.in.offline;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = DemoDownloadService.class)
@GeneratedEntryPoint
public interface DemoDownloadService_GeneratedInjector {
    void injectDemoDownloadService(DemoDownloadService demoDownloadService);
}
