package com.rs.xmc.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rs.xmc.R;

/**
 * 统一设定图片选项
 */

public class ImageOptions {

    /**
     * Each options object is built on its getter's first call and cached here for the life of the
     * process. Later calls return the same instance, so any change to it is seen by every caller.
     */
    private static DisplayImageOptions defaultImageOptions, roundedImageOptions,
            cover1Options,cover2Options,iconOptions,plainOptions,thumbOptions,bannerOptions;

    public static DisplayImageOptions getDefaultImageOptions(){
        if(defaultImageOptions == null){
            defaultImageOptions = new DisplayImageOptions.Builder().a(true).b(true).
            a(Bitmap.Config.RGB_565).a(ImageScaleType.EXACTLY).b(2130903198).c(2130903198).
            a();
            // inScaled is set on the built object rather than through the builder, so it applies
            // to this one cached instance shared by all callers.
            defaultImageOptions.k().inScaled=false;
        }

        return defaultImageOptions;
    }

    public static DisplayImageOptions getRoundedImageOptions(){
        if (roundedImageOptions == null) {
            roundedImageOptions = new DisplayImageOptions.Builder().
                    a(true).b(true).a(Bitmap.Config.RGB_565).
                    a(ImageScaleType.EXACTLY).b(2130903198).a(2130903198).
                    c(2130903198).a();
            roundedImageOptions.k().inScaled = false;
        }

        return roundedImageOptions;
    }

    public static DisplayImageOptions getCover1Options() {
        if (cover1Options == null) {
            cover1Options = new DisplayImageOptions.Builder().a(true).b(true).a(Bitmap.Config.RGB_565).a(ImageScaleType.EXACTLY).
                    b(2130903199).a(2130903199)
            .c(2130903199).a();
            cover1Options.k().inScaled=false;
        }
        return cover1Options;
    }

    public static DisplayImageOptions getCover2Options() {
        if (cover2Options == null) {
            cover2Options = new DisplayImageOptions.Builder().a(true).b(true).a(Bitmap.Config.RGB_565).a(ImageScaleType.EXACTLY).
                    a(2130903199).b(2130903199).c(2130903199).a();
            cover2Options.k().inScaled = false;
        }
        return cover2Options;
    }

    public static DisplayImageOptions getIconOptions(){
        if(iconOptions==null){
            iconOptions=new DisplayImageOptions.Builder().a(true).b(true).a(Bitmap.Config.RGB_565).a(ImageScaleType.EXACTLY).
                    b(R.drawable.pic_default_icon).c(R.drawable.pic_default_icon).a();
            iconOptions.k().inScaled=false;
        }

        return iconOptions;
    }

    public static DisplayImageOptions getPlainOptions(){
        if(plainOptions==null){
            // This chain passes no int arguments, only the flag, Bitmap.Config and ImageScaleType
            // calls the other getters also use.
            plainOptions=new DisplayImageOptions.Builder().a(true).b(true).a(Bitmap.Config.RGB_565).a(ImageScaleType.EXACTLY).a();
            plainOptions.k().inScaled=false;
        }

        return plainOptions;
    }

    public static DisplayImageOptions getThumbOptions(){
        if(thumbOptions==null){
            thumbOptions=new DisplayImageOptions.Builder().a(true).b(true).
            a(Bitmap.Config.RGB_565).a(ImageScaleType.EXACTLY).b(2130903199).c(2130903199).a();
            thumbOptions.k().inScaled=false;
        }

        return thumbOptions;
    }


    public static DisplayImageOptions getBannerOptions(){
        if(bannerOptions==null){
            bannerOptions=new DisplayImageOptions.Builder().
                    a(true).b(true).a(Bitmap.Config.RGB_565).a(ImageScaleType.EXACTLY).
                    b(2130903199).c(2130903199).a();
            bannerOptions.k().inScaled=false;
        }

        return bannerOptions;
    }

}
