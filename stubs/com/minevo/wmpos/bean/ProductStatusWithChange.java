// Stand-in for the Minevo AI scale SDK (not served by Maven): a value the scale service exchanges; none of its fields are read or set by the app.
package com.minevo.wmpos.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductStatusWithChange implements Parcelable {

    public ProductStatusWithChange() {
    }

    protected ProductStatusWithChange(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductStatusWithChange> CREATOR = new Creator<ProductStatusWithChange>() {
        @Override
        public ProductStatusWithChange createFromParcel(Parcel in) {
            return new ProductStatusWithChange(in);
        }

        @Override
        public ProductStatusWithChange[] newArray(int size) {
            return new ProductStatusWithChange[size];
        }
    };
}
