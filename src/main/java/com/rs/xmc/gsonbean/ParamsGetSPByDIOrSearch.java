/*
 * Search fields with keywords, a skill id, a user id and paging; every value, action included, is
 * assigned by the caller.
 */
package com.rs.xmc.gsonbean;

public class ParamsGetSPByDIOrSearch {

    public String action;

    public String osver;
    public String appver;

    public int limit;
    public int offset;
    public String keywords;
    public long user_id;
    public long skill_id;
}
