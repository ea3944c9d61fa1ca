/*
 * Offers one shared helper, built on the application context, that finds a PtrFrameLayout in a
 * view tree and applies the app's pull-to-refresh style: a StoreHouseHeader that draws the text
 * XMC.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.view.View;

import com.rs.xmc.App;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class RefreshHelper {
    private static volatile RefreshHelper INSTANCE = null;

    private Context context;

    private RefreshHelper(Context context) {
        this.context = context;
    }

    public static RefreshHelper getInstance() {
        if (null == INSTANCE) {
            synchronized (RefreshHelper.class) {
                INSTANCE = new RefreshHelper(App.getContext());
            }
        }

        return INSTANCE;
    }

    public PtrFrameLayout findPtrFrameLayout(int pResourceId, View pRootView) {
        // Returns null if no view has that id. Any other view type fails the cast.
        PtrFrameLayout ptrFrameLayout = (PtrFrameLayout) pRootView.findViewById(pResourceId);
        return ptrFrameLayout;
    }

    public void configureRefresh(PtrFrameLayout pPtrFrameLayout) {
        final StoreHouseHeader refreshHeader = new StoreHouseHeader(App.getContext());
        refreshHeader.setLoadingAniDuration(2000);
        refreshHeader.setPadding(0, 20, 0, 20);
        refreshHeader.initWithString("XMC");

        // A resistance of 1.7 moves the content less than the finger, so a 170 px pull shifts it
        // about 100 px. Refresh triggers once the pull reaches 1.2 times the header height.
        pPtrFrameLayout.setResistance(1.7f);
        pPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        pPtrFrameLayout.setPinContent(false);
        // Times are in milliseconds. The refreshing state shows for at least 1500, then the
        // content closes in 500 and the header in 100.
        pPtrFrameLayout.setLoadingMinTime(1500);
        pPtrFrameLayout.setDurationToClose(500);
        pPtrFrameLayout.setDurationToCloseHeader(100);
        pPtrFrameLayout.setHeaderView(refreshHeader);
        // The header is also registered as a UI handler, so it receives the pull and refresh
        // events that drive its animation.
        pPtrFrameLayout.addPtrUIHandler(refreshHeader);
        // With this false, refresh starts on release instead of as soon as the threshold is
        // crossed. The header stays shown while refreshing.
        pPtrFrameLayout.setPullToRefresh(false);
        pPtrFrameLayout.setKeepHeaderWhenRefresh(true);
    }
}
