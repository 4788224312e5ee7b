// Stand-in for the Minevo AI scale SDK (not served by Maven): a value the scale service exchanges; none of its fields are read or set by the app.
package com.minevo.wmpos.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScaleSetting implements Parcelable {

    public ScaleSetting() {
    }

    protected ScaleSetting(Parcel in) {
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

    public static final Creator<ScaleSetting> CREATOR = new Creator<ScaleSetting>() {
        @Override
        public ScaleSetting createFromParcel(Parcel in) {
            return new ScaleSetting(in);
        }

        @Override
        public ScaleSetting[] newArray(int size) {
            return new ScaleSetting[size];
        }
    };
}
