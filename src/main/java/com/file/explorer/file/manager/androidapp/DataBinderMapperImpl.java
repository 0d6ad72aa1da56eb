/*
 * Turns an inflated layout's root view into its typed binding object, and converts between layout
 * tags, layout resource ids and binding property names. getDataBinder first translates a resource
 * id through INTERNAL_LAYOUT_ID_LOOKUP into a small local number and switches on it. The root
 * view's tag must then equal the one string expected for that layout, such as
 * "layout/fragment_home_0", before the matching binding class is built. getLayoutId goes the other
 * way, from that tag string back to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. Layouts this mapper does not list give null
 * or 0, and collectDependencies returns one further mapper, the library's base adapters mapper.
 */
package com.file.explorer.file.manager.androidapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityImageVideoViewerBinding;
import app.binding.ActivityRecentFavoritesBinding;
import app.binding.BottomBarBindingImpl;
import app.binding.BottomSheetInAppPurchaseBinding;
import app.binding.BottomSheetRateUsBinding;
import app.binding.BottomSheetSelectActionsBinding;
import app.binding.ActionDialogBindingImpl;
import app.binding.ItemRecentMediaBindingImpl;
import app.binding.ItemFilesBindingImpl;
import app.binding.FragmentApksBinding;
import app.binding.FragmentAppsBinding;
import app.binding.FragmentAudiosBinding;
import app.binding.FragmentDiskMapBindingImpl;
import app.binding.FragmentDocumentsBinding;
import app.binding.FragmentImagesBinding;
import app.binding.FragmentVideosBinding;
import app.binding.FragmentZippedBindingImpl;
import app.binding.FragmentHomeBindingImpl;
import app.binding.LoaderBinding;
import app.binding.MainActivityBinding;
import app.binding.MainItemBinding;
import app.binding.ActivityBoostUpBindingImpl;
import app.binding.LayoutNativeAdBannerBindingImpl;
import app.binding.ContainerNativeMediaAdBindingImpl;
import app.binding.LayoutNativeBannerViewerBindingImpl;
import app.binding.NativeAdMediaBindingImpl;
import app.binding.ActivityPermissionBindingImpl;
import app.binding.SettingsBinding;
import app.binding.ActivitySplashBindingImpl;
import app.binding.ToolbarHomeBinding;
import app.binding.ToolbarOthersBinding;
import app.binding.ItemMediaBindingImpl;
import app.binding.FragmentPcAccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats only values above 0 as known. Each of the 33 layouts needs its own
   * number. Adding a layout takes four edits: a constant here, a put in the static block, a case
   * in the switch, and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBOOSTUP = 1;

  private static final int LAYOUT_ACTIVITYIMAGEVIDEOVIEWER = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPERMISSION = 4;

  private static final int LAYOUT_ACTIVITYRECENTFAVORITES = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_BOTTOMSHEETINAPPPURCHASE = 7;

  private static final int LAYOUT_BOTTOMSHEETRATEUS = 8;

  private static final int LAYOUT_BOTTOMSHEETSELECTACTIONS = 9;

  private static final int LAYOUT_CONTAINERNATIVEMEDIAAD = 10;

  private static final int LAYOUT_DIALOGACTION = 11;

  private static final int LAYOUT_FRAGMENTAPKS = 12;

  private static final int LAYOUT_FRAGMENTAPPS = 13;

  private static final int LAYOUT_FRAGMENTAUDIOS = 14;

  private static final int LAYOUT_FRAGMENTDISKMAP = 15;

  private static final int LAYOUT_FRAGMENTDOCUMENTS = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTIMAGES = 18;

  private static final int LAYOUT_FRAGMENTPCACCESS = 19;

  private static final int LAYOUT_FRAGMENTSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTVIDEOS = 21;

  private static final int LAYOUT_FRAGMENTZIPPED = 22;

  private static final int LAYOUT_ITEMFILES = 23;

  private static final int LAYOUT_ITEMHOMEMENU = 24;

  private static final int LAYOUT_ITEMLOADER = 25;

  private static final int LAYOUT_ITEMMEDIA = 26;

  private static final int LAYOUT_ITEMRECENTMEDIA = 27;

  private static final int LAYOUT_LAYOUTBOTTOMOPTIONSMENU = 28;

  private static final int LAYOUT_LAYOUTNATIVEADBANNER = 29;

  private static final int LAYOUT_LAYOUTNATIVEADMEDIA = 30;

  private static final int LAYOUT_LAYOUTNATIVEBANNERVIEWER = 31;

  private static final int LAYOUT_TOOLBARHOME = 32;

  private static final int LAYOUT_TOOLBAROTHERS = 33;

  /**
   * Maps R.layout resource ids to the local numbers above. The initial capacity of 33 equals the
   * number of puts in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with one local number. The order of the puts does not
    // matter, but two layouts given the same number would both reach the same case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boost_up, LAYOUT_ACTIVITYBOOSTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_video_viewer, LAYOUT_ACTIVITYIMAGEVIDEOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_favorites, LAYOUT_ACTIVITYRECENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_in_app_purchase, LAYOUT_BOTTOMSHEETINAPPPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rate_us, LAYOUT_BOTTOMSHEETRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_actions, LAYOUT_BOTTOMSHEETSELECTACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_native_media_ad, LAYOUT_CONTAINERNATIVEMEDIAAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_action, LAYOUT_DIALOGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apks, LAYOUT_FRAGMENTAPKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audios, LAYOUT_FRAGMENTAUDIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disk_map, LAYOUT_FRAGMENTDISKMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents, LAYOUT_FRAGMENTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_images, LAYOUT_FRAGMENTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pc_access, LAYOUT_FRAGMENTPCACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zipped, LAYOUT_FRAGMENTZIPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files, LAYOUT_ITEMFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loader, LAYOUT_ITEMLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_media, LAYOUT_ITEMRECENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_options_menu, LAYOUT_LAYOUTBOTTOMOPTIONSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_ad_banner, LAYOUT_LAYOUTNATIVEADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_ad_media, LAYOUT_LAYOUTNATIVEADMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_banner_viewer, LAYOUT_LAYOUTNATIVEBANNERVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_home, LAYOUT_TOOLBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_others, LAYOUT_TOOLBAROTHERS);
  }

  /**
   * Builds the binding for a layout with a single root view. It translates the resource id to its
   * local number, checks the root view's tag, and constructs the binding class for that layout on
   * the view. Ids absent from INTERNAL_LAYOUT_ID_LOOKUP skip every check and return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table comes back as 0. The test below then sends it straight
    // to the final return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for listed layouts. A listed layout whose root has no tag fails at
      // once with a RuntimeException, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string using equals, and no case falls through
      // to the next. A tag that is not a String, or that ends in "_1" instead of "_0", throws
      // IllegalArgumentException naming the layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOSTUP: {
          if ("layout/activity_boost_up_0".equals(tag)) {
            return new ActivityBoostUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_boost_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIDEOVIEWER: {
          if ("layout/activity_image_video_viewer_0".equals(tag)) {
            return new ActivityImageVideoViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_video_viewer is invalid. Received: " + tag);
        }
        // The binding class need not follow the layout name: activity_main builds
        // MainActivityBinding, so search by layout name, not by class name, when matching cases to
        // classes.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTFAVORITES: {
          if ("layout/activity_recent_favorites_0".equals(tag)) {
            return new ActivityRecentFavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETINAPPPURCHASE: {
          if ("layout/bottom_sheet_in_app_purchase_0".equals(tag)) {
            return new BottomSheetInAppPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_in_app_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRATEUS: {
          if ("layout/bottom_sheet_rate_us_0".equals(tag)) {
            return new BottomSheetRateUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTACTIONS: {
          if ("layout/bottom_sheet_select_actions_0".equals(tag)) {
            return new BottomSheetSelectActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERNATIVEMEDIAAD: {
          if ("layout/container_native_media_ad_0".equals(tag)) {
            return new ContainerNativeMediaAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_native_media_ad is invalid. Received: " + tag);
        }
        // dialog_action builds ActionDialogBindingImpl.
        case  LAYOUT_DIALOGACTION: {
          if ("layout/dialog_action_0".equals(tag)) {
            return new ActionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPKS: {
          if ("layout/fragment_apks_0".equals(tag)) {
            return new FragmentApksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new FragmentAppsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOS: {
          if ("layout/fragment_audios_0".equals(tag)) {
            return new FragmentAudiosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audios is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISKMAP: {
          if ("layout/fragment_disk_map_0".equals(tag)) {
            return new FragmentDiskMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disk_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTS: {
          if ("layout/fragment_documents_0".equals(tag)) {
            return new FragmentDocumentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
        }
        // Worked case: R.layout.fragment_home looks up 17, lands here, and a root tagged
        // "layout/fragment_home_0" yields a FragmentHomeBindingImpl wrapping that view. A root
        // tagged "layout/fragment_images_0" would instead throw, naming fragment_home.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGES: {
          if ("layout/fragment_images_0".equals(tag)) {
            return new FragmentImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPCACCESS: {
          if ("layout/fragment_pc_access_0".equals(tag)) {
            return new FragmentPcAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pc_access is invalid. Received: " + tag);
        }
        // fragment_settings builds SettingsBinding.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOS: {
          if ("layout/fragment_videos_0".equals(tag)) {
            return new FragmentVideosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZIPPED: {
          if ("layout/fragment_zipped_0".equals(tag)) {
            return new FragmentZippedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zipped is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILES: {
          if ("layout/item_files_0".equals(tag)) {
            return new ItemFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_files is invalid. Received: " + tag);
        }
        // item_home_menu builds MainItemBinding.
        case  LAYOUT_ITEMHOMEMENU: {
          if ("layout/item_home_menu_0".equals(tag)) {
            return new MainItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        // item_loader builds LoaderBinding.
        case  LAYOUT_ITEMLOADER: {
          if ("layout/item_loader_0".equals(tag)) {
            return new LoaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA: {
          if ("layout/item_media_0".equals(tag)) {
            return new ItemMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTMEDIA: {
          if ("layout/item_recent_media_0".equals(tag)) {
            return new ItemRecentMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_media is invalid. Received: " + tag);
        }
        // layout_bottom_options_menu builds BottomBarBindingImpl.
        case  LAYOUT_LAYOUTBOTTOMOPTIONSMENU: {
          if ("layout/layout_bottom_options_menu_0".equals(tag)) {
            return new BottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_options_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEADBANNER: {
          if ("layout/layout_native_ad_banner_0".equals(tag)) {
            return new LayoutNativeAdBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_ad_banner is invalid. Received: " + tag);
        }
        // layout_native_ad_media builds NativeAdMediaBindingImpl.
        case  LAYOUT_LAYOUTNATIVEADMEDIA: {
          if ("layout/layout_native_ad_media_0".equals(tag)) {
            return new NativeAdMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_ad_media is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEBANNERVIEWER: {
          if ("layout/layout_native_banner_viewer_0".equals(tag)) {
            return new LayoutNativeBannerViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_banner_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARHOME: {
          if ("layout/toolbar_home_0".equals(tag)) {
            return new ToolbarHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAROTHERS: {
          if ("layout/toolbar_others_0".equals(tag)) {
            return new ToolbarOthersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_others is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id is not in the table, since each case above either returns a binding or
    // throws.
    return null;
  }

  /**
   * Variant for bindings spread over several root views. A null or empty array returns null before
   * any lookup. For a listed layout, only the first view's tag is checked for null. This method
   * has no switch, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a root-view tag string maps back to its R.layout
   * id. A null tag, or one not in InnerLayoutIdLookup, gives 0. For example, "layout/item_files_0"
   * gives R.layout.item_files and "layout/item_files_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key yields null. That null is turned into 0 here
    // rather than unboxed, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for a binding id in InnerBrLookup, for example 12 gives
   * "isFavorite". Any id outside 0 to 33 gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. The list is sized for its single entry,
   * the base adapters mapper from the data binding library, and a new list and mapper are built on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding property ids 0 to 33 and their names, 34 entries in all, matching the initial
   * capacity. Id 0 holds the name "_all", and the others are listed in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "actionType");
      sKeys.put(3, "isAd");
      sKeys.put(4, "isAskToExit");
      sKeys.put(5, "isAudio");
      sKeys.put(6, "isButtonVisible");
      sKeys.put(7, "isCleaning");
      sKeys.put(8, "isCleared");
      sKeys.put(9, "isDelete");
      sKeys.put(10, "isDetails");
      sKeys.put(11, "isEmpty");
      sKeys.put(12, "isFavorite");
      sKeys.put(13, "isHidden");
      sKeys.put(14, "isImage");
      sKeys.put(15, "isInfo");
      sKeys.put(16, "isLoading");
      sKeys.put(17, "isMenuOptions");
      sKeys.put(18, "isPurchased");
      sKeys.put(19, "isRecentFavorite");
      sKeys.put(20, "isRecycleBin");
      sKeys.put(21, "isRename");
      sKeys.put(22, "isSearch");
      sKeys.put(23, "isSearchEmpty");
      sKeys.put(24, "isService");
      sKeys.put(25, "isStorage");
      sKeys.put(26, "isVibrate");
      sKeys.put(27, "isVideo");
      sKeys.put(28, "isWifi");
      sKeys.put(29, "item");
      sKeys.put(30, "listener");
      sKeys.put(31, "mainListener");
      sKeys.put(32, "path");
      sKeys.put(33, "viewModel");
    }
  }

  /**
   * Maps a tag string to its R.layout id, the inverse of getDataBinder's tag checks. Each key must
   * be spelled exactly like the string its case in getDataBinder compares against, or getLayoutId
   * and getDataBinder will disagree about a layout. It holds 33 entries, one per local layout
   * number.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // The fully qualified R here is the same class that the unqualified R.layout references in
      // the outer class resolve to, since both live in this package.
      sKeys.put("layout/activity_boost_up_0", com.file.explorer.file.manager.androidapp.R.layout.activity_boost_up);
      sKeys.put("layout/activity_image_video_viewer_0", com.file.explorer.file.manager.androidapp.R.layout.activity_image_video_viewer);
      sKeys.put("layout/activity_main_0", com.file.explorer.file.manager.androidapp.R.layout.activity_main);
      sKeys.put("layout/activity_permission_0", com.file.explorer.file.manager.androidapp.R.layout.activity_permission);
      sKeys.put("layout/activity_recent_favorites_0", com.file.explorer.file.manager.androidapp.R.layout.activity_recent_favorites);
      sKeys.put("layout/activity_splash_0", com.file.explorer.file.manager.androidapp.R.layout.activity_splash);
      sKeys.put("layout/bottom_sheet_in_app_purchase_0", com.file.explorer.file.manager.androidapp.R.layout.bottom_sheet_in_app_purchase);
      sKeys.put("layout/bottom_sheet_rate_us_0", com.file.explorer.file.manager.androidapp.R.layout.bottom_sheet_rate_us);
      sKeys.put("layout/bottom_sheet_select_actions_0", com.file.explorer.file.manager.androidapp.R.layout.bottom_sheet_select_actions);
      sKeys.put("layout/container_native_media_ad_0", com.file.explorer.file.manager.androidapp.R.layout.container_native_media_ad);
      sKeys.put("layout/dialog_action_0", com.file.explorer.file.manager.androidapp.R.layout.dialog_action);
      sKeys.put("layout/fragment_apks_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_apks);
      sKeys.put("layout/fragment_apps_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_apps);
      sKeys.put("layout/fragment_audios_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_audios);
      sKeys.put("layout/fragment_disk_map_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_disk_map);
      sKeys.put("layout/fragment_documents_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_documents);
      sKeys.put("layout/fragment_home_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_home);
      sKeys.put("layout/fragment_images_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_images);
      sKeys.put("layout/fragment_pc_access_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_pc_access);
      sKeys.put("layout/fragment_settings_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_settings);
      sKeys.put("layout/fragment_videos_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_videos);
      sKeys.put("layout/fragment_zipped_0", com.file.explorer.file.manager.androidapp.R.layout.fragment_zipped);
      sKeys.put("layout/item_files_0", com.file.explorer.file.manager.androidapp.R.layout.item_files);
      sKeys.put("layout/item_home_menu_0", com.file.explorer.file.manager.androidapp.R.layout.item_home_menu);
      sKeys.put("layout/item_loader_0", com.file.explorer.file.manager.androidapp.R.layout.item_loader);
      sKeys.put("layout/item_media_0", com.file.explorer.file.manager.androidapp.R.layout.item_media);
      sKeys.put("layout/item_recent_media_0", com.file.explorer.file.manager.androidapp.R.layout.item_recent_media);
      sKeys.put("layout/layout_bottom_options_menu_0", com.file.explorer.file.manager.androidapp.R.layout.layout_bottom_options_menu);
      sKeys.put("layout/layout_native_ad_banner_0", com.file.explorer.file.manager.androidapp.R.layout.layout_native_ad_banner);
      sKeys.put("layout/layout_native_ad_media_0", com.file.explorer.file.manager.androidapp.R.layout.layout_native_ad_media);
      sKeys.put("layout/layout_native_banner_viewer_0", com.file.explorer.file.manager.androidapp.R.layout.layout_native_banner_viewer);
      sKeys.put("layout/toolbar_home_0", com.file.explorer.file.manager.androidapp.R.layout.toolbar_home);
      sKeys.put("layout/toolbar_others_0", com.file.explorer.file.manager.androidapp.R.layout.toolbar_others);
    }
  }
}
