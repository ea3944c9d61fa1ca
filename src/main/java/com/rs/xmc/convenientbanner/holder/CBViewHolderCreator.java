package com.rs.xmc.convenientbanner.holder;

/**
 * Makes one new holder for each page of a ConvenientBanner.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
