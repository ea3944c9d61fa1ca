/*
 * One chosen photo with its URIs, path and selection flag.
 */
package com.rs.xmc.share.uploadpic;

import android.net.Uri;

import com.rs.xmc.util.BitmapUtils;

public class PicItem {
    public int id;
    public Uri uri;
    public Uri thumbUri;
    public boolean selected = false;
    public String path;
    public int scale;

    public PicItem(int id, Uri uri, Uri thumbUri, String path) {
        this.id = id;
        this.uri = uri;
        this.thumbUri = thumbUri;
        this.path = path;

        // Drops the first eight characters of the thumbnail URI string and passes the rest as a
        // path; scale stays 0 when thumbUri is null.
        if(thumbUri != null) scale = BitmapUtils.getExifRotation(thumbUri.toString().substring(8));
    }
}
