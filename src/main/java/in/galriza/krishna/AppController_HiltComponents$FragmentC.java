package in.galriza.krishna;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import in.galriza.krishna.ui.home.player.PlayerFragment_GeneratedInjector;

/**
 * Fragment-level component. It injects PlayerFragment and provides the fragment's ViewModel
 * factories.
 */
public abstract class AppController_HiltComponents$FragmentC implements FragmentComponent,
    PlayerFragment_GeneratedInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
