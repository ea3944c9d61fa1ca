/*
 * Public paged request fields; action defaults to getUserPostAndReply but, not being final, can be
 * replaced.
 */
package com.rs.xmc.gsonbean;

public class ParamsGetUserPostAndReply {

    public String action = "getUserPostAndReply";
    public String appver;
    public String osver;
    public int cursor_id;
    public int limit;
    public int offset;
    public int user_id;

}
