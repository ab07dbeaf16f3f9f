/*
 * Describes one permission row for display: a title and icon resource id, the permission strings
 * it covers, and a cached granted flag. The flag is computed once in the constructor from the app
 * context and changes only through setGranted. hasPermissions rechecks on each call and reports
 * false if the check throws.
 */
package app.permission;

import permission.PermissionDispatcher;

import android.content.Context;

import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class PermissionItem {
  private int titleRes;


  private int iconRes;


  private String[] permissions;
  private boolean granted;

  /**
   * Construction reads AppSession's app context to set the initial granted flag.
   */
  public PermissionItem(int titleRes, int iconRes, String[] permissions) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    this.titleRes = titleRes;
    this.iconRes = iconRes;
    this.permissions = permissions;
    this.granted = this.hasPermissions(AppSession.getAppContext());
  }

  public final boolean isGranted() {
    return granted;
  }

  public final void setGranted(boolean granted) {
    this.granted = granted;
  }

  public final int getIconRes() {
    return iconRes;
  }

  public final String[] getPermissions() {
    return permissions;
  }

  public final boolean hasPermissions(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    boolean result = false;

    try {
      // Arrays.copyOf passes a copy, so the dispatcher cannot alter this item's own permissions
      // array.
      result = PermissionDispatcher.hasPermissions(context, Arrays.copyOf(this.permissions, this.permissions.length));
    } catch (Exception e) {
      // Any exception from the check counts as not granted.
      result = false;
    }

    return result;
  }

  public final int getTitleRes() {
    return titleRes;
  }
}
