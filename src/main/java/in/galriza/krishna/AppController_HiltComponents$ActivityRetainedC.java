package in.galriza.krishna;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Retained component that sits between the application component and each per-activity component.
 */
public abstract class AppController_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
