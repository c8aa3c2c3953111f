/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * MyDownloadedVideoFragment has its dependencies injected by a call to
 * injectMyDownloadedVideoFragment.
 */
package cyvodor.mobile.in.view.mydownload;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyDownloadedVideoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyDownloadedVideoFragment_GeneratedInjector {
  void injectMyDownloadedVideoFragment(MyDownloadedVideoFragment myDownloadedVideoFragment);
}
