// Stand-in for the Minevo AI scale SDK (not served by Maven): a camera picture and its crop.
package com.minevo.wmpos.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class ScaleBitmap implements Parcelable {

    private Bitmap origin;
    private Bitmap crop;

    public ScaleBitmap(Bitmap origin, Bitmap crop) {
        this.origin = origin;
        this.crop = crop;
    }

    protected ScaleBitmap(Parcel in) {
        origin = in.readParcelable(Bitmap.class.getClassLoader());
        crop = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public Bitmap getCrop() {
        return crop;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(crop, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScaleBitmap> CREATOR = new Creator<ScaleBitmap>() {
        @Override
        public ScaleBitmap createFromParcel(Parcel in) {
            return new ScaleBitmap(in);
        }

        @Override
        public ScaleBitmap[] newArray(int size) {
            return new ScaleBitmap[size];
        }
    };
}
