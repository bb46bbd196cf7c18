/*
 * Fragment-level component that hands view-model factory creation to its activity and fills
 * PlayerFragment's database field from the singleton's shared provider.
 */
package in.galriza.krishna;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import in.galriza.krishna.ui.home.player.PlayerFragment;

public final class DaggerAppController_HiltComponents_SingletonC$FragmentCImpl extends AppController_HiltComponents.FragmentC {
  public final DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerAppController_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public DaggerAppController_HiltComponents_SingletonC$FragmentCImpl(
      DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerAppController_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Using the activity's factory means fragments see the same allowed view-model keys as their
    // activity.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public final void injectPlayerFragment(PlayerFragment playerFragment) {
    // provideDatabaseProvider is wrapped in DoubleCheck, so every injected fragment gets the same
    // AppDatabase instance.
    playerFragment.appDatabase = singletonCImpl.provideDatabaseProvider.get();
  }
}
