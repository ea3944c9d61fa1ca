/*
 * Parcelable.Creator that rebuilds ProductionResult.DataEntity objects. createFromParcel delegates
 * to the entity's Parcel constructor, and newArray returns a DataEntity array, so callers can cast
 * the Object[] result to that type.
 */
package com.valdenia.littleceo.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DataEntityCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createEntity(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEntityArray(size);
    }

   public ProductionResult.DataEntity createEntity(Parcel source){
        return new ProductionResult.DataEntity(source);
    }

    public ProductionResult.DataEntity[] newEntityArray(int size){
        return new ProductionResult.DataEntity[size];
    }

}
