// Stand-in for the Minevo AI scale SDK (not served by Maven): a value the scale service exchanges; none of its fields are read or set by the app.
package com.minevo.wmpos.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageProductBean implements Parcelable {

    public ImageProductBean() {
    }

    protected ImageProductBean(Parcel in) {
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

    public static final Creator<ImageProductBean> CREATOR = new Creator<ImageProductBean>() {
        @Override
        public ImageProductBean createFromParcel(Parcel in) {
            return new ImageProductBean(in);
        }

        @Override
        public ImageProductBean[] newArray(int size) {
            return new ImageProductBean[size];
        }
    };
}
