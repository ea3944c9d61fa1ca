/*
 * Models the promotion popup in four nested parts: the enable switch, the activity image with its
 * size, the link button under the image and the close button on a corner. Every size and margin is
 * a double in dp, so it must be converted to pixels before it is applied to a view. All fields are
 * private and read only through getters. A part whose key is missing stays null, and a missing
 * number stays 0.
 */
package com.rs.xmc.gsonbean.other;

/**
 * The promotion popup of getUserXmcActivity. Sizes and margins are in dp.
 */
public class ResultXmcActivity {

    private String status;
    /**
     * Null when the answer has no data key; in that case no part of the popup can be read.
     */
    private DataEntity data;

    public String getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /** 1 shows the popup. */
        private int enable;
        /**
         * Each of these three parts is null when its key is absent, so check it before reading its
         * size or URL.
         */
        private ButtonEntity button;
        private CloseButtonEntity close_button;
        private ActivityImageEntity activity_image;

        public int getEnable() {
            return enable;
        }

        public ButtonEntity getButton() {
            return button;
        }

        public CloseButtonEntity getClose_button() {
            return close_button;
        }

        public ActivityImageEntity getActivity_image() {
            return activity_image;
        }

        /**
         * The link button: its image, size, top margin below the image, and the class name of the
         * activity it opens.
         */
        public static class ButtonEntity {

            private String android_click;
            private String url;
            /**
             * Width and height of the button in dp. A missing key gives 0.
             */
            private double width;
            private double height;
            private double margin_top;

            public String getAndroid_click() {
                return android_click;
            }

            public String getUrl() {
                return url;
            }

            public double getWidth() {
                return width;
            }

            public double getHeight() {
                return height;
            }

            public double getMargin_top() {
                return margin_top;
            }
        }

        /**
         * The close button over a top corner of the image; left_or_right 1 is the right corner.
         */
        public static class CloseButtonEntity {

            private String url;
            private double width;
            private double height;
            /**
             * Both margins are in dp. margin_left_or_right is measured from the side that
             * left_or_right picks.
             */
            private double margin_top;
            private double margin_left_or_right;
            private int left_or_right;

            public String getUrl() {
                return url;
            }

            public double getWidth() {
                return width;
            }

            public double getHeight() {
                return height;
            }

            public double getMargin_top() {
                return margin_top;
            }

            public double getMargin_left_or_right() {
                return margin_left_or_right;
            }

            public int getLeft_or_right() {
                return left_or_right;
            }
        }

        /**
         * The popup's main image; its width and height in dp give the box that both buttons are
         * placed against.
         */
        public static class ActivityImageEntity {

            private String url;
            private double width;
            private double height;

            public String getUrl() {
                return url;
            }

            public double getWidth() {
                return width;
            }

            public double getHeight() {
                return height;
            }
        }
    }
}
