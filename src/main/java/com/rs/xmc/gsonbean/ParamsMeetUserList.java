/*
 * Carries the parameters of a teacher-listing request: the fixed action getUserTeachers, version
 * strings, the requesting user id, paging values and filters for gender, skills, teacher type and
 * popularity. The filter lists are stored by reference through the setters, so a caller that keeps
 * changing a list it passed in also changes what this object holds.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class ParamsMeetUserList {

    /**
     * No getter is declared for action, so outside code cannot read it through this class's
     * methods.
     */
    private final String action="getUserTeachers";
    private String appver;
    private List<String> gender;
    private int limit;
    private int offset;
    private String osver;
    private String popular;
    private List<Integer> skills;
    private List<Integer> teacher_type;
    private int user_id;



    public String getAppver() {
        return appver;
    }

    public List<String> getGender() {
        return gender;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public String getOsver() {
        return osver;
    }

    public String getPopular() {
        return popular;
    }

    public List<Integer> getSkills() {
        return skills;
    }

    public List<Integer> getTeacher_type() {
        return teacher_type;
    }

    public int getUser_id() {
        return user_id;
    }


    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setGender(List<String> gender) {
        this.gender = gender;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setPopular(String popular) {
        this.popular = popular;
    }

    public void setSkills(List<Integer> skills) {
        this.skills = skills;
    }

    public void setTeacher_type(List<Integer> teacher_type) {
        this.teacher_type = teacher_type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
