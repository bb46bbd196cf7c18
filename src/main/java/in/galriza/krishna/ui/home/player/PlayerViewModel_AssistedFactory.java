/*
 * Builds PlayerViewModel instances. It keeps a Provider of AppDatabase and, on each create call,
 * takes a database from it for a new view model, ignoring the SavedStateHandle.
 */
package in.galriza.krishna.ui.home.player;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import in.galriza.krishna.database.AppDatabase;

import javax.inject.Provider;

public final class PlayerViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<AppDatabase> appDB;

  public PlayerViewModel_AssistedFactory(Provider<AppDatabase> appDB) {
    this.appDB = appDB;
  }

  @NonNull
  @Override
  public ViewModel create(@NonNull SavedStateHandle handle) {
    // The provider is read here rather than in the constructor, so a database is fetched only when
    // a view model is actually created.
    return new PlayerViewModel(appDB.get());
  }
}
