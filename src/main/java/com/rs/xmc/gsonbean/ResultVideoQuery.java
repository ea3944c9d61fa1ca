/*
 * Holds a parsed video-query response: a Flag and FlagString pair plus an array of DataList
 * entries, each describing one video with its sizes, m3u8 fields, thumbnail and url. No field
 * carries an annotation, so with Gson's default naming each JSON key must match its field name
 * exactly, including the capitalized Flag, FlagString and List.
 */
package com.rs.xmc.gsonbean;

public class ResultVideoQuery {
    /**
     * Kept as a String, so callers compare or parse it themselves; it is null when the response
     * has no Flag key.
     */
    private String Flag;
    private String FlagString;
    /**
     * An array rather than a list, left null if the key is absent, so callers check it before
     * iterating or reading its length.
     */
    private DataList[] List;
    public String getFlag() { return Flag; }
    public String getFlagString() { return FlagString; }
    public DataList[] getList() { return List; }
    public void setFlag(String Flag) { this.Flag = Flag; }
    public void setFlagString(String FlagString) { this.FlagString = FlagString; }
    public void setList(DataList[] List) { this.List = List; }

    /**
     * Static nested class, so a mapper can build entries without an enclosing ResultVideoQuery
     * instance.
     */
    public static class DataList {
        private String adaptive;
        private String caseName;
        private String desc;
        /**
         * Numeric-looking values such as duration, height, width and size are held as Strings;
         * Gson's String handling also accepts JSON numbers, so either form parses, and callers
         * must convert them before doing arithmetic.
         */
        private String duration;
        private String height;
        private String id;
        /**
         * The 240 and 360 suffixes pair each m3u8 field with its matching m3u8Size field; the two
         * pairs are filled independently, and either may be null.
         */
        private String m3u8Size_240;
        private String m3u8Size_360;
        private String m3u8_240;
        private String m3u8_360;
        private String size;
        private String thumbnail;
        private String title;
        private String uptime;
        private String url;
        private String videoRate;
        private String width;
        public String getAdaptive() { return adaptive; }
        public String getCaseName() { return caseName; }
        public String getDesc() { return desc; }
        public String getDuration() { return duration; }
        public String getHeight() { return height; }
        public String getId() { return id; }
        public String getM3u8Size_240() { return m3u8Size_240; }
        public String getM3u8Size_360() { return m3u8Size_360; }
        public String getM3u8_240() { return m3u8_240; }
        public String getM3u8_360() { return m3u8_360; }
        public String getSize() { return size; }
        public String getThumbnail() { return thumbnail; }
        public String getTitle() { return title; }
        public String getUptime() { return uptime; }
        public String getUrl() { return url; }
        public String getVideoRate() { return videoRate; }
        public String getWidth() { return width; }
        public void setAdaptive(String adaptive) { this.adaptive = adaptive; }
        public void setCaseName(String caseName) { this.caseName = caseName; }
        public void setDesc(String desc) { this.desc = desc; }
        public void setDuration(String duration) { this.duration = duration; }
        public void setHeight(String height) { this.height = height; }
        public void setId(String id) { this.id = id; }
        public void setM3u8Size_240(String m3u8Size_240) { this.m3u8Size_240 = m3u8Size_240; }
        public void setM3u8Size_360(String m3u8Size_360) { this.m3u8Size_360 = m3u8Size_360; }
        public void setM3u8_240(String m3u8_240) { this.m3u8_240 = m3u8_240; }
        public void setM3u8_360(String m3u8_360) { this.m3u8_360 = m3u8_360; }
        public void setSize(String size) { this.size = size; }
        public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
        public void setTitle(String title) { this.title = title; }
        public void setUptime(String uptime) { this.uptime = uptime; }
        public void setUrl(String url) { this.url = url; }
        public void setVideoRate(String videoRate) { this.videoRate = videoRate; }
        public void setWidth(String width) { this.width = width; }
    }
}
