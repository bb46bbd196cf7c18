package com.google.firebase.platforminfo;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import in.galriza.krishna.database.AppDatabase;

import java.util.Set;

/**
 * Static helpers that the Hilt_* classes and the application component call.
 */
public final class KotlinDetector {
  private KotlinDetector() {
  }

  /**
   * Returns the one default ViewModel factory of the set, or null when the set is empty.
   */
  public static ViewModelProvider.Factory getFactoryFromSet(Set<ViewModelProvider.Factory> set) {
    if (set.isEmpty()) {
      return null;
    }
    if (set.size() > 1) {
      throw new IllegalStateException("At most one default view model factory is expected. Found " + set);
    }
    ViewModelProvider.Factory factory = set.iterator().next();
    if (factory == null) {
      throw new IllegalStateException("Default view model factory must not be null.");
    }
    return factory;
  }

  /**
   * Builds the app's Room database. Queries run on the calling thread, the main one included, and
   * a version change without a migration recreates the tables.
   */
  public static AppDatabase provideDatabase(Context context) {
    return Room.databaseBuilder(context, AppDatabase.class, "KrishnaMantra.db")
        .fallbackToDestructiveMigration()
        .allowMainThreadQueries()
        .build();
  }
}
