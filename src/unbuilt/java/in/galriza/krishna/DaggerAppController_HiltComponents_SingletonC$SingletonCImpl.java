/*
 * Root component that holds the application context and the one database provider the other
 * components reach into. The database is built lazily on the first get() of
 * provideDatabaseProvider and shared from then on. DoubleCheck caches the first result, and the
 * provider itself also stores it in AppDatabase.instance under a lock on the companion. Child
 * components come from retainedComponentBuilder, which passes this instance down.
 */
package in.galriza.krishna;

import android.content.Context;

import androidx.room.Room;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import in.galriza.krishna.database.AppDatabase;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerAppController_HiltComponents_SingletonC$SingletonCImpl extends AppController_HiltComponents.SingletonC {
  public final DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  public final ApplicationContextModule applicationContextModule;

  public Provider<AppDatabase> provideDatabaseProvider;

  public DaggerAppController_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // The provider is only set up here; no database is opened until the first get().
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(this));
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set leaves Hilt's fragment getContext behaviour at its default.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public final void injectAppController() {
  }

  @Override
  public final DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCBuilder retainedComponentBuilder(
      ) {
    return new DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCBuilder(singletonCImpl);
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public SwitchingProvider(DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // A missing context fails here with the @Provides null message, before Room is touched.
      Context applicationContext = singletonCImpl.applicationContextModule.applicationContext;
      if (applicationContext == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      // Double-checked creation of the shared Room database instance
      AppDatabase.Companion companion = AppDatabase.Companion;
      // The field is read once without the lock, and the lock is taken only while no instance
      // exists. It is read again inside the lock, so two threads that both pass the first check
      // still build the database only once.
      AppDatabase instance = AppDatabase.instance;
      if (instance == null) {
        synchronized (companion) {
          instance = AppDatabase.instance;
          if (instance == null) {
            // fallbackToDestructiveMigration lets Room drop and recreate tables when no migration
            // covers a version change, and allowMainThreadQueries lifts Room's main-thread check.
            instance = AppDatabase.instance = Room.databaseBuilder(applicationContext,
                AppDatabase.class, "KrishnaMantra.db").fallbackToDestructiveMigration()
                .allowMainThreadQueries().build();
          }
        }
      }
      return (T) instance;
    }
  }
}
