/*
 * Counterpart of ParamsLike, except that the versions are not preset and action is public final.
 */
package com.rs.xmc.gsonbean;

public class ParamsUnLike {
    public final String action="unLikeUser";
    public String appver;
    public String osver;

    public int like_to_user_id;
    public int user_id;
}
