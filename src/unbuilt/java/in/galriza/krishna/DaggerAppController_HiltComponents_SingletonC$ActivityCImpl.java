/*
 * Activity-level component that hands out fragment builders carrying all three component levels,
 * and builds the view-model factory the activity uses. The factory pairs the Application with the
 * set of view-model class names Hilt may create and a ViewModelCBuilder, so each view model draws
 * its dependencies from the singleton and retained components. Both inject methods do nothing, so
 * the two activities receive no fields from this component.
 */
package in.galriza.krishna;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Collections;
import java.util.Set;

public final class DaggerAppController_HiltComponents_SingletonC$ActivityCImpl extends AppController_HiltComponents.ActivityC {
  /**
   * This self-reference is passed to child builders in place of this.
   */
  public final DaggerAppController_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  public final DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public DaggerAppController_HiltComponents_SingletonC$ActivityCImpl(
      DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final DaggerAppController_HiltComponents_SingletonC$FragmentCBuilder fragmentComponentBuilder(
      ) {
    return new DaggerAppController_HiltComponents_SingletonC$FragmentCBuilder(
        singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this.singletonCImpl;
    // Contexts.getApplication resolves the stored application context to its Application; a null
    // result is turned into a NullPointerException below instead of reaching the factory.
    Application application = Contexts.getApplication(singletonCImpl.applicationContextModule.applicationContext);
    if (application == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // PlayerViewModel is the only name listed, so it is the one view-model key this factory
    // recognizes.
    Set<String> viewModelKeys = Collections.singleton("in.galriza.krishna.ui.home.player.PlayerViewModel");
    DaggerAppController_HiltComponents_SingletonC$ViewModelCBuilder builder = new DaggerAppController_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    return new DefaultViewModelFactories.InternalFactoryFactory(application, viewModelKeys, builder);
  }

  @Override
  public final void injectHomeActivity() {
  }

  @Override
  public final void injectSplashActivity() {
  }
}
