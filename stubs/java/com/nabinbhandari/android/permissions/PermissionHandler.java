/*
 * Replacement for the permissions library com.nabinbhandari.android:permissions, which no
 * registry serves; written from the app's calls alone. It asks for what is not yet granted
 * through the system dialog and calls onGranted only once all are granted.
 */
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {
    public abstract void onGranted();
}
