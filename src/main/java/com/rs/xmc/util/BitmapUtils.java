/*
 * Shrinks, rotates and re-encodes images and video frames into JPEG files in the picture directory
 * given by CacheHelper. computeSampleSize and compressImageForUpload both open the source Uri
 * through the content resolver and decode bounds only, to learn the longest side without loading
 * pixels. compressImageForUpload then reopens the Uri for the real read, picks a power-of-two
 * sample size and applies EXIF rotation through one of the getExifRotation overloads. It writes
 * the bytes with CacheHelper.writeFile and returns a file Uri, or null when any step fails.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class BitmapUtils {

    /**
     * Longest side allowed by computeSampleSize: one third of the screen width, computed once when
     * the class is initialized. Example: a 1080-pixel-wide screen gives 360.
     */
    private static final int maxSize = DisplayHelper.getInstance().getScreenWidth() / 3;

    /**
     * Returns the power-of-two factor that halves the longest side until it is at most maxSize, or
     * 0 when the image already fits or the stream can't be opened or decoded. Example with maxSize
     * 360 and a 4000-pixel side: 4000, 2000, 1000, 500, 250 gives 16. BitmapFactory treats an
     * inSampleSize of 0 like 1.
     */
    public static int computeSampleSize(final Context context, final Uri srcUri) {
        Log.e("BitmapUtils", "----->THUMBNAILS_REQUIRED_SIZE: " + maxSize);

        int scale = 0;
        InputStream inputStream = null;

        try {
            inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream != null) {
                Log.i("BitmapUtils", "------compute Scale src inputStream size:" + inputStream.available());
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // A failed bounds decode leaves outWidth and outHeight at -1, so maxPix stays
                // below maxSize and the result is 0.
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, bitmapOptions);

                int maxPix = Math.max(bitmapOptions.outWidth, bitmapOptions.outHeight);

                inputStream.close();
                if (maxPix > maxSize) {
                    scale = 1;
                    int maxPix_tmp = maxPix;
                    while (maxPix_tmp > maxSize) {
                        maxPix_tmp = maxPix_tmp / 2;
                        scale *= 2;
                    }
                    Log.i("BitmapUtils", "------compute Scale maxPix, scale, maxPix_tmp: "
                            + maxPix + ", " + scale + ", " + maxPix_tmp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return scale;
    }

    /**
     * Returns 0 when the EXIF block of the file at this path can't be read.
     */
    public static int getExifRotation(String filePath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            Log.d("BitmapUtils", "cannot read exif" + e);
        }
        return exif != null ? getExifRotation(exif) : 0;
    }

    /**
     * Maps the orientation tag to clockwise degrees; a missing tag (read as -1), normal
     * orientation and the mirrored variants all give 0.
     */
    private static int getExifRotation(ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }
        return 0;
    }

    /**
     * Saves the image as imageName.jpg in the pic directory, replacing any file of that name, and
     * returns its file Uri or null. Images whose longest side is at most 800 pixels keep their
     * pixels; larger ones are subsampled, rotated per EXIF and capped near 1080 pixels, then saved
     * as JPEG quality 90.
     */
    public static Uri compressImageForUpload(final Context context, final Uri srcUri,
                                             final String imageName) {
        Uri finalImageUri = null;
        String finalImagePath = CacheHelper.getPicDirectory() + imageName + ".jpg";

        InputStream inputStream = null;
        int maxPix = 0;
        try {
            inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream != null) {
                Log.e("BitmapUtils", "------upload image 1 inputStream size:" + inputStream.available());
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, bitmapOptions);

                maxPix = Math.max(bitmapOptions.outWidth, bitmapOptions.outHeight);

                inputStream.close();
            }

            // Reopened because the bounds decode consumed the first stream. If the first open
            // returned null, maxPix stays 0 and a stream opened here takes the small-image path.
            inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream != null) {
                int REQUIRED_SIZE = 800;
                if (maxPix <= REQUIRED_SIZE) {
                    Log.i("BitmapUtils", "------upload image <= REQUIRED_SIZE");
                    // Small image: the original bytes are kept, and re-encoded as JPEG quality 90
                    // only when they exceed 100 KiB (102400 bytes); otherwise they are written
                    // unchanged.
                    byte[] imgData = readStreamToBytes(inputStream);
                    if (imgData != null) {
                        if (imgData.length > 100 * 1024) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            Bitmap bm = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                            bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                            imgData = baos.toByteArray();
                            baos.close();
                            bm.recycle();
                        }
                        Log.i("BitmapUtils", "------upload image byte size:" + imgData.length);
                    } else {
                        Log.e("BitmapUtils", "------imgData null ");
                        return finalImageUri;
                    }

                    if (CacheHelper.writeFile(finalImagePath, imgData)) {
                        finalImageUri = Uri.fromFile(new File(finalImagePath));
                    }
                    inputStream.close();
                    gcAndLogMemory();
                    return finalImageUri;
                } else {
                    // Halves until at most 800, then undoes one halving so the decoded longest
                    // side stays above 800. Example: 3000 gives 1500, 750 with scale 4, then 1500
                    // with scale 2; 801 gives scale 1. The loop runs at least once here, so scale
                    // is never below 1.
                    int scale = 1;
                    int maxPix_tmp = maxPix;
                    while (maxPix_tmp > REQUIRED_SIZE) {
                        maxPix_tmp = maxPix_tmp / 2;
                        scale = scale * 2;
                    }
                    maxPix_tmp = maxPix_tmp * 2;
                    scale = scale / 2;
                    Log.i("BitmapUtils", "------processed maxPix, scale, maxPix_tmp: "
                            + maxPix + ", " + scale + ", " + maxPix_tmp);

                    byte[] imgData = null;
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    bitmapOptions.inSampleSize = scale;
                    // inScaled false avoids density scaling; RGB_565 stores 2 bytes per pixel with
                    // no alpha, half of ARGB_8888.
                    bitmapOptions.inScaled = false;
                    bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap bm = BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
                    if (bm != null) {
                        int bmWidth = bm.getWidth();
                        int bmHeight = bm.getHeight();
                        Log.i("BitmapUtils", "------processed image bm w, h:" + bmWidth + ", " + bmHeight);
                        Matrix mt = new Matrix();

                        // File Uris are read by path; other Uris are read through the content
                        // resolver.
                        int rotation = "file".equals(srcUri.getScheme())
                                ? BitmapUtils.getExifRotation(srcUri.getPath())
                                : getExifRotation(context, srcUri);
                        Log.i("BitmapUtils", "------>rotation: " + rotation);
                        // Rotation and scaling share one matrix, so createBitmap makes a single
                        // filtered copy.
                        mt.postRotate(rotation);

                        // scale the longer side down towards 1080 pixels
                        float factor = 1080.0f / maxPix_tmp;
                        // Only shrinks: maxPix_tmp 1500 gives factor 0.72 and about 1080 pixels,
                        // while 1000 gives 1.08 and keeps the sampled size. maxPix_tmp comes from
                        // integer halving, so it can differ slightly from the real decoded side.
                        if (factor < 1) {
                            mt.postScale(factor, factor);
                        }

                        Bitmap nbm = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, mt, true);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        nbm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                        imgData = baos.toByteArray();

                        Log.i("BitmapUtils", "------upload image bm w, h:" + nbm.getWidth() + ", "
                                + nbm.getHeight());
                        Log.i("BitmapUtils", "------upload image byte size:" + imgData.length);
                        baos.close();
                        bm.recycle();
                        nbm.recycle();
                    } else {
                        Log.e("BitmapUtils", "------bm null ");
                        return finalImageUri;
                    }

                    if (CacheHelper.writeFile(finalImagePath, imgData)) {
                        finalImageUri = Uri.fromFile(new File(finalImagePath));
                    }
                    inputStream.close();
                    gcAndLogMemory();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return finalImageUri;
    }

    /**
     * Grabs a frame from the video (kind selects the platform thumbnail size), fits it so its
     * longer side equals newWidth and saves it as JPEG quality 100 under a random UUID name.
     * Returns that File, or null when no frame is produced or the write fails. Example: a
     * 1920x1080 frame with newWidth 320 gives factor 6.0 and 320x180.
     */
    public static File createVideoThumbnailFile(String filePath, int newWidth, int kind) {
        File thumbnailFile = null;

        Bitmap bm = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        if (bm == null) {
            Log.e("BitmapUtils", "----->createVideoThumbnail bitmap null");
        } else {
            final int w = bm.getWidth();
            final int h = bm.getHeight();
            System.out.println("----->w: " + w);
            System.out.println("----->h: " + h);

            int bigSide, finalSide;
            int finalWidth, finalHeight;

            bigSide = (w > h) ? w : h;
            finalSide = newWidth;

            float factor = bigSide * 1.0f / finalSide;
            if (w > h) {
                finalWidth = finalSide;
                finalHeight = (int) (h / factor);
            } else {
                finalWidth = (int) (w / factor);
                finalHeight = finalSide;
            }

            // OPTIONS_RECYCLE_INPUT lets extractThumbnail recycle bm, so bm must not be used after
            // this call.
            Bitmap bitmap = ThumbnailUtils.extractThumbnail(bm, finalWidth, finalHeight,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            byte[] imgData = bitmapToJpegBytes(bitmap);

            String picFilePath = CacheHelper.getPicDirectory() + UUID.randomUUID() + ".jpg";
            if (CacheHelper.writeFile(picFilePath, imgData)) {
                thumbnailFile = new File(picFilePath);
            }
        }

        return thumbnailFile;
    }

    /**
     * ExifInterface's InputStream constructor exists only from API 24 (N), so older releases get
     * 0, as do a null stream and any read error.
     */
    private static int getExifRotation(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0;
        }
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in != null) {
                return getExifRotation(new ExifInterface(in));
            }
        } catch (Exception e) {
            Log.d("BitmapUtils", "cannot read exif" + e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Requests a collection, then logs free and total heap against the heap limit, in bytes.
     */
    private static void gcAndLogMemory() {
        System.gc();
        Runtime rt = Runtime.getRuntime();
        Log.d("BitmapUtils", "-*- " + rt.freeMemory() + "/" + rt.totalMemory()
                + "; " + rt.maxMemory() + " -*-");
    }

    private static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        return os.toByteArray();
    }

    /**
     * Copies the stream in 1000-byte chunks until read returns -1 or 0; the caller closes the
     * stream.
     */
    private static byte[] readStreamToBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte buffer[] = new byte[1000];
        int count = 0;

        while ((count = inputStream.read(buffer, 0, 1000)) > 0) {
            os.write(buffer, 0, count);
        }

        byte[] bytes = os.toByteArray();
        os.close();
        return bytes;
    }

}
