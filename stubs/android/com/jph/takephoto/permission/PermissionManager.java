/*
 * Stand-in for the TakePhoto library's PermissionManager: taking a picture needs the camera and
 * storage permissions, picking one the storage permission. Missing ones are asked for from the
 * user; the held-back call runs once they are granted.
 */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    private static String[] needed(Method method) {
        switch (method.getName()) {
            case "onPickFromCaptureWithCrop":
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "onPickFromGalleryWithCrop":
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[0];
        }
    }

    /** GRANTED or NOT_NEED when the call may run now; WAIT after asking the user for what is missing. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed = needed(method);
        if (needed.length == 0) return TPermissionType.NOT_NEED;
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(contextWrap.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return TPermissionType.GRANTED;
        ActivityCompat.requestPermissions(contextWrap.getActivity(), missing.toArray(new String[missing.size()]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return TPermissionType.NOT_NEED;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return TPermissionType.DENIED;
        }
        return TPermissionType.GRANTED;
    }

    /** Runs the held-back call once granted; on a refusal tells the user and cancels the take. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        } else if (type == TPermissionType.DENIED) {
            Toast.makeText(activity, "没有相机或存储权限", Toast.LENGTH_SHORT).show();
            listener.takeCancel();
        }
    }
}
