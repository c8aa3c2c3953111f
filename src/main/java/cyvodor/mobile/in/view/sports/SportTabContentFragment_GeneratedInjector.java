/*
 * Hilt entry point installed in the fragment component, exposing one method that injects
 * dependencies into a given SportTabContentFragment.
 */
package cyvodor.mobile.in.view.sports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SportTabContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SportTabContentFragment_GeneratedInjector {
  void injectSportTabContentFragment(
      SportTabContentFragment sportTabContentFragment);
}
