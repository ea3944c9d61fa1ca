package com.rs.xmc.gsonbean;

import java.util.List;

/**
 * The user's address book; each row has the shape of the default address.
 */
public class ResultAllAddress {
    public String status;
    public List<Data> data;

    public static class Data extends DefaultAddressResult.DataEntity {
    }
}
