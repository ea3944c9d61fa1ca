/*
 * Posted task that only calls LoadingPage.updateViews; scheduleUpdate uses it to refresh
 * visibility.
 */
package com.rs.xmc.widget;

class LoadingPageUpdater implements Runnable {

    final LoadingPage loadingPage;

    LoadingPageUpdater(LoadingPage loadingPage) {
        this.loadingPage = loadingPage;
    }

    @Override
    public void run() {
        // 在主线程初始化视图状态
        loadingPage.updateViews();
    }

}
