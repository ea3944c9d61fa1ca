/*
 * Holds one page of friend requests read from a JSON answer like the sample below: a cursor_id and
 * a list of result entries. The field names are the JSON keys themselves, with no mapping
 * annotations, so renaming a field stops it from being filled. Each getter and setter only reads
 * or writes its own field.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class ListFriendRequestResult {

    /**
     * cursor_id : 0
     * result : [{"created_timestamp":1431533959000,"display_name":"","flag":0,"image_url":"http://","request_type":2,"user_id":3000}]
     */

    private long cursor_id;
    private List<ResultEntity> result;

    /**
     * Returns the cursor_id from the answer, or 0 when the answer left it out.
     */
    public long getCursor_id() {
        return cursor_id;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setCursor_id(long cursor_id) {
        this.cursor_id = cursor_id;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * One friend request. It is kept to the same naming rule as the outer class, so each private
     * field name must stay equal to its JSON key.
     */
    public static class ResultEntity {
        /**
         * created_timestamp : 1431533959000
         * display_name :
         * flag : 0
         * image_url : http://
         * request_type : 2
         * user_id : 3000
         */

        private long created_timestamp;
        private String display_name;
        private int flag;
        private String image_url;
        private int request_type;
        private int user_id;

        public long getCreated_timestamp() {
            return created_timestamp;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public int getFlag() {
            return flag;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getRequest_type() {
            return request_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setCreated_timestamp(long created_timestamp) {
            this.created_timestamp = created_timestamp;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setRequest_type(int request_type) {
            this.request_type = request_type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
