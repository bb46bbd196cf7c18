/*
 * Declares the abstract component classes that form a chain of scopes: application, then
 * activity-retained, then activity, then fragment. Each class gathers the interfaces its scope
 * must expose. The injector interfaces say which classes each scope fills, and the builder entry
 * points let each scope create the next one down.
 */
package in.galriza.krishna;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import in.galriza.krishna.ui.home.HomeActivity_GeneratedInjector;
import in.galriza.krishna.ui.home.player.PlayerFragment_GeneratedInjector;
import in.galriza.krishna.ui.splash.SplashActivity_GeneratedInjector;

/**
 * The app's component types, one per scope; DaggerAppController_HiltComponents_ApplicationC
 * implements them.
 */
public final class AppController_HiltComponents {
  private AppController_HiltComponents() {
  }

  /**
   * Injects AppController, and its lifecycle builder entry point creates the retained scope.
   */
  public abstract static class ApplicationC implements GeneratedComponent,
      AppController_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint {
  }

  /**
   * Through its builder entry point, the activity components are created from this scope.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint {
  }

  /**
   * Injects HomeActivity and SplashActivity, creates fragment components and exposes the
   * activity's default ViewModel factories.
   */
  public abstract static class ActivityC implements ActivityComponent,
      HomeActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      GeneratedComponent {
  }

  /**
   * Injects PlayerFragment and exposes the fragment's default ViewModel factories.
   */
  public abstract static class FragmentC implements FragmentComponent,
      PlayerFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
  }
}
