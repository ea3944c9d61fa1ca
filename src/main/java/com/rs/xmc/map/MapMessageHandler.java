/*
 * Routes MapActivity messages by their what code: 1001 runs autoSearch, 1002 runs
 * updateResultLists, and any other code is ignored. Built without a Looper argument, it handles
 * messages on the thread that created it.
 */
package com.rs.xmc.map;

import android.os.Handler;
import android.os.Message;

class MapMessageHandler extends Handler {
    final MapActivity instance;

    MapMessageHandler(MapActivity instance) {
        this.instance = instance;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                instance.autoSearch();
                break;
            case 1002:
                instance.updateResultLists();
                break;
            default:
                break;
        }
    }
}
