/*
 * Holds fixed groups of Android runtime permission names as shared static arrays, with a singleton
 * INSTANCE created in the static block.
 */
package app.permission;

public final class Permissions {
  public static final Permissions INSTANCE;


  public static final String[] ALL_PERMISSIONS;

  public static final String[] AUDIO;

  public static final String[] CAMERA;

  public static final String[] STORAGE;

  public static final String[] REQUIRED_PERMISSIONS;

  private Permissions() {
  }

  static {
    Permissions instance = new Permissions();
    INSTANCE = instance;
    // Lists the four names PermissionViewModel maps to rows, in the same order.
    ALL_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    AUDIO = new String[]{"android.permission.RECORD_AUDIO"};
    CAMERA = new String[]{"android.permission.CAMERA"};
    STORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    // Same as ALL_PERMISSIONS without READ_EXTERNAL_STORAGE.
    REQUIRED_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"};
  }
}
