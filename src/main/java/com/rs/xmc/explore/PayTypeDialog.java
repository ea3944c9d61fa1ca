/*
 * Shows a payment-method dialog whose content comes from layoutResId in onCreate. The constructor
 * only keeps the context, so layoutResId must be assigned before the dialog is shown.
 */
package com.rs.xmc.explore;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 支付方式弹框
 */
public class PayTypeDialog extends Dialog {

    Context context;
    int layoutResId;

    public PayTypeDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
    }

}
