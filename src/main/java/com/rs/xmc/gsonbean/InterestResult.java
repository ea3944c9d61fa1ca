/*
 * Only the nested skill row is defined here, and the outer class holds no data. Rows are filled
 * through setters or by Gson from snake_case keys. Only the id, the name and the up and down image
 * URLs have getters.
 */
package com.rs.xmc.gsonbean;

/**
 * Holds the row type of the interest list.
 */
public class InterestResult {

    /**
     * One skill shown on the interest list; isSelected is its check state there.
     */
    public static class DataEntity {

        private int skill_id;
        private String skill_name;
        /**
         * skill_img_url and skill_explor_normal_url have setters but no getters, so nothing here
         * reads them back.
         */
        private String skill_img_url;
        private String skill_img_up_url;
        private String skill_img_down_url;
        private String skill_explor_normal_url;
        /**
         * Public and unannotated, so Gson also writes and reads it under the key isSelected; it
         * starts false.
         */
        public boolean isSelected;

        public int getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getSkill_img_up_url() {
            return skill_img_up_url;
        }

        public String getSkill_img_down_url() {
            return skill_img_down_url;
        }

        public void setSkill_id(int skill_id) {
            this.skill_id = skill_id;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public void setSkill_img_url(String skill_img_url) {
            this.skill_img_url = skill_img_url;
        }

        public void setSkill_img_up_url(String skill_img_up_url) {
            this.skill_img_up_url = skill_img_up_url;
        }

        public void setSkill_img_down_url(String skill_img_down_url) {
            this.skill_img_down_url = skill_img_down_url;
        }

        public void setSkill_explor_normal_url(String skill_explor_normal_url) {
            this.skill_explor_normal_url = skill_explor_normal_url;
        }
    }
}
