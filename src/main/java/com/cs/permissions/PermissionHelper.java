package com.cs.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a runtime permission and tells the listener once it is granted. The activity hands its
 * onRequestPermissionsResult on to this class.
 */
public class PermissionHelper {

    public interface PermissionListener {
        void onPermissionGranted();
    }

    /**
     * The same listener under its other name.
     */
    public interface PermissionCallback extends PermissionListener {
    }

    // Listeners waiting for the system's answer, by request code.
    private static final Map<Integer, PermissionListener> pending = new HashMap<Integer, PermissionListener>();

    /**
     * Calls the listener at once when the permission is held; otherwise asks the system and waits
     * for the result.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode,
                                         PermissionListener listener) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        } else {
            pending.put(requestCode, listener);
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * A grant calls the listener waiting under requestCode; a refusal calls nothing. Either way the
     * listener is forgotten.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = pending.remove(requestCode);
        if (listener != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        }
    }
}
