package com.rs.xmc.share;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.robolectric.Robolectric;

/** The device's media store for tests: the pictures a test puts on the device's storage, newest first. */
public class DeviceImages extends ContentProvider {

    /** Puts a picture of that colour on the device's storage (DCIM/Camera) and returns it. */
    public static File put(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return put(name, jpeg.toByteArray());
    }

    /** Puts a file named as a picture, with these bytes, on the device's storage (DCIM/Camera). */
    public static File put(String name, byte[] bytes) throws Exception {
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        File file = new File(camera(), name + ".jpg");
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** DCIM/Camera of the device's storage, named as a phone names it. */
    private static File camera() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        return dir;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_MODIFIED});
        File[] images = camera().listFiles();
        Arrays.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File image : images) {
            cursor.addRow(new Object[] {image.getAbsolutePath(), "image/jpeg", image.lastModified() / 1000});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
