/*
 * Task posted by LoadingPageLoader that stores the loaded LoadState's integer value in the page's
 * state field, then refreshes the page's views.
 */
package com.rs.xmc.widget;

class LoadingPageStateUpdater implements Runnable {

    final LoadingPageLoader loader;
    final LoadState state;

    LoadingPageStateUpdater(LoadingPageLoader loader, LoadState state) {
        this.loader = loader;
        this.state = state;
    }

    @Override
    public void run() {
        // 把状态赋值给LoadingPage中的state
        loader.loadingPage.state = state.getValue();
        // 重新刷新视图
        loader.loadingPage.updateViews();
    }

}
