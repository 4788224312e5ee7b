/*
 * Holds one APN configuration and carries it across processes as a Parcelable. Every field is
 * plain state with a getter and setter and no validation, so any value, including null, can be
 * stored. writeToParcel and the Parcel constructor must stay in lock-step. Values travel by
 * position, not by name, so adding, removing or reordering a field in one method but not the other
 * shifts each later value into the wrong field on the receiving side.
 */
package com.evmerio.service.apn;

import android.os.Parcel;
import android.os.Parcelable;

public class SPApnInfo implements Parcelable {

    
    /** 运营商名称 **/
    private String mApnCarrier;
    
    /** APN名称 **/
    private String mApn;
    
    
    /** 认证类型 **/
    private int mAuthtype;
    
    /** MCC **/
    private  String mMcc;
    
    /** MMSC **/
    private  String mMMSCenter;
    /**
     * Kept as text, like the other settings; mAuthtype is the only int field.
     */
    private  String mMMSPort;
    private  String mMMSProxy;
    
    /** MNC **/
    private  String mMnc;
    
    
    /** 密码 **/
    private  String mPassword;
    
    /** 端口 **/
    private  String mPort;
    /**
     * Proxy for regular data, separate from mMMSProxy.
     */
    private  String mProxy;
    
    /** 协议 **/
    private  String mProtocol;
    
    /** 类型 **/
    private  String mType;
    
    /** 服务器 **/
    private  String mServer;
    
    /** 漫游协议 **/
    private  String mRoamingProtocol;
    
    /** 用户名 **/
    private  String mUser;
    
    
    /**
     * Empty instance for building an APN through the setters. Every String field starts as null
     * and mAuthtype starts at 0.
     */
    public SPApnInfo() {
    }
    
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading values in exactly the
     * order they were written. readString gives back null where null was written, so null fields
     * survive the round trip.
     */
    protected SPApnInfo(Parcel in) {
        this.mApnCarrier = in.readString();
        this.mApn = in.readString();
        this.mMcc = in.readString();
        this.mMnc = in.readString();
        this.mMMSCenter = in.readString();
        this.mMMSPort = in.readString();
        this.mMMSProxy = in.readString();
        this.mUser = in.readString();
        this.mPassword = in.readString();
        this.mPort = in.readString();
        this.mProxy = in.readString();
        this.mType = in.readString();
        this.mServer = in.readString();
        this.mServer = in.readString();
        this.mProtocol = in.readString();
        this.mRoamingProtocol = in.readString();
        // The int comes last in both methods; reading it at any other position would misalign it
        // with what writeToParcel stored.
        this.mAuthtype = in.readInt();
    }
    
    public String getApnCarrierSP() {
        return mApnCarrier;
    }
    
    public void setApnCarrierSP(String apnCarrier) {
        this.mApnCarrier = apnCarrier;
    }
    
    public String getApnSP() {
        return mApn;
    }
    
    public void setApnSP(String apn) {
        this.mApn = apn;
    }
    public int getAuthtypeSP() {
        return mAuthtype;
    }
    
    public void setAuthtypeSP(int authtype) {
        this.mAuthtype = authtype;
    }
    public String getMccSP() {
        return mMcc;
    }
    
    public void setMccSP(String Mcc) {
        this.mMcc = Mcc;
    }
    public String getMmscSP() {
        return mMMSCenter;
    }
    
    public void setMmscSP(String MMSCenter) {
        this.mMMSCenter = MMSCenter;
    }
    
    public String getMmsportSP() {
        return mMMSPort;
    }
    
    public void setMmsportSP(String MMSPort) {
        this.mMMSPort = MMSPort;
    }
    public String getMmsProxySP() {
        return mMMSProxy;
    }
    
    public void setMmsProxySP(String MMSProxy) {
        this.mMMSProxy = MMSProxy;
    }
    public String getMncSP() {
        return mMnc;
    }
    
    public void setMncSP(String Mnc) {
        this.mMnc = Mnc;
    }
    public String getPasswordSP() {
        return mPassword;
    }
    
    public void setPasswordSP(String Password) {
        this.mPassword = Password;
    }
    public String getPortSP() {
        return mPort;
    }
    
    public void setPortSP(String Port) {
        this.mPort = Port;
    }
    public String getProtocolSP() {
        return mProtocol;
    }
    
    public void setProtocolSP(String Protocol) {
        this.mProtocol = Protocol;
    }
    public String getProxySP() {
        return mProxy;
    }
    
    public void setProxySP(String Proxy) {
        this.mProxy = Proxy;
    }
    public String getRoamingProtocolSP() {
        return mRoamingProtocol;
    }
    
    public void setRoamingProtocolSP(String RoamingProtocol) {
        this.mRoamingProtocol = RoamingProtocol;
    }
    public String getServerSP() {
        return mServer;
    }
    
    public void setServerSP(String Server) {
        this.mServer = Server;
    }
    public String getTypeSP() {
        return mType;
    }
    
    public void setTypeSP(String Type) {
        this.mType = Type;
    }
    public String getUserSP() {
        return mUser;
    }
    
    public void setUserSP(String User) {
        this.mUser = User;
    }

    
    /**
     * Required by the Parcelable contract. The framework looks up this static CREATOR field by
     * name to rebuild instances, and uses newArray to create typed arrays.
     */
    public static final Parcelable.Creator<SPApnInfo> CREATOR = new Parcelable.Creator<SPApnInfo>() {
        public SPApnInfo createFromParcel(Parcel in) {
            return new SPApnInfo(in);
        }
        
        public SPApnInfo[] newArray(int size) {
            return new SPApnInfo[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors, only strings and one int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is unused. The order of the writes below defines the layout that the
        // Parcel constructor reads back.
        dest.writeString(mApnCarrier);
        dest.writeString(mApn);
        dest.writeString(mMcc);
        dest.writeString(mMnc);
        dest.writeString(mMMSCenter);
        dest.writeString(mMMSPort);
        dest.writeString(mMMSProxy);
        dest.writeString(mUser);
        dest.writeString(mPassword);
        dest.writeString(mPort);
        dest.writeString(mProxy);
        dest.writeString(mType);
        dest.writeString(mServer);
        dest.writeString(mServer);
        dest.writeString(mProtocol);
        dest.writeString(mRoamingProtocol);
        dest.writeInt(mAuthtype);
    }
    

    
}
