// Stand-in for the Minevo AI scale SDK (not served by Maven): the result of a detection.
package com.minevo.wmpos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DetectResult implements Parcelable {

    private int errorCode;
    private String sessionId;
    private List<String> productIds = new ArrayList<>();

    public DetectResult() {
    }

    protected DetectResult(Parcel in) {
        errorCode = in.readInt();
        sessionId = in.readString();
        productIds = in.createStringArrayList();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(sessionId);
        dest.writeStringList(productIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DetectResult> CREATOR = new Creator<DetectResult>() {
        @Override
        public DetectResult createFromParcel(Parcel in) {
            return new DetectResult(in);
        }

        @Override
        public DetectResult[] newArray(int size) {
            return new DetectResult[size];
        }
    };
}
