/*
 * Crops the frame through zxing's PlanarYUVLuminanceSource, which also applies reverseHorizontal.
 * getPixels then turns each byte of the crop's getMatrix into one opaque grey pixel, getWidth by
 * getHeight.
 */
package com.zbar.lib.bitmap;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * The cropped part of a frame's luminance plane as grey ARGB pixels, ready for Bitmap.createBitmap.
 */
public class BarcodeBitmap {
    private final PlanarYUVLuminanceSource source;

    public BarcodeBitmap(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height,
            boolean reverseHorizontal) {
        source = new PlanarYUVLuminanceSource(data, dataWidth, dataHeight, left, top, width, height, reverseHorizontal);
    }

    public int[] getPixels() {
        byte[] luminance = source.getMatrix();
        int[] pixels = new int[luminance.length];
        for (int i = 0; i < luminance.length; i++) {
            // The & 0xff reads the byte as 0 to 255, and multiplying by 0x010101 copies it into
            // red, green and blue, so 0x80 becomes 0x808080, then 0xFF808080 with full alpha.
            pixels[i] = 0xFF000000 | (luminance[i] & 0xff) * 0x00010101;
        }
        return pixels;
    }

    public int getWidth() {
        return source.getWidth();
    }

    public int getHeight() {
        return source.getHeight();
    }
}
