package com.rs.xmc.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Intents for the camera. The photo of the last capture intent is written to photoUri.
 */
public class CameraIntents {

    /** The file that the last createTakePictureIntent asked the camera to write. */
    public static Uri photoUri;

    /** The file that the last capture or crop intent asked for. */
    public static String imagePath;

    public static Intent createTakePictureIntent() {
        File photo = new File(CacheHelper.getPicDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        photo.getParentFile().mkdirs();
        photoUri = Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        return intent;
    }

    public static Intent getGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public static Intent getCaptureIntent() {
        Intent intent = createTakePictureIntent();
        imagePath = photoUri.getPath();
        return intent;
    }

    /** Crops uri to aspectX:aspectY, scaled to outputX by outputY, into a new file at imagePath. */
    public static Intent getCropIntent(Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        File crop = new File(CacheHelper.getPicDirectory(), "CROP_" + System.currentTimeMillis() + ".jpg");
        crop.getParentFile().mkdirs();
        imagePath = crop.getPath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(crop));
        return intent;
    }
}
