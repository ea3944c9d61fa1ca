/*
 * Holds one banner's image address and its link target, with no logic.
 */
package com.rs.xmc.model;

public class BannerItemBean {

    public String imgUrl;
    public String picLink;

}
