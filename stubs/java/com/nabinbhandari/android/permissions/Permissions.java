/*
 * Replacement for the permissions library com.nabinbhandari.android:permissions, which no
 * registry serves; written from the app's calls alone. It asks for what is not yet granted
 * through the system dialog and calls onGranted only once all are granted.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class Permissions {

    /**
     * Calls handler.onGranted at once when all permissions are granted; otherwise asks for them
     * in PermissionsActivity, which calls it when the user grants them all.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionsActivity.handler = handler;
                context.startActivity(new Intent(context, PermissionsActivity.class)
                        .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissions)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
        handler.onGranted();
    }

    /**
     * The titles of the library's own dialogs; the system dialog asks here, so they go unused.
     */
    public static class Options {
        public Options setSettingsDialogTitle(String title) {
            return this;
        }

        public Options setRationaleDialogTitle(String title) {
            return this;
        }
    }
}
