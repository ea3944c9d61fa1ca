/*
 * Holds an array of Data records, each describing one uploaded video with its seller and SKU as
 * nested objects. Every class keeps private fields whose names are the JSON keys as written,
 * exposed through plain getters and setters that do no checks. Ids are kept as Strings throughout,
 * including user_id on Data, Seller and SKU. sku_id sits both on Data and inside its SKU, and
 * nothing here keeps those two equal.
 */
package com.rs.xmc.gsonbean;

public class ResultUploadedVideo {


    /**
     * data is an array, not a List. A missing key leaves it null, so check it before reading
     * length.
     */
    private Data[] data;

    /**
     * Returns the array itself, so writes into its slots change this object.
     */
    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    /**
     * Data is a static nested class, so it can be built without an outer ResultUploadedVideo
     * instance.
     */
    public static class Data {
        private String video_name;
        private String video_id;
        private String user_id;
        private String video_url;
        /**
         * seller_info maps to Seller and sku to SKU. Either stays null if its JSON object is
         * absent, and callers must check before reading through it.
         */
        private Seller seller_info;
        private String video_description;
        private String sku_id;
        private String dup_product_id;
        /**
         * updated_timestamp is a long here but a String inside SKU, so the two can't be compared
         * directly.
         */
        private long updated_timestamp;
        private SKU sku;
        private String video_thumbnail_url;

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        /**
         * Returns the nested Seller as stored, or null when none was sent.
         */
        public Seller getSeller_info() {
            return seller_info;
        }

        public String getVideo_description() {
            return video_description;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getDup_product_id() {
            return dup_product_id;
        }

        /**
         * Primitive long: an absent value reads as 0.
         */
        public long getUpdated_timestamp() {
            return updated_timestamp;
        }

        /**
         * Returns the nested SKU, or null when the reply had none.
         */
        public SKU getSku() {
            return sku;
        }

        public String getVideo_thumbnail_url() {
            return video_thumbnail_url;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setSeller_info(Seller seller_info) {
            this.seller_info = seller_info;
        }

        public void setVideo_description(String video_description) {
            this.video_description = video_description;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setDup_product_id(String dup_product_id) {
            this.dup_product_id = dup_product_id;
        }

        public void setUpdated_timestamp(long updated_timestamp) {
            this.updated_timestamp = updated_timestamp;
        }

        public void setSku(SKU sku) {
            this.sku = sku;
        }

        public void setVideo_thumbnail_url(String video_thumbnail_url) {
            this.video_thumbnail_url = video_thumbnail_url;
        }

        /**
         * Seller holds the uploader's profile as Strings, plus a long modification time.
         */
        public static class Seller {

            private String user_id;
            private String username;
            private String display_name;
            private String description;
            private String image_url;
            private String skills;
            /**
             * timestamp_modified is primitive, so an absent key gives 0 rather than null.
             */
            private long timestamp_modified;

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getDisplay_name() {
                return display_name;
            }

            public String getDescription() {
                return description;
            }

            public String getImage_url() {
                return image_url;
            }


            public String getSkills() {
                return skills;
            }


            public long getTimestamp_modified() {
                return timestamp_modified;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setSkills(String skills) {
                this.skills = skills;
            }

            public void setTimestamp_modified(long timestamp_modified) {
                this.timestamp_modified = timestamp_modified;
            }
        }

        /**
         * SKU keeps price, stock and purchase count as Strings, so arithmetic needs parsing first,
         * and a non-numeric value only fails at that point.
         */
        public static class SKU {

            private String user_id;
            private String dup_product_category_id;
            private String sku_name;
            private String sku_id;
            private String sku_price;
            private String sku_stock;
            private String purchased_num;
            /**
             * timestamp_created and timestamp_updated are longs, while updated_timestamp below is
             * a String. Both kinds live in the same object.
             */
            private long timestamp_created;
            private long timestamp_updated;
            /**
             * enabled is a String, not a boolean, so tests on it compare text.
             */
            private String enabled;
            private String product_id;
            private String updated_timestamp;

            public String getUser_id() {
                return user_id;
            }

            public String getDup_product_category_id() {
                return dup_product_category_id;
            }

            public String getSku_name() {
                return sku_name;
            }

            public String getSku_id() {
                return sku_id;
            }

            /**
             * Returns the price text unparsed. Conversion is left to the caller.
             */
            public String getSku_price() {
                return sku_price;
            }

            /**
             * Stock comes back as text. Parse it before comparing with a quantity.
             */
            public String getSku_stock() {
                return sku_stock;
            }

            public String getPurchased_num() {
                return purchased_num;
            }

            public long getTimestamp_created() {
                return timestamp_created;
            }

            public long getTimestamp_updated() {
                return timestamp_updated;
            }

            public String getEnabled() {
                return enabled;
            }

            public String getProduct_id() {
                return product_id;
            }

            /**
             * Returns text, unlike Data.getUpdated_timestamp, which returns a long.
             */
            public String getUpdated_timestamp() {
                return updated_timestamp;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setDup_product_category_id(String dup_product_category_id) {
                this.dup_product_category_id = dup_product_category_id;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setSku_price(String sku_price) {
                this.sku_price = sku_price;
            }

            public void setSku_stock(String sku_stock) {
                this.sku_stock = sku_stock;
            }

            public void setPurchased_num(String purchased_num) {
                this.purchased_num = purchased_num;
            }

            public void setTimestamp_created(long timestamp_created) {
                this.timestamp_created = timestamp_created;
            }

            public void setTimestamp_updated(long timestamp_updated) {
                this.timestamp_updated = timestamp_updated;
            }

            public void setEnabled(String enabled) {
                this.enabled = enabled;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setUpdated_timestamp(String updated_timestamp) {
                this.updated_timestamp = updated_timestamp;
            }
        }
    }
}
