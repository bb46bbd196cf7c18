/*
 * Hooks the home activity into Hilt. The component manager is created lazily on first use.
 * onCreate injects the activity through HomeActivity_GeneratedInjector before the base onCreate
 * runs. The default ViewModel factory is taken from the injection graph when one is available.
 */
package in.galriza.krishna.ui.home;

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

public abstract class Hilt_HomeActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile ensures that a thread seeing a non-null manager in generatedComponent also sees it
     * fully constructed.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The check runs once without the lock and again inside it, so concurrent first calls
        // still create a single manager.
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
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factoryFromSet = KotlinDetector.getFactoryFromSet(
                EntryPoints.get(
                        this, DefaultViewModelFactories.ActivityEntryPoint.class).getActivityViewModelFactory());
        // A null result falls back to the factory BaseActivity provides.
        if (factoryFromSet != null) {
            return factoryFromSet;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((HomeActivity_GeneratedInjector) generatedComponent()).injectHomeActivity((HomeActivity) this);
        // Injection runs first so injected members are already set when BaseActivity's onCreate
        // executes.
        super.onCreate(savedInstanceState);
    }
}
