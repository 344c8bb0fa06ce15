/*
 * Asks the activity for the camera and the microphone, which capture and the RTC engine need,
 * and answers its listener once: at once when both are held, otherwise when the result for its
 * own request code comes back through onRequestPermissionsResult.
 */
package com.velrotor.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds at most one pending listener in a process-wide instance: requestPermissions answers at
 * once when the camera and microphone are both held, otherwise it stores the listener and asks
 * only for the missing ones. The activity's permission result must then be passed to
 * onRequestPermissionsResult, which answers the listener and clears it.
 */
public class PermissionUtil {

    private static final int REQUEST_CODE = 0x7A01;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private static PermissionUtil instance = null;
    /**
     * A second request made before the first result comes replaces the listener, so only the later
     * caller is answered.
     */
    private OnPermissionListener mListener = null;

    private PermissionUtil() {}

    public static PermissionUtil getInstance() {
        if (instance == null) {
            synchronized (PermissionUtil.class) {
                if (instance == null) {
                    instance = new PermissionUtil();
                }
            }
        }
        return instance;
    }

    public void requestPermissions(Activity activity, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onCompleted(true, "granted");
        } else {
            mListener = listener;
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Results under another code, or with no pending listener, are ignored. A permission without a
     * matching grant entry counts as denied: [CAMERA, RECORD_AUDIO] with [GRANTED] gives "denied:
     * android.permission.RECORD_AUDIO".
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Cleared before the call so the listener may start a new request from inside onCompleted.
        OnPermissionListener listener = mListener;
        mListener = null;
        listener.onCompleted(denied.isEmpty(), denied.isEmpty() ? "granted" : "denied: " + TextUtils.join(", ", denied));
    }

    public interface OnPermissionListener {
        void onCompleted(boolean result, String message);
    }
}
