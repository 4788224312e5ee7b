// Stand-in for the Minevo AI scale SDK (not served by Maven): a value the scale service exchanges; none of its fields are read or set by the app.
package com.minevo.wmpos.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageBean implements Parcelable {

    public ImageBean() {
    }

    protected ImageBean(Parcel in) {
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

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
