/*
 * Adds a group id to the paging fields inherited from ParamsGetChatRecordBean.
 */
package com.rs.xmc.gsonbean;

public class ParamsGetChatGroupRecordBean extends ParamsGetChatRecordBean {

    public long user_groupId;
}
