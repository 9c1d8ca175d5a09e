/*
 * Holds one gift record (code, amount, name, picture, sender, expiry as a "yyyy-MM-dd HH:mm:ss"
 * string, type and receive status). It can be passed between Android components as a Parcelable or
 * written with Java serialization. getTime turns expireTime into a remaining-milliseconds
 * countdown by way of dateToStamp. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.netease.nim.uikit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GiftSendData implements Parcelable, Serializable {

    public String giftCode;
    public String recordCode;//领取记录编号
    public String expireTime;
    public String giftAmount;
    public String giftName;
    public String giftPicUrl;
    public String sendUserName;
    public String nowTime;
    public String messageId;
    public int giftType;
    public int receiveStatus;
    public String userId;
    public boolean hasGetFromServer;//是否从服务器获取

    /**
     * Parses with the pattern "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns
     * epoch milliseconds; a string that does not match the pattern throws ParseException to the
     * caller.
     */
    public static Long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;
    }

    /**
     * 距过期时间的剩余毫秒数，已过期或解析失败时返回0
     */
    public Long getTime() {

        //需要将格式为2016-03-24 23:55:55的时间戳转换为时间戳，这样才能运算得到毫秒
        try {
            // A null expireTime is replaced by "0", which does not match the pattern, so it ends
            // in the ParseException branch and yields 0.
            Long expireTimeStamp = dateToStamp(expireTime == null ? "0" : expireTime);
            Long now = new Date().getTime();
            // Example: an expiry one minute after the current clock gives expireTimeStamp - now of
            // about 60000; an expiry equal to or earlier than now gives 0, so the result is never
            // negative.
            if (now < expireTimeStamp) {
                return expireTimeStamp - now;
            } else {
                return 0L;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0l;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format and must stay identical to the reads in
     * GiftSendData(Parcel), because Parcel values carry no names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftCode);
        dest.writeString(recordCode);
        dest.writeString(expireTime);
        dest.writeString(giftAmount);
        dest.writeString(giftName);
        dest.writeString(giftPicUrl);
        dest.writeString(sendUserName);
        dest.writeString(nowTime);
        dest.writeString(messageId);
        dest.writeInt(giftType);
        dest.writeInt(receiveStatus);
        dest.writeString(userId);
        dest.writeBoolean(hasGetFromServer);
    }

    public static final Creator<GiftSendData> CREATOR = new Creator<GiftSendData>() {

        @Override
        public GiftSendData createFromParcel(Parcel source) {
            return new GiftSendData(source);
        }

        @Override
        public GiftSendData[] newArray(int size) {
            return new GiftSendData[size];
        }
    };

    public GiftSendData() {
    }

    public GiftSendData(Parcel source) {
        this.giftCode = source.readString();
        this.recordCode = source.readString();
        this.expireTime = source.readString();
        this.giftAmount = source.readString();
        this.giftName = source.readString();
        this.giftPicUrl = source.readString();
        this.sendUserName = source.readString();
        this.nowTime = source.readString();
        this.messageId = source.readString();
        this.giftType = source.readInt();
        this.receiveStatus = source.readInt();
        this.userId = source.readString();
        this.hasGetFromServer = source.readBoolean();
    }
}
