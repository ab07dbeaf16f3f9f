/*
 * Prop entry that fastjson maps from keys such as ID, coins and svga_url, and that Android can
 * pass in a Parcel. The Parcel constructor and writeToParcel move ten fields in one fixed order.
 * downloading is left out of both methods, so it is false after unparceling.
 */
package com.poly.lite.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VPBProp implements Parcelable, Serializable {

    @JSONField(name = "ID")
    public String id;
    @JSONField(name = "name")
    public String title;
    /**
     * The JSON key coins fills gemsPrice.
     */
    @JSONField(name = "coins")
    public int gemsPrice;
    @JSONField(name = "svga_url")
    public String svgaUrl;
    @JSONField(name = "icon")
    public String iconUrl;
    @JSONField(name = "anim_effect_url")
    public String webpUrl;
    @JSONField(name = "backup_url")
    public String backupUrl;
    @JSONField(name = "obtainMethod")
    public int obtainMethod;
    /**
     * The JSON key status is read as a boolean into isActive.
     */
    @JSONField(name = "status")
    public boolean isActive;
    @JSONField(name = "sort")
    public int priority;

    /**
     * Local flag with no JSONField name; because it is not written to the Parcel, a rebuilt copy
     * starts false.
     */
    public boolean downloading;

    public VPBProp() {
    }

    protected VPBProp(Parcel in) {
        webpUrl = in.readString();
        gemsPrice = in.readInt();
        iconUrl = in.readString();
        id = in.readString();
        // isActive travels as one byte, written as 1 for true and 0 for false; any nonzero byte
        // reads back as true.
        isActive = in.readByte() != 0;
        svgaUrl = in.readString();
        title = in.readString();
        obtainMethod = in.readInt();
        priority = in.readInt();
        backupUrl = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate arrays of it.
     */
    public static final Creator<VPBProp> CREATOR = new Creator<VPBProp>() {
        @Override
        public VPBProp createFromParcel(Parcel in) {
            return new VPBProp(in);
        }

        @Override
        public VPBProp[] newArray(int size) {
            return new VPBProp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: webpUrl, gemsPrice, iconUrl, id, isActive, svgaUrl, title, obtainMethod,
        // priority, backupUrl; keep it in step with the Parcel constructor.
        dest.writeString(webpUrl);
        dest.writeInt(gemsPrice);
        dest.writeString(iconUrl);
        dest.writeString(id);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(svgaUrl);
        dest.writeString(title);
        dest.writeInt(obtainMethod);
        dest.writeInt(priority);
        dest.writeString(backupUrl);
    }
}
