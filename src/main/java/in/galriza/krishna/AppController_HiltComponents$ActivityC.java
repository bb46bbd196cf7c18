package in.galriza.krishna;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import in.galriza.krishna.ui.home.HomeActivity_GeneratedInjector;
import in.galriza.krishna.ui.splash.SplashActivity_GeneratedInjector;

/**
 * Activity-level component. It injects HomeActivity and SplashActivity and provides fragment
 * component builders and the activity's ViewModel factories.
 */
public abstract class AppController_HiltComponents$ActivityC implements ActivityComponent,
    HomeActivity_GeneratedInjector,
    SplashActivity_GeneratedInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint,
    GeneratedComponent {
}
