/*
 * Supplies shared, lazily built option sets for the image loader. Each getter builds its set on
 * first call, keeps it in a static field and returns that same object afterwards. Every set caches
 * in memory and on disk, decodes to RGB_565 (two bytes per pixel, no alpha), uses the EXACTLY
 * scale type and turns off inScaled. The sets differ only in which fallback image is shown for an
 * empty URI, during loading and on failure.
 */
package com.rs.xmc.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rs.xmc.R;

/**
 * 统一设定图片选项
 */

public class ImageOptions {

    private static DisplayImageOptions defaultImageOptions, roundedImageOptions,
            cover1Options,cover2Options,iconOptions,plainOptions,thumbOptions,bannerOptions;

    public static DisplayImageOptions getDefaultImageOptions(){
        if(defaultImageOptions == null){
            // Shows the image 2130903198 for an empty URI and on failure. It shows nothing while
            // loading.
            defaultImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
            bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).showImageForEmptyUri(2130903198).showImageOnFail(2130903198).
            build();
            // With inScaled false, the bitmap decoder does not rescale images by screen density.
            // Every getter repeats this step.
            defaultImageOptions.getDecodingOptions().inScaled=false;
        }

        return defaultImageOptions;
    }

    public static DisplayImageOptions getRoundedImageOptions(){
        if (roundedImageOptions == null) {
            // Same as the default set, except that 2130903198 is also shown while loading.
            roundedImageOptions = new DisplayImageOptions.Builder().
                    cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).
                    imageScaleType(ImageScaleType.EXACTLY).showImageForEmptyUri(2130903198).showImageOnLoading(2130903198).
                    showImageOnFail(2130903198).build();
            roundedImageOptions.getDecodingOptions().inScaled = false;
        }

        return roundedImageOptions;
    }

    public static DisplayImageOptions getCover1Options() {
        if (cover1Options == null) {
            // Uses 2130903199 for the empty, loading and failed cases alike.
            cover1Options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).
                    showImageForEmptyUri(2130903199).showImageOnLoading(2130903199)
            .showImageOnFail(2130903199).build();
            cover1Options.getDecodingOptions().inScaled=false;
        }
        return cover1Options;
    }

    public static DisplayImageOptions getCover2Options() {
        if (cover2Options == null) {
            // Has the same settings as getCover1Options. The builder call order does not change
            // the result.
            cover2Options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).
                    showImageOnLoading(2130903199).showImageForEmptyUri(2130903199).showImageOnFail(2130903199).build();
            cover2Options.getDecodingOptions().inScaled = false;
        }
        return cover2Options;
    }

    public static DisplayImageOptions getIconOptions(){
        if(iconOptions==null){
            // The icon set uses the named drawable pic_default_icon for an empty URI and on
            // failure.
            iconOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).
                    showImageForEmptyUri(R.drawable.pic_default_icon).showImageOnFail(R.drawable.pic_default_icon).build();
            iconOptions.getDecodingOptions().inScaled=false;
        }

        return iconOptions;
    }

    public static DisplayImageOptions getPlainOptions(){
        if(plainOptions==null){
            // No fallback images are set, so empty, loading and failed cases show nothing.
            plainOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();
            plainOptions.getDecodingOptions().inScaled=false;
        }

        return plainOptions;
    }

    public static DisplayImageOptions getThumbOptions(){
        if(thumbOptions==null){
            // Shows 2130903199 for an empty URI and on failure, with no loading image.
            // getBannerOptions builds the same.
            thumbOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
            bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).showImageForEmptyUri(2130903199).showImageOnFail(2130903199).build();
            thumbOptions.getDecodingOptions().inScaled=false;
        }

        return thumbOptions;
    }


    public static DisplayImageOptions getBannerOptions(){
        if(bannerOptions==null){
            bannerOptions=new DisplayImageOptions.Builder().
                    cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).
                    showImageForEmptyUri(2130903199).showImageOnFail(2130903199).build();
            bannerOptions.getDecodingOptions().inScaled=false;
        }

        return bannerOptions;
    }

}
