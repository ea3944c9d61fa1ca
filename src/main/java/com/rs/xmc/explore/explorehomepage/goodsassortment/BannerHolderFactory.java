/*
 * Gives ConvenientBanner a new BannerImageHolder on every createHolder call; initBanner passes
 * this factory to setPages.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import com.rs.xmc.convenientbanner.holder.CBViewHolderCreator;

/**
 * Factory for banner view.
 */
class BannerHolderFactory implements CBViewHolderCreator<BannerImageHolder> {

    final ExploreAssortmentActivity activity;

    BannerHolderFactory(ExploreAssortmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }
}
