/*
 * Tracks the app's dangerous permissions and saves a QR code of the share link to the gallery.
 * saveQrCode writes at once, except before Android 10 without storage permission. There it sets
 * pendingQrCode and requests the permission, and the activity must forward its result to
 * onRequestResult, which writes or shows a failure toast. Both paths use ActivityHolder.activity,
 * which must still be set when the result arrives.
 */
package com.selrinia.aprilIdiom.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.base.BaseApplication;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's dangerous permissions (those of the manifest) and the QR image of the share link.
 */
public class PermissionUtil {
    /**
     * onRequestResult matches this code to know that a result belongs to saveQrCode.
     */
    private static final int REQUEST_SAVE_QR_CODE = 1003;
    /**
     * Width and height in pixels of both the encoded matrix and the bitmap.
     */
    private static final int QR_SIZE = 400;
    /**
     * A saveQrCode that waits for the storage permission.
     */
    private static boolean pendingQrCode;

    /**
     * @return the manifest's dangerous permissions not granted yet, or null when none is missing.
     * From Android 10 on the gallery needs no storage permission, so it is asked only before.
     */
    public static String[] getMissingPermissions() {
        Context context = BaseApplication.getApp();
        List<String> missing = new ArrayList<>();
        if (!isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            missing.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (needsStoragePermission(context)) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Returns null rather than an empty array, so callers test for null.
        return missing.isEmpty() ? null : missing.toArray(new String[0]);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Called from the activities' onRequestPermissionsResult: completes a saveQrCode that waited
     * for the storage permission.
     */
    public static void onRequestResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other requests, or a result arriving with no save waiting, are ignored.
        if (requestCode != REQUEST_SAVE_QR_CODE || !pendingQrCode) {
            return;
        }
        // Cleared before checking, so a denial does not leave a save waiting for a later result.
        pendingQrCode = false;
        // Bounds on both arrays cover a cancelled request, which delivers empty arrays; that case
        // ends in the failure toast.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                writeQrCode(ActivityHolder.activity);
                return;
            }
        }
        ToastHelper.show(ActivityHolder.activity, "保存失败，请允许存储权限");
    }

    /**
     * Saves the QR image of the share link (share url + user id) to the gallery, asking for the
     * storage permission first where the system needs it.
     */
    public static void saveQrCode() {
        Activity activity = ActivityHolder.activity;
        if (needsStoragePermission(activity)) {
            pendingQrCode = true;
            // Example: on Android 9 without the permission this returns here, and the image is
            // written only after onRequestResult sees a grant.
            requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SAVE_QR_CODE);
            return;
        }
        writeQrCode(activity);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean needsStoragePermission(Context context) {
        // Q is API 29; from then on the MediaStore insert below needs no storage permission.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && !isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void writeQrCode(Activity activity) {
        // The link is the share url followed directly by the user id, with no separator.
        String link = AppConfig.getSharedUrl() + AppInfoUtil.getUserId();
        try {
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Fills row by row: the pixel at column x, row y sits at y*400+x, and set
                    // modules are black on white.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_qr_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Q; on earlier versions the system chooses where
                // the image goes.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            ContentResolver resolver = activity.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                // Thrown so that the catch below shows the same failure toast as any other error.
                throw new IllegalStateException("gallery refused the image");
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LogUtil.i("PermissionUtil", "qr code saved: " + uri + " (" + link + ")");
            ToastHelper.show(activity, "二维码已保存到相册");
        } catch (Exception e) {
            LogUtil.logThrowable(e);
            ToastHelper.show(activity, "二维码保存失败");
        }
    }
}
