// Stand-in for the Minevo AI scale SDK (not served by Maven): a product to learn or match.
package com.minevo.wmpos.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductMatch implements Parcelable {

    private String productName;
    private String productNumber;

    public ProductMatch() {
    }

    protected ProductMatch(Parcel in) {
        productName = in.readString();
        productNumber = in.readString();
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(productNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductMatch> CREATOR = new Creator<ProductMatch>() {
        @Override
        public ProductMatch createFromParcel(Parcel in) {
            return new ProductMatch(in);
        }

        @Override
        public ProductMatch[] newArray(int size) {
            return new ProductMatch[size];
        }
    };
}
