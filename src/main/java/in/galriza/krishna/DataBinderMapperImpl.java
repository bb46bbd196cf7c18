/*
 * Resolves data-binding classes for five layouts by converting between layout resource ids, root
 * view tags and binding variable ids. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to
 * a local code from 1 to 5, and unknown ids give 0, which makes getDataBinder return null. For a
 * known id the root view's tag must equal "layout/<name>_0", or the call throws. getLayoutId maps
 * a tag back to its layout id, convertBrIdToString names a binding variable id, and
 * collectDependencies lists the base adapters mapper alongside this one.
 */
package in.galriza.krishna;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.galriza.krishna.databinding.ActivityHomeBindingImpl;
import in.galriza.krishna.databinding.ActivitySplashBindingImpl;
import in.galriza.krishna.databinding.DialogFragmentPrivacyPolicyBindingImpl;
import in.galriza.krishna.databinding.DialogFragmentSettingsBindingImpl;
import in.galriza.krishna.databinding.FragmentPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_DIALOGFRAGMENTPRIVACYPOLICY = 3;

  private static final int LAYOUT_DIALOGFRAGMENTSETTINGS = 4;

  private static final int LAYOUT_FRAGMENTPLAYER = 5;

  /**
   * Maps a layout resource id to its local code; the capacity of 5 matches the five entries below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.galriza.krishna.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.galriza.krishna.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.galriza.krishna.R.layout.dialog_fragment_privacy_policy, LAYOUT_DIALOGFRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.galriza.krishna.R.layout.dialog_fragment_settings, LAYOUT_DIALOGFRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.galriza.krishna.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.fragment_player this yields 5 and reaches the fragment_player case; for a
    // layout not listed it yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Only the tag for the first layout variant is accepted; any other tag throws and the
          // message names the layout and the tag received.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPRIVACYPOLICY: {
          if ("layout/dialog_fragment_privacy_policy_0".equals(tag)) {
            return new DialogFragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSETTINGS: {
          if ("layout/dialog_fragment_settings_0".equals(tag)) {
            return new DialogFragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: a known layout with no tag throws, and every other
      // path ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag not in the map both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example "layout/activity_home_0" returns R.layout.activity_home.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper list has one entry, the base adapters mapper from the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP by tag string: each "layout/<name>_0" key gives that
   * layout's resource id for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_home_0", in.galriza.krishna.R.layout.activity_home);
      sKeys.put("layout/activity_splash_0", in.galriza.krishna.R.layout.activity_splash);
      sKeys.put("layout/dialog_fragment_privacy_policy_0", in.galriza.krishna.R.layout.dialog_fragment_privacy_policy);
      sKeys.put("layout/dialog_fragment_settings_0", in.galriza.krishna.R.layout.dialog_fragment_settings);
      sKeys.put("layout/fragment_player_0", in.galriza.krishna.R.layout.fragment_player);
    }
  }
}
