/*
 * Holds the ids returned after creating a video: one product id plus arrays of sku ids and video
 * ids, each read and written through plain accessors.
 */
package com.rs.xmc.gsonbean;

public class ResultCreateVideo {


    /**
     * product_id : 10183
     * sku_ids : [10277]
     * video_ids : [10184]
     */

    private int product_id;
    /**
     * The arrays are stored and returned as given, not copied, so callers share them.
     */
    private int[] sku_ids;
    private int[] video_ids;

    public int getProduct_id() {
        return product_id;
    }

    public int[] getSku_ids() {
        return sku_ids;
    }

    public int[] getVideo_ids() {
        return video_ids;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }


    public void setSku_ids(int[] sku_ids) {
        this.sku_ids = sku_ids;
    }

    public void setVideo_ids(int[] video_ids) {
        this.video_ids = video_ids;
    }

}
