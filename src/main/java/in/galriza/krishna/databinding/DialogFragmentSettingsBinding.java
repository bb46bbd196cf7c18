/*
 * Abstract binding for the settings dialog that keeps ten views in final fields, each assigned
 * once in the constructor. The fields and parameters follow the alphabetical order of their names,
 * so a caller passing views by position must keep that order. SettingDialogFragment reads only the
 * four spinners and the dismiss button; the text views are not referenced by its code.
 */
package in.galriza.krishna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the settings dialog layout, in the parameter order that
 * DialogFragmentSettingsBindingImpl passes them.
 */
public abstract class DialogFragmentSettingsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatSpinner bgAppCompatSpinner;

  @NonNull
  public final AppCompatTextView countAppCompatTextView;

  @NonNull
  public final AppCompatButton dismissAppCompatButton;

  @NonNull
  public final AppCompatSpinner replayAppCompatSpinner;

  @NonNull
  public final AppCompatTextView replayAppCompatTextView;

  @NonNull
  public final AppCompatSpinner timerAppCompatSpinner;

  @NonNull
  public final AppCompatTextView timerAppCompatTextView;

  @NonNull
  public final AppCompatTextView titleAppCompatTextView;

  @NonNull
  public final AppCompatSpinner trackAppCompatSpinner;

  @NonNull
  public final AppCompatTextView tracksAppCompatTextView;

  /**
   * The views arrive in field order after the three ViewDataBinding arguments, which are passed
   * straight to the superclass.
   */
  public DialogFragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner bgAppCompatSpinner, AppCompatTextView countAppCompatTextView,
      AppCompatButton dismissAppCompatButton, AppCompatSpinner replayAppCompatSpinner,
      AppCompatTextView replayAppCompatTextView, AppCompatSpinner timerAppCompatSpinner,
      AppCompatTextView timerAppCompatTextView, AppCompatTextView titleAppCompatTextView,
      AppCompatSpinner trackAppCompatSpinner, AppCompatTextView tracksAppCompatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAppCompatSpinner = bgAppCompatSpinner;
    this.countAppCompatTextView = countAppCompatTextView;
    this.dismissAppCompatButton = dismissAppCompatButton;
    this.replayAppCompatSpinner = replayAppCompatSpinner;
    this.replayAppCompatTextView = replayAppCompatTextView;
    this.timerAppCompatSpinner = timerAppCompatSpinner;
    this.timerAppCompatTextView = timerAppCompatTextView;
    this.titleAppCompatTextView = titleAppCompatTextView;
    this.trackAppCompatSpinner = trackAppCompatSpinner;
    this.tracksAppCompatTextView = tracksAppCompatTextView;
  }
}
