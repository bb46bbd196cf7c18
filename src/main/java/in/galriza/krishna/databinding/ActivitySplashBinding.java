package in.galriza.krishna.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the splash layout. SplashActivity looks up none of its views.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
