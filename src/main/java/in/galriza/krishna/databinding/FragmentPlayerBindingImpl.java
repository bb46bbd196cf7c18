/*
 * Binds the player fragment layout. sViewsWithIds gives twelve view ids slots 1 to 12 in the array
 * that mapBindings fills from the root. The private constructor casts those slots into the
 * superclass arguments, keeps slot 0 as the root layout, and marks the binding dirty. setVariable
 * routes id 1 to setViewModel, which binds nothing, so executeBindings only clears the dirty flag.
 */
package in.galriza.krishna.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.galriza.krishna.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is reserved for the root, which is why numbering starts at 1 and mapBindings is asked
    // for 13 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sildeImageViewPager, 1);
    sViewsWithIds.put(R.id.trackInfoConstraintLayout, 2);
    sViewsWithIds.put(R.id.lyricsAppCompatTextView, 3);
    sViewsWithIds.put(R.id.currentCountAppCompatTextView, 4);
    sViewsWithIds.put(R.id.titleAppCompatTextView, 5);
    sViewsWithIds.put(R.id.totalAppCompatTextView, 6);
    sViewsWithIds.put(R.id.player_footer_bg, 7);
    sViewsWithIds.put(R.id.btnBell, 8);
    sViewsWithIds.put(R.id.btnPrevious, 9);
    sViewsWithIds.put(R.id.btnPlay, 10);
    sViewsWithIds.put(R.id.btnNext, 11);
    sViewsWithIds.put(R.id.btnShank, 12);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is root slot 0 plus the twelve ids in sViewsWithIds. An id added to the table needs this
    // count raised to match.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass constructor, not the slot numbers. btnBell comes first
    // and is read from bindings[8], and player_footer_bg at slot 7 is passed as playerFooterBg.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value is nonzero, which is all hasPendingBindings checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      // A non-null object that is not a PlayerViewModel makes this cast throw ClassCastException;
      // null passes the cast.
      setViewModel((in.galriza.krishna.ui.home.player.PlayerViewModel) variable);
    } else {
      // An unknown id reports false so the caller learns the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable in.galriza.krishna.ui.home.player.PlayerViewModel ViewModel) {
    // No view in this layout is bound to the view model.
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given 0 observable fields, so no change notice leads to a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all a rebind does, because setViewModel keeps nothing to apply.
      mDirtyFlags = 0;
    }
  }
}
