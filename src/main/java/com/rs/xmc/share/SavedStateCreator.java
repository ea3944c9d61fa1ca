/*
 * Parcel creator callbacks that rebuild the pager's SavedState from a parcel with the supplied
 * class loader, and allocate SavedState arrays of the requested size.
 */
package com.rs.xmc.share;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<MyViewPager.SavedState> {
    SavedStateCreator() {
    }

    @Override
    public MyViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new MyViewPager.SavedState(in, loader);
    }

    @Override
    public MyViewPager.SavedState[] newArray(int size) {
        return new MyViewPager.SavedState[size];
    }
}
