/*
 * Background task started by LoadingPage.load: it calls loadData, then posts a
 * LoadingPageStateUpdater carrying the result through ResourceUtils.runOnUiThread.
 */
package com.rs.xmc.widget;

import com.rs.xmc.util.ResourceUtils;

class LoadingPageLoader implements Runnable {

    final LoadingPage loadingPage;

    LoadingPageLoader(LoadingPage loadingPage) {
        this.loadingPage = loadingPage;
    }

    @Override
    public void run() {
        // 在子线程加载数据,得到结果状态
        final LoadState state = loadingPage.loadData();
        // 把更新视图状态的请求加载到主线程队列里
        ResourceUtils.runOnUiThread(new LoadingPageStateUpdater(this, state));
    }

}
