/*
 * Replacement for the permissions library com.nabinbhandari.android:permissions, which no
 * registry serves; written from the app's calls alone. It asks for what is not yet granted
 * through the system dialog and calls onGranted only once all are granted.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks for the permissions through the system dialog and passes a full grant to the handler.
 */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted && handler != null) {
            handler.onGranted();
        }
        handler = null;
        finish();
    }
}
