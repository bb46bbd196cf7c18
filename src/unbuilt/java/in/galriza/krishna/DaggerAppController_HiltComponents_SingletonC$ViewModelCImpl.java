/*
 * View-model component that maps PlayerViewModel's class name to a provider, which builds the view
 * model with the shared AppDatabase. The retained component is accepted in the constructor but not
 * used.
 */
package in.galriza.krishna;

import androidx.lifecycle.ViewModel;

import in.galriza.krishna.ui.home.player.PlayerViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppController_HiltComponents_SingletonC$ViewModelCImpl extends AppController_HiltComponents.ViewModelC {
  public SwitchingProvider<ViewModel> playerViewModelProvider;

  public DaggerAppController_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.playerViewModelProvider = new SwitchingProvider<ViewModel>(singletonCImpl);
  }

  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // This key must match the name in the activity's viewModelKeys set; the map always holds
    // exactly one entry.
    return Collections.<String, Provider<ViewModel>>singletonMap("in.galriza.krishna.ui.home.player.PlayerViewModel", playerViewModelProvider);
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public SwitchingProvider(DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // This provider is not wrapped in DoubleCheck, so each get() makes a new PlayerViewModel,
      // while the database argument is the same cached instance every time.
      return (T) new PlayerViewModel(singletonCImpl.provideDatabaseProvider.get());
    }
  }
}
