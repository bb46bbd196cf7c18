package in.galriza.krishna;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component. It injects AppController and builds the retained components beneath it.
 */
public abstract class AppController_HiltComponents$ApplicationC implements GeneratedComponent,
    AppController_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint {
}
