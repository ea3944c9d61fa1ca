/*
 * Holds a response carrying an upload token, a domain name, the user id and a status, each read
 * and written through plain accessors with no checks or conversion.
 */
package com.rs.xmc.gsonbean;

public class ResultGetTokenForShare {

    private String domain_name;
    private String status;
    private String uptoken;
    private int user_id;

    public String getDomain_name() {
        return domain_name;
    }

    public String getStatus() {
        return status;
    }

    public String getUptoken() {
        return uptoken;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setDomain_name(String domain_name) {
        this.domain_name = domain_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
