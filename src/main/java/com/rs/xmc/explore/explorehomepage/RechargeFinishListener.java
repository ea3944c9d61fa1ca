/*
 * Notified by SelfPayStatusCallback when a recharge from RechargeActivity is reported as paid.
 */
package com.rs.xmc.explore.explorehomepage;

public interface RechargeFinishListener {
    public void onRechargeFinished();
}
