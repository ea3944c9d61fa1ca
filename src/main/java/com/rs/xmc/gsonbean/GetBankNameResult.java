package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Banks a card can be bound to. NameInfo is an inner class, so the screen builds its prompt row
 * as new GetBankNameResult().new NameInfo().
 */
public class GetBankNameResult {
    public String status;
    public List<NameInfo> data;

    public class NameInfo {
        @SerializedName("bank_name")
        public String bankName;
    }
}
