/*
 * Carries five String values and implements Parcelable, so it can be written to and rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor handle the fields in one fixed order. CREATOR
 * is what the platform calls to rebuild instances.
 */
package com.zenterix.vico.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前版本升级
 **/
public class UpgradeModel implements Parcelable {

    public String content;
    public String lastest;
    public String size;
    public String upgrade;
    public String url;


    /**
     * The no-arg constructor lets callers build an empty instance and set the public fields
     * directly.
     */
    public UpgradeModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: content, lastest, size,
     * upgrade, url. Reordering only one side would put values into the wrong fields.
     */
    public UpgradeModel(Parcel in) {
        content = in.readString();
        lastest = in.readString();
        size = in.readString();
        upgrade = in.readString();
        url = in.readString();
    }

    public static final Creator<UpgradeModel> CREATOR = new Creator<UpgradeModel>() {
        @Override
        public UpgradeModel createFromParcel(Parcel in) {
            return new UpgradeModel(in);
        }

        @Override
        public UpgradeModel[] newArray(int size) {
            return new UpgradeModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(lastest);
        dest.writeString(size);
        dest.writeString(upgrade);
        dest.writeString(url);
    }
}
