/*
 * Lazily builds the splash screen's dependency component, injects the activity through it before
 * the inherited onCreate runs, and supplies a view-model factory taken from that component's entry
 * point, falling back to the inherited factory.
 */
package in.galriza.krishna.ui.splash;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.platforminfo.KotlinDetector;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import in.galriza.krishna.ui.base.BaseActivity;

public abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = KotlinDetector.getFactoryFromSet(
                EntryPoints.get(
                        this, DefaultViewModelFactories.ActivityEntryPoint.class)
                        .getActivityViewModelFactory());

        // When the lookup gives null, the inherited factory is returned instead.
        if (defaultFactory != null) {
            return defaultFactory;
        }

       return super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
        // Injection runs first, so injected fields are already set when the inherited onCreate and
        // later lifecycle code run.
        super.onCreate(savedInstanceState);
    }
}
