/*
 * Carries a public array of post ids listed as liked in a response.
 */
package com.rs.xmc.gsonbean;

public class ResultCheckPostLike {


    /**
     * likePostIds : [1,2,3,4]
     */

    public int[] likePostIds;
}
