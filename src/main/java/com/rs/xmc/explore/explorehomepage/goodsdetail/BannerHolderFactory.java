/*
 * Supplies the banner with view holders, handing out a new BannerImageHolder on every createHolder
 * call.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import com.rs.xmc.convenientbanner.holder.CBViewHolderCreator;
import com.rs.xmc.explore.explorehomepage.goodsassortment.BannerImageHolder;

class BannerHolderFactory implements CBViewHolderCreator {

    final ExploreGoodsDetailsActivity activity;

    BannerHolderFactory(ExploreGoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object createHolder() {
        // Delegates, so each call returns a separate holder instance rather than a shared one.
        return createGoodsAssortment();
    }

    public BannerImageHolder createGoodsAssortment() {
        return new BannerImageHolder();
    }

}
