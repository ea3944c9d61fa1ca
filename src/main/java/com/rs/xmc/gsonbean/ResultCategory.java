/*
 * Models a category list response: a status string and a list of entries, each pairing an int
 * skill id with a name and a set of image and icon URLs. Every method only reads or writes one
 * field; nothing here validates or transforms the values.
 */
package com.rs.xmc.gsonbean;

import java.util.ArrayList;
import java.util.List;

public class ResultCategory {
    /**
     * data : [{"skill_img_down_url":"","skill_id":0,"skill_img_up_url":"","skill_name":"","skill_img_url":"","skill_explor_normal_url":"","skill_icon_normal_url":"","skill_icon_highlight_url":""}]
     * status : success
     */

    private List<DataEntity> data=new ArrayList<>();
    private String status;

    /**
     * A fresh instance starts with an empty list, so this returns an empty list rather than null
     * until setData replaces it; setData stores whatever list it gets, null included, without
     * copying.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One category entry; the sample shows every string empty and the id 0, which is also what an
     * unset int field holds.
     */
    public static class DataEntity {
        /**
         * skill_img_down_url :
         * skill_id : 0
         * skill_img_up_url :
         * skill_name :
         * skill_img_url :
         * skill_explor_normal_url :
         * skill_icon_normal_url :
         * skill_icon_highlight_url :
         */

        private String skill_img_down_url;
        private int skill_id;
        private String skill_img_up_url;
        /**
         * The sample response sends this empty, so an empty name is a value this field can hold.
         */
        private String skill_name;
        private String skill_img_url;
        private String skill_explor_normal_url;
        private String skill_icon_normal_url;
        private String skill_icon_highlight_url;

        public String getSkill_explor_normal_url() {
            return skill_explor_normal_url;
        }

        public String getSkill_icon_highlight_url() {
            return skill_icon_highlight_url;
        }

        public String getSkill_icon_normal_url() {
            return skill_icon_normal_url;
        }

        public int getSkill_id() {
            return skill_id;
        }

        public String getSkill_img_down_url() {
            return skill_img_down_url;
        }

        public String getSkill_img_up_url() {
            return skill_img_up_url;
        }

        public String getSkill_img_url() {
            return skill_img_url;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public void setSkill_explor_normal_url(String skill_explor_normal_url) {
            this.skill_explor_normal_url = skill_explor_normal_url;
        }

        public void setSkill_icon_highlight_url(String skill_icon_highlight_url) {
            this.skill_icon_highlight_url = skill_icon_highlight_url;
        }

        public void setSkill_icon_normal_url(String skill_icon_normal_url) {
            this.skill_icon_normal_url = skill_icon_normal_url;
        }

        public void setSkill_id(int skill_id) {
            this.skill_id = skill_id;
        }

        public void setSkill_img_down_url(String skill_img_down_url) {
            this.skill_img_down_url = skill_img_down_url;
        }

        public void setSkill_img_up_url(String skill_img_up_url) {
            this.skill_img_up_url = skill_img_up_url;
        }

        public void setSkill_img_url(String skill_img_url) {
            this.skill_img_url = skill_img_url;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }
    }
}
