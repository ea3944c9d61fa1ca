/*
 * Parses the two-level category tree. Top-level entries hold an id, name, icon, parent id and
 * sequence number, plus a sub list of second-level entries with the same keys read into
 * sub-prefixed fields. Both lists are initialised empty, so a reply without data or sub keys
 * leaves empty lists rather than null.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExploreCategoryResult {


    public String msg;
    /**
     * Starts empty because Gson runs the implicit no-argument constructor and its initialisers; a
     * data key in the JSON replaces this list, and an explicit null in the JSON makes the field
     * null.
     */
    public List<ExploreCategoryResult.FirstClassification> data = new ArrayList<ExploreCategoryResult.FirstClassification>();
    public String status;

    public static class FirstClassification{
        @SerializedName("category_id")
        public int categoryID;

        @SerializedName("category_name")
        public String categoryName;

        @SerializedName("icon_url")
        public String iconUrl;

        @SerializedName("parent_category_id")
        public int parentCategoryID;

        @SerializedName("sequence_num")
        public int sequenceNum;

        /**
         * Child categories come from the sub key. For example, a first-level entry with
         * category_id 3 would list children whose parent_category_id is expected to be 3, though
         * nothing here checks that link.
         */
        @SerializedName("sub")
        public List<ExploreCategoryResult.FirstClassification.SecondClassification> subArrays = new ArrayList<ExploreCategoryResult.FirstClassification.SecondClassification>();

        /**
         * Reads the same JSON keys as its parent class, so one reply shape serves both levels.
         */
        public static class SecondClassification{

            @SerializedName("category_id")
            public int subCategoryID;

            @SerializedName("category_name")
            public String subCategoryName;

            @SerializedName("parent_category_id")
            public int subParentCategoryID;

            @SerializedName("sequence_num")
            public int subSequenceNum;

            @SerializedName("icon_url")
            public String subIconUrl;
        }
    }
}
