/*
 * Maps the app's layout resources and view tags to their data binding classes, and
 * binding-variable ids to their names. getDataBinder first turns a layout resource id into a local
 * index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact
 * string for that layout before building the matching binding implementation. getLayoutId goes the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads names from InnerBrLookup. collectDependencies hands back the
 * base-adapters mapper as this mapper's single dependency.
 */
package com.evdevio.mobilebadge.ble20;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevio.mobilebadge.ble20.databinding.ActivityMobileBadgeBindingImpl;
import com.evdevio.mobilebadge.ble20.databinding.ContentMainBindingImpl;
import com.evdevio.mobilebadge.ble20.databinding.FooterBindingImpl;
import com.evdevio.mobilebadge.ble20.databinding.FragmentLocationOffBindingImpl;
import com.evdevio.mobilebadge.ble20.databinding.FragmentRequirementsBindingImpl;
import com.evdevio.mobilebadge.ble20.databinding.FragmentSettingsBindingImpl;
import com.evdevio.mobilebadge.ble20.databinding.FragmentTesterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 7 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYMOBILEBADGE = 1;

  private static final int LAYOUT_CONTENTMAIN = 2;

  private static final int LAYOUT_FOOTER = 3;

  private static final int LAYOUT_FRAGMENTLOCATIONOFF = 4;

  private static final int LAYOUT_FRAGMENTREQUIREMENTS = 5;

  private static final int LAYOUT_FRAGMENTSETTINGS = 6;

  private static final int LAYOUT_FRAGMENTTESTER = 7;

  /**
   * Keys are R.layout ids and values are the local indices above. The capacity of 7 matches the
   * seven entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_badge, LAYOUT_ACTIVITYMOBILEBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer, LAYOUT_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_off, LAYOUT_FRAGMENTLOCATIONOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_requirements, LAYOUT_FRAGMENTREQUIREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tester, LAYOUT_FRAGMENTTESTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips the whole block and ends in the null return
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag always throws, even before the layout is matched, so every root view handled
      // here must carry a tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag, for example "layout/footer_0" for the footer layout.
      // Any other tag throws IllegalArgumentException instead of returning null, so a view
      // inflated from a different layout fails loudly.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMOBILEBADGE: {
          if("layout/activity_mobile_badge_0".equals(tag)) {
            return new ActivityMobileBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTER: {
          if("layout/footer_0".equals(tag)) {
            return new FooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONOFF: {
          if("layout/fragment_location_off_0".equals(tag)) {
            return new FragmentLocationOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_off is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUIREMENTS: {
          if("layout/fragment_requirements_0".equals(tag)) {
            return new FragmentRequirementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_requirements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTER: {
          if("layout/fragment_tester_0".equals(tag)) {
            return new FragmentTesterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tester is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not among the seven layouts in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is listed for the multi-view form, so after the tag check every id ends in the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/footer_0" gives R.layout.footer. The null check keeps an unknown tag
    // from failing when the Integer is unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an unknown id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry 0 is "_all", and 1 to 17 are the binding property names sorted alphabetically. The
   * capacity of 18 matches the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundModeOn");
      sKeys.put(2, "clickAction");
      sKeys.put(3, "connectionCounter");
      sKeys.put(4, "connectionDelayAverage");
      sKeys.put(5, "currentRssi");
      sKeys.put(6, "currentRssiIndustrial");
      sKeys.put(7, "currentRssiPrinter");
      sKeys.put(8, "currentThresholdRssiIndustrialAt15cm");
      sKeys.put(9, "currentThresholdRssiIndustrialAt15cmConverted");
      sKeys.put(10, "currentThresholdRssiPrinterAt15cm");
      sKeys.put(11, "currentThresholdRssiPrinterAt15cmConverted");
      sKeys.put(12, "deviceTester");
      sKeys.put(13, "deviceThresholdRssiAt15cm");
      sKeys.put(14, "isTestRunning");
      sKeys.put(15, "nfcHceOn");
      sKeys.put(16, "rssiTresholdValueSource");
      sKeys.put(17, "viewModel");
    }
  }

  /**
   * The keys must match the tag strings checked in getDataBinder exactly, or getLayoutId and
   * getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_mobile_badge_0", R.layout.activity_mobile_badge);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/footer_0", R.layout.footer);
      sKeys.put("layout/fragment_location_off_0", R.layout.fragment_location_off);
      sKeys.put("layout/fragment_requirements_0", R.layout.fragment_requirements);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_tester_0", R.layout.fragment_tester);
    }
  }
}
