/*
 * Holds a city's id and three name variants behind getters and setters, with no other logic. The
 * fields are protected, so subclasses and classes in this package can reach them without the
 * accessors.
 */
package com.rs.xmc.model;

public class LocationCity {
    protected int id;
    protected String name;
    protected String name_ch;
    protected String name_en;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_ch() {
        return name_ch;
    }

    public String getName_en() {
        return name_en;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_ch(String name_ch) {
        this.name_ch = name_ch;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }
}
