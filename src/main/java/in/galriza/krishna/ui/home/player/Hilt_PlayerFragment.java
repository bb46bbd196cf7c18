/*
 * Hooks the player fragment into Hilt. On attach it wraps the host context in a
 * FragmentContextWrapper and injects the fragment once through PlayerFragment_GeneratedInjector.
 * It then serves that wrapper from getContext and from every layout inflater. The component
 * manager is created lazily under a lock, and the default ViewModel factory comes from the
 * injection graph when present. The Activity form of onAttach also rejects a reattach to a
 * different activity.
 */
package in.galriza.krishna.ui.home.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.platforminfo.KotlinDetector;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import in.galriza.krishna.ui.base.BaseFragment;

public abstract class Hilt_PlayerFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach; because getContext returns this field, it yields null before
     * attach.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The check runs without the lock and again inside it, so only one manager is created per
        // fragment.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factoryFromSet = KotlinDetector.getFactoryFromSet(
                EntryPoints.get(
                        this, DefaultViewModelFactories.FragmentEntryPoint.class).getFragmentViewModelFactory());
        if (factoryFromSet != null) {
            // A null result falls back to the factory BaseFragment provides.
            return factoryFromSet;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        // The null check limits injection to once per fragment instance, even though both onAttach
        // overloads call this method.
        if (componentContext == null) {
            // super.getContext gives the host context, because this class's own getContext returns
            // the wrapper.
            Context parentContext = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            ((PlayerFragment_GeneratedInjector) generatedComponent()).injectPlayerFragment((PlayerFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is rebuilt around a wrapper so that views inflated for the fragment get
        // the fragment-aware context rather than the bare host.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // On the first attach there is no wrapper yet, so the check is skipped and isParent stays
        // true.
        boolean isParent = true;
        if (wrappedContext != null) {
            Context unwrappedContext = wrappedContext;
            // Strips nested wrappers until an Activity or a non-wrapper remains. For example,
            // FragmentContextWrapper around activity A stops at A, so a later attach to activity B
            // makes isParent false.
            while (unwrappedContext instanceof ContextWrapper && !(unwrappedContext instanceof Activity)) {
                unwrappedContext = ((ContextWrapper) unwrappedContext).getBaseContext();
            }
            isParent = unwrappedContext == activity;
        }
        if (!isParent) {
            // String.format with an empty argument array returns the message unchanged.
            throw new IllegalStateException(String.format(
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                    new Object[0]));
        }
        // Runs after the check so a mismatched context never reaches this call; on a matching
        // reattach it does nothing because the wrapper already exists.
        initializeComponentContext();
    }
}
