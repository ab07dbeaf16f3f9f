/*
 * Keeps a LiveData list of PermissionItem rows built from a list of permission names.
 * setPermissions maps each known name to a row with its title and icon, then publishes the list.
 * refreshGranted later rechecks each row, and on the first change it finds, it rebuilds the list
 * from the remembered names and publishes it, so observers receive a new list.
 */
package app.permission;

import com.poly.lite.R;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PermissionViewModel extends ViewModel {
  private MutableLiveData<List<PermissionItem>> items = new MutableLiveData<>();
  /**
   * The names last passed to buildItems, which refreshGranted reuses to rebuild the list.
   */
  private List<String> requestedPermissions = CollectionsKt.emptyList();

  private final List<PermissionItem> buildItems(List<String> permissions) {
    requestedPermissions = permissions;
    List<PermissionItem> acc = new ArrayList<>();
    // Example: [CAMERA, INTERNET, RECORD_AUDIO] yields two rows, camera then audio. Unknown names
    // are dropped, order follows the input, and a duplicate name gives a duplicate row.
    for (String permission : permissions) {
      PermissionItem item;

      switch (permission) {
        case "android.permission.CAMERA":
          item = new PermissionItem(R.string.permission_camera, R.drawable.ic_camera, new String[]{permission});
          break;
        case "android.permission.RECORD_AUDIO":
          item = new PermissionItem(R.string.permission_audio, R.drawable.ic_microphone, new String[]{permission});
          break;
        case "android.permission.READ_EXTERNAL_STORAGE":
          item = new PermissionItem(R.string.permission_storage, R.drawable.ic_storage, new String[]{permission});
          break;
        case "android.permission.READ_PHONE_STATE":
          item = new PermissionItem(R.string.permission_phone, R.drawable.ic_phone, new String[]{permission});
          break;
        default:
          item = null;
      }

      if (item != null) {
        acc.add(item);
      }
    }
    return acc;
  }

  public final void refreshGranted() {
    List<PermissionItem> current = this.items.getValue();
    // Nothing to do before setPermissions has published a non-empty list.
    if (current != null && !current.isEmpty()) {
      List<PermissionItem> list = this.items.getValue();
      Intrinsics.checkNotNull(list);
      boolean dirty = false;

      // Rows after the first changed one are never checked here, but each rebuilt row reads its
      // granted state afresh in its constructor.
      for (PermissionItem it : list) {
        boolean newState = it.hasPermissions(AppSession.getAppContext());
        if (newState != it.isGranted()) {
          it.setGranted(newState);
          dirty = true;
        }

        // One changed item is enough to rebuild the whole list
        if (dirty) {
          List<PermissionItem> fresh = this.buildItems(this.requestedPermissions);
          // LiveData.setValue must run on the main thread, so refreshGranted is a main-thread
          // call.
          this.items.setValue(fresh);
          break;
        }
      }
    }

  }

  public final MutableLiveData<List<PermissionItem>> getItems() {
    return items;
  }

  public final void setPermissions(List<String> permissions) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    // Replaces any earlier list along with the remembered names, and is likewise a main-thread
    // call.
    items.setValue(this.buildItems(permissions));
  }
}
