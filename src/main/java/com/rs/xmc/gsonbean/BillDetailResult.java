package com.rs.xmc.gsonbean;

import com.rs.xmc.gsonbean.wallet.ResultBillList;

/**
 * One wallet bill entry, in the shape of the bill list's rows.
 */
public class BillDetailResult {
    public String status;
    public ResultBillList.DataEntity data;
}
