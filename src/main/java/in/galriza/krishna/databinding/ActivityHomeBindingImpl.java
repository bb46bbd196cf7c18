/*
 * Data binding for the home layout. mapBindings walks the inflated tree and puts each view listed
 * in sViewsWithIds into the bindings array at its mapped slot, with the root at slot 0. The
 * private constructor then hands slots 2 and 1 to the superclass as btnMenu and btnSettings.
 * invalidateAll sets a dirty bit and schedules a rebind, and executeBindings only clears it,
 * because the layout has no expressions.
 */
package in.galriza.krishna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.galriza.krishna.R;

/**
 * Binds the home layout. It declares no variables, so binding only looks up the views.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  /**
   * Maps a view id to its slot in the bindings array; slot 0 is kept for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSettings, 1);
    sViewsWithIds.put(R.id.btnMenu, 2);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    // The root's own tag is cleared first, and then setRootTag stores this binding on the root so
    // that DataBindingUtil can find the binding from the view.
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
