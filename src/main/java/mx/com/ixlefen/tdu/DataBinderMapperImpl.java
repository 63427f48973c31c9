/*
 * Maps Android layout resource ids and view tags to the data-binding classes for this package's 48
 * layouts, and maps binding-variable ids to their names. A call to getDataBinder first turns the
 * resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the matching
 * binding class. getLayoutId runs the other way, from tag string back to resource id, using
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are static and
 * filled once in static initializers, so every instance shares them and only reads them
 * afterwards.
 */
package mx.com.ixlefen.tdu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mx.com.ixlefen.tdu.databinding.AboutCellBindingImpl;
import mx.com.ixlefen.tdu.databinding.ActivityDigitalCardBindingImpl;
import mx.com.ixlefen.tdu.databinding.ActivityLauncherBindingImpl;
import mx.com.ixlefen.tdu.databinding.ActivityMainBindingImpl;
import mx.com.ixlefen.tdu.databinding.ActivityOnboardingBindingImpl;
import mx.com.ixlefen.tdu.databinding.ActivityWelcomeBindingImpl;
import mx.com.ixlefen.tdu.databinding.AppbarMainBindingImpl;
import mx.com.ixlefen.tdu.databinding.BranchcellItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.CategoryViewBindingImpl;
import mx.com.ixlefen.tdu.databinding.CategorycellItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.DetailStoreViewBindingImpl;
import mx.com.ixlefen.tdu.databinding.DialogCodeRedemBindingImpl;
import mx.com.ixlefen.tdu.databinding.DialogCodeRedemItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.DirectoryCellItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.DirectoryViewBindingImpl;
import mx.com.ixlefen.tdu.databinding.FavouriteCellItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentAboutBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentAddCardBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentBackCardBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentChangePasswordBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentDetailBranchBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentDetailHotdealBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentDetailTermsBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentDirectoryListBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentFavouritesListBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentFrontCardBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentHotdealsListBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentLoginBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentMapPinBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentMyCardBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentRegisterBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentSearchListBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentSettingsBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentStatesListBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentVerifyCardBindingImpl;
import mx.com.ixlefen.tdu.databinding.FragmentWelcomeBindingImpl;
import mx.com.ixlefen.tdu.databinding.HotdealPagerItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.HotdealViewBindingImpl;
import mx.com.ixlefen.tdu.databinding.HotdealsCellItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.MycardCellItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.OnboardingPagerItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.PermissionViewBindingImpl;
import mx.com.ixlefen.tdu.databinding.RedemViewBindingImpl;
import mx.com.ixlefen.tdu.databinding.SearchCellItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.SearchSectionCellItemBindingImpl;
import mx.com.ixlefen.tdu.databinding.SettingsCardCellBindingImpl;
import mx.com.ixlefen.tdu.databinding.SettingsCellBindingImpl;
import mx.com.ixlefen.tdu.databinding.StatecellItemBindingImpl;

/**
 * Extends the data-binding library's DataBinderMapper; each override answers one kind of lookup
 * for this package's layouts, and collectDependencies names one further mapper from the library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 48 with no gaps, in the alphabetical order of the layout
   * names. They start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "not one of these layouts". Adding a layout takes a new constant here, a put
   * in the static block below, a case in getDataBinder, a tag entry in InnerLayoutIdLookup and an
   * import of its binding class; missing any one of these leaves lookups that disagree.
   */
  private static final int LAYOUT_ABOUTCELL = 1;

  private static final int LAYOUT_ACTIVITYDIGITALCARD = 2;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYONBOARDING = 5;

  private static final int LAYOUT_ACTIVITYWELCOME = 6;

  private static final int LAYOUT_APPBARMAIN = 7;

  private static final int LAYOUT_BRANCHCELLITEM = 8;

  private static final int LAYOUT_CATEGORYVIEW = 9;

  private static final int LAYOUT_CATEGORYCELLITEM = 10;

  private static final int LAYOUT_DETAILSTOREVIEW = 11;

  private static final int LAYOUT_DIALOGCODEREDEM = 12;

  private static final int LAYOUT_DIALOGCODEREDEMITEM = 13;

  private static final int LAYOUT_DIRECTORYCELLITEM = 14;

  private static final int LAYOUT_DIRECTORYVIEW = 15;

  private static final int LAYOUT_FAVOURITECELLITEM = 16;

  private static final int LAYOUT_FRAGMENTABOUT = 17;

  private static final int LAYOUT_FRAGMENTADDCARD = 18;

  private static final int LAYOUT_FRAGMENTBACKCARD = 19;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 20;

  private static final int LAYOUT_FRAGMENTDETAILBRANCH = 21;

  private static final int LAYOUT_FRAGMENTDETAILHOTDEAL = 22;

  private static final int LAYOUT_FRAGMENTDETAILTERMS = 23;

  private static final int LAYOUT_FRAGMENTDIRECTORYLIST = 24;

  private static final int LAYOUT_FRAGMENTFAVOURITESLIST = 25;

  private static final int LAYOUT_FRAGMENTFRONTCARD = 26;

  private static final int LAYOUT_FRAGMENTHOTDEALSLIST = 27;

  private static final int LAYOUT_FRAGMENTLOGIN = 28;

  private static final int LAYOUT_FRAGMENTMAPPIN = 29;

  private static final int LAYOUT_FRAGMENTMYCARD = 30;

  private static final int LAYOUT_FRAGMENTREGISTER = 31;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 32;

  private static final int LAYOUT_FRAGMENTSETTINGS = 33;

  private static final int LAYOUT_FRAGMENTSTATESLIST = 34;

  private static final int LAYOUT_FRAGMENTVERIFYCARD = 35;

  private static final int LAYOUT_FRAGMENTWELCOME = 36;

  private static final int LAYOUT_HOTDEALPAGERITEM = 37;

  private static final int LAYOUT_HOTDEALVIEW = 38;

  private static final int LAYOUT_HOTDEALSCELLITEM = 39;

  private static final int LAYOUT_MYCARDCELLITEM = 40;

  private static final int LAYOUT_ONBOARDINGPAGERITEM = 41;

  private static final int LAYOUT_PERMISSIONVIEW = 42;

  private static final int LAYOUT_REDEMVIEW = 43;

  private static final int LAYOUT_SEARCHCELLITEM = 44;

  private static final int LAYOUT_SEARCHSECTIONCELLITEM = 45;

  private static final int LAYOUT_SETTINGSCARDCELL = 46;

  private static final int LAYOUT_SETTINGSCELL = 47;

  private static final int LAYOUT_STATECELLITEM = 48;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above; the initial capacity
   * of 48 matches the number of entries. It is written only in the static block that follows, and
   * afterwards both getDataBinder overloads only read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs one resource id with its constant; a repeated key would overwrite the earlier
    // value, but Android gives each layout its own resource id, so every constant stays reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_cell, LAYOUT_ABOUTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_card, LAYOUT_ACTIVITYDIGITALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.branchcell_item, LAYOUT_BRANCHCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_view, LAYOUT_CATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categorycell_item, LAYOUT_CATEGORYCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_store_view, LAYOUT_DETAILSTOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_code_redem, LAYOUT_DIALOGCODEREDEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_code_redem_item, LAYOUT_DIALOGCODEREDEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.directory_cell_item, LAYOUT_DIRECTORYCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.directory_view, LAYOUT_DIRECTORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_cell_item, LAYOUT_FAVOURITECELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_back_card, LAYOUT_FRAGMENTBACKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_branch, LAYOUT_FRAGMENTDETAILBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_hotdeal, LAYOUT_FRAGMENTDETAILHOTDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_terms, LAYOUT_FRAGMENTDETAILTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_directory_list, LAYOUT_FRAGMENTDIRECTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites_list, LAYOUT_FRAGMENTFAVOURITESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_front_card, LAYOUT_FRAGMENTFRONTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotdeals_list, LAYOUT_FRAGMENTHOTDEALSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_pin, LAYOUT_FRAGMENTMAPPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_card, LAYOUT_FRAGMENTMYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_states_list, LAYOUT_FRAGMENTSTATESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_card, LAYOUT_FRAGMENTVERIFYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotdeal_pager_item, LAYOUT_HOTDEALPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotdeal_view, LAYOUT_HOTDEALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotdeals_cell_item, LAYOUT_HOTDEALSCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mycard_cell_item, LAYOUT_MYCARDCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_pager_item, LAYOUT_ONBOARDINGPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_view, LAYOUT_PERMISSIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redem_view, LAYOUT_REDEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_cell_item, LAYOUT_SEARCHCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_section_cell_item, LAYOUT_SEARCHSECTIONCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_card_cell, LAYOUT_SETTINGSCARDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_cell, LAYOUT_SETTINGSCELL);
    // Last of the 48 puts; its constant, 48, is the highest value the switch in getDataBinder
    // handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statecell_item, LAYOUT_STATECELLITEM);
  }

  /**
   * Returns a binding for a single-root layout, or null when layoutId is not one of the 48 layouts
   * listed above. For example, layoutId R.layout.fragment_login maps to 28, the tag must equal
   * "layout/fragment_login_0", and a new FragmentLoginBindingImpl is built over the view and
   * component. A known layout with no tag throws RuntimeException, and a known layout with any
   * other tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table, whether from another module or 0 itself, yields 0 here because
    // SparseIntArray.get falls back to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real entries, so the tag is never read for unknown layouts. Those
    // layouts fall straight through to return null, even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is checked against the layoutId the caller passed, so a view whose tag names one
      // layout cannot be bound with another layout's class.
      final Object tag = view.getTag();
      // A null tag gets its own message here; without this check it would reach a case, fail the
      // equals test and be reported as an invalid tag instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one fixed string, then either
      // construct one binding class or throw. Because each case returns or throws, none falls
      // through to the next. Every value the lookup can produce, 1 to 48, has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTCELL: {
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // simply compares false and leads to the exception below rather than a
          // ClassCastException.
          if ("layout/about_cell_0".equals(tag)) {
            return new AboutCellBindingImpl(component, view);
          }
          // String concatenation turns the tag object into text through its toString, so the
          // message shows exactly what the view carried, e.g. "The tag for about_cell is invalid.
          // Received: layout/settings_cell_0".
          throw new IllegalArgumentException("The tag for about_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIGITALCARD: {
          if ("layout/activity_digital_card_0".equals(tag)) {
            return new ActivityDigitalCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/appbar_main_0".equals(tag)) {
            return new AppbarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar_main is invalid. Received: " + tag);
        }
        // Names are used as they stand: the expected tag is the layout name with "layout/" before
        // it and "_0" after it, so branchcell_item becomes "layout/branchcell_item_0". The same
        // string must appear in InnerLayoutIdLookup for getLayoutId to agree with this check.
        case  LAYOUT_BRANCHCELLITEM: {
          if ("layout/branchcell_item_0".equals(tag)) {
            return new BranchcellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for branchcell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYVIEW: {
          if ("layout/category_view_0".equals(tag)) {
            return new CategoryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYCELLITEM: {
          if ("layout/categorycell_item_0".equals(tag)) {
            return new CategorycellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categorycell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSTOREVIEW: {
          if ("layout/detail_store_view_0".equals(tag)) {
            return new DetailStoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_store_view is invalid. Received: " + tag);
        }
        // One layout name being a prefix of another, as dialog_code_redem is of
        // dialog_code_redem_item, causes no clash, because equals needs the whole tag, including
        // the "_0" suffix, to match.
        case  LAYOUT_DIALOGCODEREDEM: {
          if ("layout/dialog_code_redem_0".equals(tag)) {
            return new DialogCodeRedemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_code_redem is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCODEREDEMITEM: {
          if ("layout/dialog_code_redem_item_0".equals(tag)) {
            return new DialogCodeRedemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_code_redem_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIRECTORYCELLITEM: {
          if ("layout/directory_cell_item_0".equals(tag)) {
            return new DirectoryCellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for directory_cell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIRECTORYVIEW: {
          if ("layout/directory_view_0".equals(tag)) {
            return new DirectoryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for directory_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVOURITECELLITEM: {
          if ("layout/favourite_cell_item_0".equals(tag)) {
            return new FavouriteCellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favourite_cell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARD: {
          if ("layout/fragment_add_card_0".equals(tag)) {
            return new FragmentAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKCARD: {
          if ("layout/fragment_back_card_0".equals(tag)) {
            return new FragmentBackCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_back_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILBRANCH: {
          if ("layout/fragment_detail_branch_0".equals(tag)) {
            return new FragmentDetailBranchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_branch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILHOTDEAL: {
          if ("layout/fragment_detail_hotdeal_0".equals(tag)) {
            return new FragmentDetailHotdealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_hotdeal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILTERMS: {
          if ("layout/fragment_detail_terms_0".equals(tag)) {
            return new FragmentDetailTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORYLIST: {
          if ("layout/fragment_directory_list_0".equals(tag)) {
            return new FragmentDirectoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITESLIST: {
          if ("layout/fragment_favourites_list_0".equals(tag)) {
            return new FragmentFavouritesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourites_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRONTCARD: {
          if ("layout/fragment_front_card_0".equals(tag)) {
            return new FragmentFrontCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_front_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTDEALSLIST: {
          if ("layout/fragment_hotdeals_list_0".equals(tag)) {
            return new FragmentHotdealsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotdeals_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPPIN: {
          if ("layout/fragment_map_pin_0".equals(tag)) {
            return new FragmentMapPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCARD: {
          if ("layout/fragment_my_card_0".equals(tag)) {
            return new FragmentMyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLIST: {
          if ("layout/fragment_search_list_0".equals(tag)) {
            return new FragmentSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATESLIST: {
          if ("layout/fragment_states_list_0".equals(tag)) {
            return new FragmentStatesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_states_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYCARD: {
          if ("layout/fragment_verify_card_0".equals(tag)) {
            return new FragmentVerifyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTDEALPAGERITEM: {
          if ("layout/hotdeal_pager_item_0".equals(tag)) {
            return new HotdealPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotdeal_pager_item is invalid. Received: " + tag);
        }
        // Close names such as hotdeal_view and hotdeals_cell_item have separate constants and
        // tags. Because equals is exact, a tag like "layout/hotdeals_view_0" would match neither
        // and throw.
        case  LAYOUT_HOTDEALVIEW: {
          if ("layout/hotdeal_view_0".equals(tag)) {
            return new HotdealViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotdeal_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTDEALSCELLITEM: {
          if ("layout/hotdeals_cell_item_0".equals(tag)) {
            return new HotdealsCellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotdeals_cell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCARDCELLITEM: {
          if ("layout/mycard_cell_item_0".equals(tag)) {
            return new MycardCellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mycard_cell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPAGERITEM: {
          if ("layout/onboarding_pager_item_0".equals(tag)) {
            return new OnboardingPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONVIEW: {
          if ("layout/permission_view_0".equals(tag)) {
            return new PermissionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REDEMVIEW: {
          if ("layout/redem_view_0".equals(tag)) {
            return new RedemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for redem_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCELLITEM: {
          if ("layout/search_cell_item_0".equals(tag)) {
            return new SearchCellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_cell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSECTIONCELLITEM: {
          if ("layout/search_section_cell_item_0".equals(tag)) {
            return new SearchSectionCellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_section_cell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCARDCELL: {
          if ("layout/settings_card_cell_0".equals(tag)) {
            return new SettingsCardCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_card_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCELL: {
          if ("layout/settings_cell_0".equals(tag)) {
            return new SettingsCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_cell is invalid. Received: " + tag);
        }
        // Last case, number 48. A layout added to the lookup without a case here would pass the
        // null-tag check and then return null instead of a binding.
        case  LAYOUT_STATECELLITEM: {
          if ("layout/statecell_item_0".equals(tag)) {
            return new StatecellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statecell_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP; the caller then gets no
    // binding from this mapper.
    return null;
  }

  /**
   * Overload for a layout whose content is several root views. It validates the array and the
   * first view's tag like the single-view version, but its switch has no cases. None of these 48
   * layouts produces a binding through this path, so the result is null whenever nothing throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: unknown ids give 0 and skip the tag read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the other elements of the array are not read
      // here.
      final Object tag = views[0].getTag();
      // For a known layout a missing tag on views[0] still throws here, before the empty switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every call that does not return early or throw ends here.
    return null;
  }

  /**
   * Converts a root-view tag back into its layout resource id, returning 0 both for a null tag and
   * for any tag not listed in InnerLayoutIdLookup. For example "layout/fragment_settings_0" gives
   * R.layout.fragment_settings, while "layout/fragment_settings_1" gives 0 because keys must match
   * exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup; the result is the same 0 an unknown tag would give.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here first loads that nested class, so its 48-entry map is
    // filled on the first getLayoutId call rather than when this class loads. Java runs a class's
    // static initializer only once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes the Integer only when it is non-null, so a missing key returns 0
    // instead of raising a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id, or null for an id outside 0 to 12,
   * because SparseArray.get returns null for a missing key; e.g. 7 gives "item" and 13 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call loads InnerBrLookup and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one other mapper, the library's base-adapters DataBinderMapperImpl. It shares this
   * class's simple name but lives in another package, so it has to be written fully qualified.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call with room for its single element, so a caller that
    // changes the returned list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. Keeping it in its own nested class means the
   * table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Thirteen entries, ids 0 through 12, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is "_all"; ids 1 to 12 follow the alphabetical order of the names, from "category" to
      // "viewModel", with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "code");
      sKeys.put(3, "detail");
      sKeys.put(4, "howToGet");
      sKeys.put(5, "index");
      sKeys.put(6, "isChecked");
      sKeys.put(7, "item");
      sKeys.put(8, "listener");
      sKeys.put(9, "position");
      sKeys.put(10, "state");
      sKeys.put(11, "type");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Holds the reverse table from tag string to layout resource id, used only by getLayoutId. Each
   * key is the same string that getDataBinder compares against, so a tag accepted there resolves
   * here to the id that leads back to the same case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 48 up to 64 buckets, with a resize threshold of 48 at
     * the default load factor. All 48 puts therefore fit without a resize, and a 49th entry would
     * trigger one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Keys follow the pattern "layout/" + name + "_0". A key spelled differently from its
      // getDataBinder literal would make getLayoutId return 0 for a tag that getDataBinder
      // accepts.
      sKeys.put("layout/about_cell_0", R.layout.about_cell);
      sKeys.put("layout/activity_digital_card_0", R.layout.activity_digital_card);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/appbar_main_0", R.layout.appbar_main);
      sKeys.put("layout/branchcell_item_0", R.layout.branchcell_item);
      sKeys.put("layout/category_view_0", R.layout.category_view);
      sKeys.put("layout/categorycell_item_0", R.layout.categorycell_item);
      sKeys.put("layout/detail_store_view_0", R.layout.detail_store_view);
      sKeys.put("layout/dialog_code_redem_0", R.layout.dialog_code_redem);
      sKeys.put("layout/dialog_code_redem_item_0", R.layout.dialog_code_redem_item);
      sKeys.put("layout/directory_cell_item_0", R.layout.directory_cell_item);
      sKeys.put("layout/directory_view_0", R.layout.directory_view);
      sKeys.put("layout/favourite_cell_item_0", R.layout.favourite_cell_item);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_add_card_0", R.layout.fragment_add_card);
      sKeys.put("layout/fragment_back_card_0", R.layout.fragment_back_card);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_detail_branch_0", R.layout.fragment_detail_branch);
      sKeys.put("layout/fragment_detail_hotdeal_0", R.layout.fragment_detail_hotdeal);
      sKeys.put("layout/fragment_detail_terms_0", R.layout.fragment_detail_terms);
      sKeys.put("layout/fragment_directory_list_0", R.layout.fragment_directory_list);
      sKeys.put("layout/fragment_favourites_list_0", R.layout.fragment_favourites_list);
      sKeys.put("layout/fragment_front_card_0", R.layout.fragment_front_card);
      sKeys.put("layout/fragment_hotdeals_list_0", R.layout.fragment_hotdeals_list);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_map_pin_0", R.layout.fragment_map_pin);
      sKeys.put("layout/fragment_my_card_0", R.layout.fragment_my_card);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_search_list_0", R.layout.fragment_search_list);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_states_list_0", R.layout.fragment_states_list);
      sKeys.put("layout/fragment_verify_card_0", R.layout.fragment_verify_card);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/hotdeal_pager_item_0", R.layout.hotdeal_pager_item);
      sKeys.put("layout/hotdeal_view_0", R.layout.hotdeal_view);
      sKeys.put("layout/hotdeals_cell_item_0", R.layout.hotdeals_cell_item);
      sKeys.put("layout/mycard_cell_item_0", R.layout.mycard_cell_item);
      sKeys.put("layout/onboarding_pager_item_0", R.layout.onboarding_pager_item);
      sKeys.put("layout/permission_view_0", R.layout.permission_view);
      sKeys.put("layout/redem_view_0", R.layout.redem_view);
      sKeys.put("layout/search_cell_item_0", R.layout.search_cell_item);
      sKeys.put("layout/search_section_cell_item_0", R.layout.search_section_cell_item);
      sKeys.put("layout/settings_card_cell_0", R.layout.settings_card_cell);
      sKeys.put("layout/settings_cell_0", R.layout.settings_cell);
      // Last of 48 entries, matching the count of layout constants and of
      // INTERNAL_LAYOUT_ID_LOOKUP entries.
      sKeys.put("layout/statecell_item_0", R.layout.statecell_item);
    }
  }
}
