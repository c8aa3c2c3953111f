/*
 * Dagger members injector for DemoDownloadService with empty qualifier metadata. injectMembers
 * first casts its Object argument, so an instance of another type fails with ClassCastException.
 */
package cyvodor.mobile.in.offline;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DemoDownloadService_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public final void injectMembers(Object instance) {
        DemoDownloadService demoDownloadService = (DemoDownloadService) instance;
        throw null;
    }
}
