/*
 * Listener that receives an UpdateInfo with an int operation, and separate int state changes.
 */
package com.rs.xmc.update;

/**
 * des: 升级的回调
 */

public interface UpdateCallback {
    void onUpdateResult(UpdateInfo info,int operation);

    void onStatusChanged(int currentState);
}
