/*
 * Adds a friend id to the paging fields inherited from ParamsGetChatRecordBean.
 */
package com.rs.xmc.gsonbean;

public class ParamsGetChatSingleRecordBean extends ParamsGetChatRecordBean{

    public long user_friendId;

}
