/*
 * Maps an unlike response: a status, plus a list of entries that each hold an int dup_num_like.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class UnLikeResult {
    public String status;
    public class Data {
        public int dup_num_like;
    }
    public List<Data> data;

}
