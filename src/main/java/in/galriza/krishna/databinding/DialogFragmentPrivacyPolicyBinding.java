/*
 * Abstract binding that holds the privacy dialog's close button and ObservableWebView in final
 * fields, set once by the constructor from views its subclass looks up.
 */
package in.galriza.krishna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import in.galriza.krishna.utils.customviews.ObservableWebView;

/**
 * Holds the privacy policy dialog's web view and its close button.
 */
public abstract class DialogFragmentPrivacyPolicyBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton closeAppCompatButton;

  @NonNull
  public final ObservableWebView privacyPolicyWebView;

  /**
   * _localFieldCount counts observed fields; the privacy policy Impl passes 0.
   */
  public DialogFragmentPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton closeAppCompatButton,
      ObservableWebView privacyPolicyWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAppCompatButton = closeAppCompatButton;
    this.privacyPolicyWebView = privacyPolicyWebView;
  }
}
