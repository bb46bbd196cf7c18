/*
 * Declares the player screen's binding. It stores ten of the layout's views as public final fields
 * for the fragment to use and leaves setViewModel to a subclass. A subclass passes the inflated
 * views up through the constructor in a fixed argument order, and the fields are set once there
 * and never change.
 */
package in.galriza.krishna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import in.galriza.krishna.ui.home.player.PlayerViewModel;

public abstract class FragmentPlayerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnBell;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatImageView btnShank;

  @NonNull
  public final AppCompatTextView currentCountAppCompatTextView;

  @NonNull
  public final AppCompatTextView lyricsAppCompatTextView;

  @NonNull
  public final ViewPager sildeImageViewPager;

  @NonNull
  public final AppCompatTextView titleAppCompatTextView;

  @NonNull
  public final AppCompatTextView totalAppCompatTextView;

  /**
   * Arguments arrive in this fixed order from the subclass, which reads them from its slot array.
   * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable fields
   * the binding tracks.
   */
  public FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBell, AppCompatImageView btnNext, AppCompatImageView btnPlay,
      AppCompatImageView btnPrevious, AppCompatImageView btnShank,
      AppCompatTextView currentCountAppCompatTextView, AppCompatTextView lyricsAppCompatTextView,
      ConstraintLayout playerFooterBg, ViewPager sildeImageViewPager,
      AppCompatTextView titleAppCompatTextView, AppCompatTextView totalAppCompatTextView,
      ConstraintLayout trackInfoConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBell = btnBell;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnShank = btnShank;
    this.currentCountAppCompatTextView = currentCountAppCompatTextView;
    this.lyricsAppCompatTextView = lyricsAppCompatTextView;
    this.sildeImageViewPager = sildeImageViewPager;
    this.titleAppCompatTextView = titleAppCompatTextView;
    this.totalAppCompatTextView = totalAppCompatTextView;
  }

  /**
   * Subclasses decide what, if anything, the view model binds to, and callers may pass null.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);
}
