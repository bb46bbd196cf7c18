/*
 * Activity-retained component, the Hilt level that outlives configuration changes and sits between
 * the singleton and each activity component. It makes activity builders tied to itself and to the
 * singleton, and exposes a single lifecycle object for its whole lifetime.
 */
package in.galriza.krishna;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
  public final DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  public final DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public Provider<ActivityRetainedLifecycle> lifecycleProvider;

  public DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // DoubleCheck makes the first get() create the lifecycle and every later call return that same
    // instance, which keeps getActivityRetainedLifecycle stable.
    this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
  }

  @Override
  public final DaggerAppController_HiltComponents_SingletonC$ActivityCBuilder activityComponentBuilder() {
    // Each call returns a new builder that points at this same retained component.
    DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this.activityRetainedCImpl;
    DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this.singletonCImpl;
    return new DaggerAppController_HiltComponents_SingletonC$ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycleProvider.get();
  }

  /**
   * Ignores its type parameter and always makes a fresh
   * ActivityRetainedComponentManager.Lifecycle. The cast is unchecked, so it only fits the
   * ActivityRetainedLifecycle provider above.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new ActivityRetainedComponentManager.Lifecycle();
    }
  }
}
