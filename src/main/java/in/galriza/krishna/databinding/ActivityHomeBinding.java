/*
 * Abstract home binding that stores the two toolbar buttons in final fields, set once by the
 * constructor from views its subclass finds.
 */
package in.galriza.krishna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home layout's two top bar buttons.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatImageView btnSettings;

  /**
   * _localFieldCount is how many observable fields the binding watches; the home Impl passes 0.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnMenu, AppCompatImageView btnSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.btnSettings = btnSettings;
  }
}
