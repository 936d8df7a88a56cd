/*
 * Maps Android layout resource ids and view tag strings to the binding classes listed in the
 * imports, following the data binding library's DataBinderMapper contract. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number. That number selects a
 * switch case, which checks the root view's tag before constructing the matching BindingImpl.
 * getLayoutId runs the other way, from a tag string back to a layout id, using
 * InnerLayoutIdLookup, whose keys are the same tag strings the switch compares against.
 * convertBrIdToString resolves the binding id 0 to "_all", and collectDependencies returns one
 * further mapper from the baseAdapters package.
 */
package wiki.qdc.smarthome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wiki.qdc.smarthome.databinding.ActivityAboutBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityAllocDeviceBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityChildLockBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityConfigNetBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityConfirmHardwareBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityDeviceDetailBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityEditDeviceBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityHubDetailBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityListEditRoomBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityMainBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityMyBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityMyScenesBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityResetPswBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityRoomDetailBindingImpl;
import wiki.qdc.smarthome.databinding.ActivitySaveHubTimerBindingImpl;
import wiki.qdc.smarthome.databinding.ActivitySaveRoomBindingImpl;
import wiki.qdc.smarthome.databinding.ActivitySaveSceneBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityScanQrCodeBindingImpl;
import wiki.qdc.smarthome.databinding.ActivitySettingWifiBindingImpl;
import wiki.qdc.smarthome.databinding.ActivitySignInBindingImpl;
import wiki.qdc.smarthome.databinding.ActivitySignUpBindingImpl;
import wiki.qdc.smarthome.databinding.ActivityWebViewBindingImpl;
import wiki.qdc.smarthome.databinding.AppBarMainBindingImpl;
import wiki.qdc.smarthome.databinding.FragmentHomeBindingImpl;
import wiki.qdc.smarthome.databinding.FragmentRoomBindingImpl;
import wiki.qdc.smarthome.databinding.ItemRvFHomeDevicesBindingImpl;
import wiki.qdc.smarthome.databinding.ItemRvRoomDetailBindingImpl;

/**
 * All state is static and filled in static initializers, so every instance reads the same tables.
 * Adding a layout means adding a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and
 * an InnerLayoutIdLookup entry; skipping one makes that layout resolve to null in getDataBinder or
 * to 0 in getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 27 and must stay distinct and above zero. SparseIntArray.get returns 0
   * for an absent key, and getDataBinder treats 0 as "layout not handled here", so a constant of 0
   * could never be told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYALLOCDEVICE = 2;
  private static final int LAYOUT_ACTIVITYCHILDLOCK = 3;
  private static final int LAYOUT_ACTIVITYCONFIGNET = 4;
  private static final int LAYOUT_ACTIVITYCONFIRMHARDWARE = 5;
  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 6;
  private static final int LAYOUT_ACTIVITYEDITDEVICE = 7;
  private static final int LAYOUT_ACTIVITYHUBDETAIL = 8;
  private static final int LAYOUT_ACTIVITYLISTEDITROOM = 9;
  private static final int LAYOUT_ACTIVITYMAIN = 10;
  private static final int LAYOUT_ACTIVITYMY = 11;
  private static final int LAYOUT_ACTIVITYMYSCENES = 12;
  private static final int LAYOUT_ACTIVITYRESETPSW = 13;
  private static final int LAYOUT_ACTIVITYROOMDETAIL = 14;
  private static final int LAYOUT_ACTIVITYSAVEHUBTIMER = 15;
  private static final int LAYOUT_ACTIVITYSAVEROOM = 16;
  private static final int LAYOUT_ACTIVITYSAVESCENE = 17;
  private static final int LAYOUT_ACTIVITYSCANQRCODE = 18;
  private static final int LAYOUT_ACTIVITYSETTINGWIFI = 19;
  private static final int LAYOUT_ACTIVITYSIGNIN = 20;
  private static final int LAYOUT_ACTIVITYSIGNUP = 21;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;
  private static final int LAYOUT_APPBARMAIN = 23;
  private static final int LAYOUT_FRAGMENTHOME = 24;
  private static final int LAYOUT_FRAGMENTROOM = 25;
  private static final int LAYOUT_ITEMRVFHOMEDEVICES = 26;
  private static final int LAYOUT_ITEMRVROOMDETAIL = 27;
  /**
   * Keyed by R.layout id and valued by the local constants above. The capacity of 27 equals the
   * number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);
  static {
    // Each put pairs one layout resource with its local constant. A layout left out here falls
    // through to the null return in getDataBinder even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_alloc_device, LAYOUT_ACTIVITYALLOCDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_child_lock, LAYOUT_ACTIVITYCHILDLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_config_net, LAYOUT_ACTIVITYCONFIGNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_confirm_hardware, LAYOUT_ACTIVITYCONFIRMHARDWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_edit_device, LAYOUT_ACTIVITYEDITDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_hub_detail, LAYOUT_ACTIVITYHUBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_list_edit_room, LAYOUT_ACTIVITYLISTEDITROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_my, LAYOUT_ACTIVITYMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_my_scenes, LAYOUT_ACTIVITYMYSCENES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_reset_psw, LAYOUT_ACTIVITYRESETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_room_detail, LAYOUT_ACTIVITYROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_save_hub_timer, LAYOUT_ACTIVITYSAVEHUBTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_save_room, LAYOUT_ACTIVITYSAVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_save_scene, LAYOUT_ACTIVITYSAVESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_scan_qr_code, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_setting_wifi, LAYOUT_ACTIVITYSETTINGWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.item_rv_f_home_devices, LAYOUT_ITEMRVFHOMEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wiki.qdc.smarthome.R.layout.item_rv_room_detail, LAYOUT_ITEMRVROOMDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout missing from the table gives 0 here, so the method skips the tag check entirely and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag throws RuntimeException rather than
      // returning null, so a known layout whose root view carries no tag fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId = R.layout.activity_about gives local id 1 and case LAYOUT_ACTIVITYABOUT
      // runs. A tag of "layout/activity_about_0" yields a new ActivityAboutBindingImpl, while a
      // tag such as "layout/activity_about_1" matches nothing, and the IllegalArgumentException is
      // thrown with the received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the string literal means a tag that is not a String simply fails the
          // match instead of being cast.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLOCDEVICE: {
          if ("layout/activity_alloc_device_0".equals(tag)) {
            return new ActivityAllocDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alloc_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDLOCK: {
          if ("layout/activity_child_lock_0".equals(tag)) {
            return new ActivityChildLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGNET: {
          if ("layout/activity_config_net_0".equals(tag)) {
            return new ActivityConfigNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_config_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMHARDWARE: {
          if ("layout/activity_confirm_hardware_0".equals(tag)) {
            return new ActivityConfirmHardwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_hardware is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if ("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDEVICE: {
          if ("layout/activity_edit_device_0".equals(tag)) {
            return new ActivityEditDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUBDETAIL: {
          if ("layout/activity_hub_detail_0".equals(tag)) {
            return new ActivityHubDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hub_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTEDITROOM: {
          if ("layout/activity_list_edit_room_0".equals(tag)) {
            return new ActivityListEditRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_edit_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMY: {
          if ("layout/activity_my_0".equals(tag)) {
            return new ActivityMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSCENES: {
          if ("layout/activity_my_scenes_0".equals(tag)) {
            return new ActivityMyScenesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_scenes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPSW: {
          if ("layout/activity_reset_psw_0".equals(tag)) {
            return new ActivityResetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMDETAIL: {
          if ("layout/activity_room_detail_0".equals(tag)) {
            return new ActivityRoomDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEHUBTIMER: {
          if ("layout/activity_save_hub_timer_0".equals(tag)) {
            return new ActivitySaveHubTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_hub_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEROOM: {
          if ("layout/activity_save_room_0".equals(tag)) {
            return new ActivitySaveRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESCENE: {
          if ("layout/activity_save_scene_0".equals(tag)) {
            return new ActivitySaveSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRCODE: {
          if ("layout/activity_scan_qr_code_0".equals(tag)) {
            return new ActivityScanQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGWIFI: {
          if ("layout/activity_setting_wifi_0".equals(tag)) {
            return new ActivitySettingWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOM: {
          if ("layout/fragment_room_0".equals(tag)) {
            return new FragmentRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
        }
        // Like every case above, this one either returns or throws, so no case falls through into
        // the next.
        case  LAYOUT_ITEMRVFHOMEDEVICES: {
          if ("layout/item_rv_f_home_devices_0".equals(tag)) {
            return new ItemRvFHomeDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_f_home_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVROOMDETAIL: {
          if ("layout/item_rv_room_detail_0".equals(tag)) {
            return new ItemRvRoomDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_room_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every local id the table can return has its own
    // case, and each case ends in a return or a throw.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked, and a null tag throws. Every path
    // that does not throw ends in the null return below, so this overload builds no binding from a
    // view array.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before touching the map, so a null tag and an unknown tag give the same answer.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" returns R.layout.fragment_home, while
    // "layout/fragment_home_1" or any other string not in the map gives null and therefore 0. The
    // null check comes before unboxing, so a miss cannot throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so id 0 gives "_all" and every other id
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added. Each call builds a new list and a new
    // baseAdapters mapper instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class shares the simple name
    // DataBinderMapperImpl with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its static block runs when the class is first used, which is
   * the first convertBrIdToString call, rather than when DataBinderMapperImpl itself is
   * initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 matches BR._all, the only id defined there.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also initialized on first use, which is the first getLayoutId call with a non-null tag. Its
   * keys must equal the literals tested in getDataBinder's switch, because getLayoutId and
   * getDataBinder convert between the tag and the layout in opposite directions.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 27 equals the number of entries put in the static block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key has the form layout/<resource name>_0, the same form getDataBinder requires of
      // the root view's tag.
      sKeys.put("layout/activity_about_0", wiki.qdc.smarthome.R.layout.activity_about);
      sKeys.put("layout/activity_alloc_device_0", wiki.qdc.smarthome.R.layout.activity_alloc_device);
      sKeys.put("layout/activity_child_lock_0", wiki.qdc.smarthome.R.layout.activity_child_lock);
      sKeys.put("layout/activity_config_net_0", wiki.qdc.smarthome.R.layout.activity_config_net);
      sKeys.put("layout/activity_confirm_hardware_0", wiki.qdc.smarthome.R.layout.activity_confirm_hardware);
      sKeys.put("layout/activity_device_detail_0", wiki.qdc.smarthome.R.layout.activity_device_detail);
      sKeys.put("layout/activity_edit_device_0", wiki.qdc.smarthome.R.layout.activity_edit_device);
      sKeys.put("layout/activity_hub_detail_0", wiki.qdc.smarthome.R.layout.activity_hub_detail);
      sKeys.put("layout/activity_list_edit_room_0", wiki.qdc.smarthome.R.layout.activity_list_edit_room);
      sKeys.put("layout/activity_main_0", wiki.qdc.smarthome.R.layout.activity_main);
      sKeys.put("layout/activity_my_0", wiki.qdc.smarthome.R.layout.activity_my);
      sKeys.put("layout/activity_my_scenes_0", wiki.qdc.smarthome.R.layout.activity_my_scenes);
      sKeys.put("layout/activity_reset_psw_0", wiki.qdc.smarthome.R.layout.activity_reset_psw);
      sKeys.put("layout/activity_room_detail_0", wiki.qdc.smarthome.R.layout.activity_room_detail);
      sKeys.put("layout/activity_save_hub_timer_0", wiki.qdc.smarthome.R.layout.activity_save_hub_timer);
      sKeys.put("layout/activity_save_room_0", wiki.qdc.smarthome.R.layout.activity_save_room);
      sKeys.put("layout/activity_save_scene_0", wiki.qdc.smarthome.R.layout.activity_save_scene);
      sKeys.put("layout/activity_scan_qr_code_0", wiki.qdc.smarthome.R.layout.activity_scan_qr_code);
      sKeys.put("layout/activity_setting_wifi_0", wiki.qdc.smarthome.R.layout.activity_setting_wifi);
      sKeys.put("layout/activity_sign_in_0", wiki.qdc.smarthome.R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_up_0", wiki.qdc.smarthome.R.layout.activity_sign_up);
      sKeys.put("layout/activity_web_view_0", wiki.qdc.smarthome.R.layout.activity_web_view);
      sKeys.put("layout/app_bar_main_0", wiki.qdc.smarthome.R.layout.app_bar_main);
      sKeys.put("layout/fragment_home_0", wiki.qdc.smarthome.R.layout.fragment_home);
      sKeys.put("layout/fragment_room_0", wiki.qdc.smarthome.R.layout.fragment_room);
      sKeys.put("layout/item_rv_f_home_devices_0", wiki.qdc.smarthome.R.layout.item_rv_f_home_devices);
      sKeys.put("layout/item_rv_room_detail_0", wiki.qdc.smarthome.R.layout.item_rv_room_detail);
    }
  }
}
