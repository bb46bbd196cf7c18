/*
 * Data binding for the privacy policy dialog. mapBindings fills a three-slot array from
 * sViewsWithIds, with the root at slot 0, the web view at slot 1 and the button at slot 2. The
 * private constructor casts those slots into the superclass fields. invalidateAll marks one dirty
 * bit and requests a rebind, and executeBindings clears the bit without touching any view, since
 * the layout binds no variables.
 */
package in.galriza.krishna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.galriza.krishna.R;

/**
 * Binds the privacy policy dialog layout. It declares no variables, so binding only looks up the views.
 */
public class DialogFragmentPrivacyPolicyBindingImpl extends DialogFragmentPrivacyPolicyBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indexes that the private constructor casts: 1 to
    // ObservableWebView and 2 to AppCompatButton.
    sViewsWithIds.put(R.id.privacyPolicyWebView, 1);
    sViewsWithIds.put(R.id.closeAppCompatButton, 2);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public DialogFragmentPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogFragmentPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (in.galriza.krishna.utils.customviews.ObservableWebView) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    // Stores this binding as the root's tag after clearing the old tag, so the binding can be
    // found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
