/*
 * Builds and hands out the app's dependency graph, where the application level owns one lazily
 * built AppDatabase and the context module it is built from. Control runs down a chain of
 * builders: retainedComponentBuilder gives a retained component, which gives an activity builder
 * that takes an Activity, and each activity component gives a fragment builder that takes a
 * Fragment. Activity and fragment components each return one ViewModelProvider.Factory whose map
 * ties the PlayerViewModel class name to a provider of PlayerViewModel_AssistedFactory. That
 * provider is cached on the activity component, so the activity and its fragments share it. Each
 * assisted factory gets the application provider, whose get returns the single memoized database
 * that PlayerFragment injection also receives.
 */
package in.galriza.krishna;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.platforminfo.KotlinDetector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import in.galriza.krishna.database.AppDatabase;
import in.galriza.krishna.ui.home.HomeActivity;
import in.galriza.krishna.ui.home.player.PlayerFragment;
import in.galriza.krishna.ui.home.player.PlayerViewModel_AssistedFactory;
import in.galriza.krishna.ui.splash.SplashActivity;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerAppController_HiltComponents_ApplicationC extends AppController_HiltComponents.ApplicationC {
  /**
   * Holds a MemoizedSentinel until the first appDatabase(...) call replaces it with the built
   * database; volatile so a read outside the lock sees the replacement.
   */
  public volatile Object appDatabase;

  /**
   * Stays null until a player assisted factory first needs it, then holds a provider whose get
   * returns the memoized database.
   */
  public volatile Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Source of the application context for both the database build and the Application handed to
   * view-model factories.
   */
  public final ApplicationContextModule applicationContextModule;

  public DaggerAppController_HiltComponents_ApplicationC(ApplicationContextModule applicationContextModule,
      DaggerAppController_HiltComponents_ApplicationC$1 marker) {
    // The sentinel marks the database as not yet built, and appDatabase(...) locks on this same
    // object while building.
    this.appDatabase = new MemoizedSentinel();
    this.applicationContextModule = applicationContextModule;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(null);
  }

  @Override
  public void injectAppController(AppController appController) {
  }

  public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public ActivityRetainedCBuilder(DaggerAppController_HiltComponents_ApplicationC$1 marker) {
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(null);
    }
  }

  public final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
    public ActivityRetainedCImpl(DaggerAppController_HiltComponents_ApplicationC$1 marker) {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(null);
    }

    public final class ActivityCBuilder implements ActivityComponentBuilder {
      /**
       * Set by activity(...) and passed to the next build(); calling build() without activity(...)
       * first passes null.
       */
      public Activity activity;

      public ActivityCBuilder(DaggerAppController_HiltComponents_ApplicationC$1 marker) {
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityCImpl(activity, null);
      }
    }

    public final class ActivityCImpl extends AppController_HiltComponents.ActivityC {
      /**
       * Read and filled both here and by every FragmentCImpl under this activity component, so
       * whichever asks first creates the provider the others reuse.
       */
      public volatile Provider<PlayerViewModel_AssistedFactory> playerViewModel_AssistedFactoryProvider;

      public final Activity activity;

      public ActivityCImpl(Activity activity, DaggerAppController_HiltComponents_ApplicationC$1 marker) {
        this.activity = activity;
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // The context's application context is cast to Application; a null result fails here with
        // the message below instead of reaching the factory.
        Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getApplicationContext();
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        // The assisted factory provider is created lazily on first use
        Provider provider = this.playerViewModel_AssistedFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(0);
          this.playerViewModel_AssistedFactoryProvider = provider;
        }
        // The returned set has exactly one factory, built from this activity, the application and
        // a one-entry map keyed by the PlayerViewModel class name.
        return Collections.singleton(ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity,
            application,
            Collections.singletonMap("in.galriza.krishna.ui.home.player.PlayerViewModel", provider)));
      }

      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(null);
      }

      /**
       * get ignores the id it was built with and returns a new PlayerViewModel_AssistedFactory on
       * every call.
       */
      public final class SwitchingProvider<T> implements Provider<T> {
        public SwitchingProvider(int id) {
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          DaggerAppController_HiltComponents_ApplicationC applicationC = DaggerAppController_HiltComponents_ApplicationC.this;
          // The application-level provider is created and stored on first need, so later assisted
          // factories receive that same provider.
          Provider provideDatabaseProvider = applicationC.provideDatabaseProvider;
          if (provideDatabaseProvider == null) {
            provideDatabaseProvider = applicationC.new SwitchingProvider<>(0);
            applicationC.provideDatabaseProvider = provideDatabaseProvider;
          }
          // The unchecked cast holds only when T is PlayerViewModel_AssistedFactory.
          return (T) new PlayerViewModel_AssistedFactory(provideDatabaseProvider);
        }
      }

      public final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentCBuilder(DaggerAppController_HiltComponents_ApplicationC$1 marker) {
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentCImpl(fragment, null);
        }
      }

      public final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
        public final Fragment fragment;

        public FragmentCImpl(Fragment fragment, DaggerAppController_HiltComponents_ApplicationC$1 marker) {
          this.fragment = fragment;
        }

        @Override
        public void injectPlayerFragment(PlayerFragment playerFragment) {
          // Writes the application-wide database into the fragment, building it on the first call.
          playerFragment.appDatabase = appDatabase(DaggerAppController_HiltComponents_ApplicationC.this);
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getApplicationContext();
          Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
          // Uses the enclosing activity component's cached provider, so the activity factory and
          // all of its fragments' factories share it.
          ActivityCImpl activityCImpl = ActivityCImpl.this;
          Provider provider = activityCImpl.playerViewModel_AssistedFactoryProvider;
          if (provider == null) {
            provider = new SwitchingProvider<>(0);
            activityCImpl.playerViewModel_AssistedFactoryProvider = provider;
          }
          return Collections.singleton(ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment,
              application,
              Collections.singletonMap("in.galriza.krishna.ui.home.player.PlayerViewModel", provider)));
        }
      }
    }
  }

  /**
   * Every get goes through appDatabase(...), so all callers receive the same database instance.
   */
  public final class SwitchingProvider<T> implements Provider<T> {
    public SwitchingProvider(int id) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) appDatabase(DaggerAppController_HiltComponents_ApplicationC.this);
    }
  }

  // Creates the database singleton once, using double-checked locking on the sentinel
  public static AppDatabase appDatabase(DaggerAppController_HiltComponents_ApplicationC component) {
    Object local = component.appDatabase;
    // Once the database is stored, the field no longer holds the sentinel and the lock is skipped.
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        // Read again under the lock because another thread may have stored the database while this
        // one waited.
        local = component.appDatabase;
        if (local instanceof MemoizedSentinel) {
          Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
          local = KotlinDetector.provideDatabase(applicationContext);
          // Throws if the field now holds a different built value than the one just made, which
          // only happens when building reentered and stored its own instance.
          DoubleCheck.reentrantCheck(component.appDatabase, local);
          component.appDatabase = local;
        }
      }
    }
    return (AppDatabase) local;
  }
}
