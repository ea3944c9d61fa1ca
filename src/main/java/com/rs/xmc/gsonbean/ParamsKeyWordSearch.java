/*
 * Describes a user search: the fixed action searchUser, a keyword, paging values, the requesting
 * user id and two lists, one of Filter conditions and one of Order entries. Each Filter pairs a
 * field name and an operator string with a list of integer values, and each Order pairs a field
 * name with an integer order value. All fields are private and filled through setters; the lists
 * are stored by reference, so later changes to a list passed to setFilter or setOrder show through
 * this object.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class ParamsKeyWordSearch {

    /**
     * No getter or setter exists for action; it is a constant that every instance carries.
     */
    private final String action="searchUser";
    private String appver;
    private List<Filter> filter;
    private String keyword;
    private int limit;
    private int offset;
    private List<Order> order;
    private String osver;
    private int user_id;

    public String getAppver() {
        return appver;
    }

    public List<Filter> getFilter() {
        return filter;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List<Order> getOrder() {
        return order;
    }

    public String getOsver() {
        return osver;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setFilter(List<Filter> filter) {
        this.filter = filter;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder(List<Order> order) {
        this.order = order;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * One filter condition; value is a list and may hold several integers for one field and
     * operator.
     */
    public static class Filter{
        private String field;
        private String op;
        private List<Integer> value;

        public String getField() {
            return field;
        }

        public String getOp() {
            return op;
        }

        public List<Integer> getValue() {
            return value;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public void setValue(List<Integer> value) {
            this.value = value;
        }
    }

    /**
     * One sort entry: a field name and an integer order value.
     */
    public static class Order{
        private String field;
        private int order;

        public String getField() {
            return field;
        }

        public int getOrder() {
            return order;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
