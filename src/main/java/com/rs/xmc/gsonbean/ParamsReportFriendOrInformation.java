/*
 * Report fields: the reporting user, the reported friend id, a numeric type, and free-text reason
 * and comment.
 */
package com.rs.xmc.gsonbean;

public class ParamsReportFriendOrInformation {

    public String action;
    public String appver;
    public String osver;

    public int user_id;
    public long friend_id;

    public int report_type;
    public String report_reason;
    public String report_comment;
}
