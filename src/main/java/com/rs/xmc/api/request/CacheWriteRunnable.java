package com.rs.xmc.api.request;

import com.rs.xmc.util.CacheHelper;

/**
 * Stores the raw bytes of a good user-list response under its request key, for offline replay.
 */
class CacheWriteRunnable implements Runnable {
    final MeetUserListListener listener;

    CacheWriteRunnable(MeetUserListListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CacheHelper.writeFile(listener.owner.buildCachePath(listener.cacheKey), listener.owner.request.getResponseData());
    }
}
