/*
 * Receives the list position of an order whose payment SelfPayStatusCallback saw succeed.
 */
package com.rs.xmc.explore.explorehomepage;

public interface PayStatusListener {
    public void onPayStatus(int position);
}
