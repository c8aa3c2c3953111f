/*
 * Declares the hook Hilt installs in the fragment component; its one method takes a
 * DetailsPageFragment so the component can fill that fragment's injected fields.
 */
package cyvodor.mobile.in.view.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt components.
 */
@OriginatingElement(
    topLevelClass = DetailsPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailsPageFragment_GeneratedInjector {
  void injectDetailsPageFragment(DetailsPageFragment detailsPageFragment);
}
