/*
 * Application base that owns the app's dependency component through an
 * ApplicationComponentManager, whose supplier builds the component around an
 * ApplicationContextModule for this application. generatedComponent asks the manager for it, and
 * onCreate uses it to inject the AppController.
 */
package in.galriza.krishna;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AppController extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // The manager calls this supplier to build the component; the null argument only fills
          // the marker parameter.
          return new DaggerAppController_HiltComponents_ApplicationC(
              new ApplicationContextModule(Hilt_AppController.this), null);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  @SuppressWarnings("nullness:initialization.invalid.field.write.initialized")
  public void onCreate() {
    // This is a known unsafe cast, but is safe in the only usage scenario.
    ((AppController_GeneratedInjector) generatedComponent()).injectAppController(((AppController) this));
    // Injection runs before super.onCreate, so injected members are already set when the base
    // Application's onCreate runs.
    super.onCreate();
  }
}
